package com.elmelix.scan.util;

import android.provider.Settings;

import com.elmelix.scan.base.MyApp;

public class MobileInfoUtil {

    /**
     * The device's Android id; null where the system has none.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(MyApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
