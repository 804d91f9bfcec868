package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the GDT ad SDK (an ad service: not rebuilt, not served): start-up with an app id,
 * which needs nothing here, as the app requests no ad from it.
 */
public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
