/*
 * String helpers: an empty check that treats null as empty, and a reader that loads a whole asset
 * file as UTF-8 text.
 */
package com.elmelix.scan.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The text of an asset file, "" where it cannot be read.
     */
    public static String initAssets(Context context, String fileName) {
        // try-with-resources closes the asset stream on both the normal path and the error path.
        // The loop copies 4096-byte chunks until read returns -1, so a file of any size is read
        // completely before it is decoded.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
