package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the CSJ ad SDK (an ad service: not rebuilt, not served). An express ad: a view to place
 * (banner, list) or an interstitial to show.
 */
public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void showInteractionExpressAd(Activity activity);

    void setExpressInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdDismiss();
    }
}
