/*
 * Shows a short toast through the application context, so a caller needs no Activity.
 */
package com.elmelix.scan.util;

import android.widget.Toast;

import com.elmelix.scan.base.MyApp;

public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
