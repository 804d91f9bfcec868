package com.elmelix.scan.ui.ad.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the CSJ ad SDK once and hands out its manager.
 */
public class TTAdManagerHolder {

    public static void init(Context context, String appId) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
