package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the CSJ ad SDK (an ad service: not rebuilt, not served). A full-screen video ad.
 */
public interface TTFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    interface FullScreenVideoAdInteractionListener {
        void onAdClose();
    }
}
