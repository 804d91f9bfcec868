package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the CSJ ad SDK (an ad service: not rebuilt, not served). Its ad loader answers every
 * request with error 20001, "no ad".
 */
public class TTAdManager {
    public static final int NO_AD = 20001;
    private final String appId;

    TTAdManager(String appId) {
        this.appId = appId;
    }

    public String getSDKVersion() {
        return "stand-in 1.0 (" + appId + ")";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }

            @Override
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }
        };
    }
}
