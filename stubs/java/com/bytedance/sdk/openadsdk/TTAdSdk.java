package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the CSJ ad SDK (an ad service: not rebuilt, not served). Start-up with an app id; the
 * manager it hands out answers every ad request with "no ad".
 */
public class TTAdSdk {
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager(config.getAppId());
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
