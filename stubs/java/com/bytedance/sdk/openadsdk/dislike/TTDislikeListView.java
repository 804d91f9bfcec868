package com.bytedance.sdk.openadsdk.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the CSJ ad SDK (an ad service: not rebuilt, not served). The list of "not interested"
 * reasons that the layout dlg_dislike_custom holds: a plain ListView.
 */
public class TTDislikeListView extends ListView {
    public TTDislikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
