package com.elmelix.scan.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elmelix.scan.base.MyApp;

/**
 * The app's preferences: the login token, the consent state, the times the ads last showed.
 */
public class MainUtil {
    private final SharedPreferences preferences;

    private MainUtil(Context context) {
        preferences = context.getSharedPreferences("scan", Context.MODE_PRIVATE);
    }

    /**
     * The preferences of the running application (the system keeps one copy of them).
     */
    public static MainUtil getInstance() {
        return new MainUtil(MyApp.getContext());
    }

    /**
     * An unset key gives "".
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
