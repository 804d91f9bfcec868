/*
 * Startup entry point that initializes both ad SDKs with their app ids and logs the channel with
 * one SDK's version. It then stores the channel, version and app values in ADUtil for later switch
 * checks.
 */
package com.elmelix.scan.ui.ad.util;

import android.content.Context;

import com.elmelix.scan.ui.ad.ad.TTAdManagerHolder;
import com.elmelix.scan.util.LogUtil;
import com.qq.e.comm.managers.GDTAdSdk;

public class AdSdk {
    public static void init(Context context, String channel, int version, String appBao, String appName) {
        //穿山甲
        TTAdManagerHolder.init(context, "YOUR_CSJ_APP_ID");
        //广点通
        GDTAdSdk.init(context, "YOUR_GDT_APP_ID");

        LogUtil.e("渠道号：" + channel + "，穿山甲版本号：" + TTAdManagerHolder.get().getSDKVersion());
        ADUtil.init(context, channel, version, appBao, appName);
    }
}
