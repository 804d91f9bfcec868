package com.elmelix.scan.ui.pic.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The editor's main image: zooms by pinch while scaling is enabled.
 */
public class ImageViewTouch extends ImageViewTouchBase {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleEnabled(boolean enabled) {
        setZoomable(enabled);
    }
}
