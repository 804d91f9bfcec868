/*
 * Reads a whole file into memory and turns bytes into single-line Base64 text (NO_WRAP adds no
 * line breaks).
 */
package com.elmelix.scan.util;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] readFileByBytes(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }
}
