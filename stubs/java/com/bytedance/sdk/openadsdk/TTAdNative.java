package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Stand-in for the CSJ ad SDK (an ad service: not rebuilt, not served). The ad requests: express ads
 * (banner, interstitial, list) and full-screen and reward videos.
 */
public interface TTAdNative {
    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);

    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);

    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
