/*
 * Hands out one Gson, built when the class loads and shared by every caller.
 */
package com.elmelix.scan.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
