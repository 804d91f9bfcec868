package com.elmelix.scan.ui.pic.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * The editor's image view: its bitmap fitted to the view, with the zoom the user gave it.
 */
public class ImageViewTouchBase extends PhotoView {

    public enum DisplayType {
        /**
         * The whole bitmap fitted to the view, unzoomed.
         */
        FIT_TO_SCREEN
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(DisplayType type) {
        setScale(1f);
    }
}
