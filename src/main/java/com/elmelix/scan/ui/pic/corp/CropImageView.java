package com.elmelix.scan.ui.pic.corp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The editor's crop panel (crop_panel). The perspective crop draws its own corners (PolygonView),
 * so this panel stays hidden and holds nothing.
 */
public class CropImageView extends View {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
