/*
 * Writes error-level log lines under one fixed tag; a null message is logged as "null".
 */
package com.elmelix.scan.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "scan";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
