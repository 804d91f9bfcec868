/*
 * Scales an image within the given bounds, saves it at the given quality under a time-based name
 * in the compressed-picture directory, and returns the new path, or "" on rejection or failure.
 */
package com.elmelix.scan.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

public class CompressImgUtil {

    public static String compressImg(Context context, String filePath, int maxWidth, int maxHeight, int cutQuality) {
        // Mixed-case extensions such as ".Jpg" are rejected, just like a null path, with "".
        if (filePath == null || !(filePath.endsWith(".png") || filePath.endsWith(".PNG") || filePath.endsWith(".jpg")
                || filePath.endsWith(".JPG") || filePath.endsWith(".JPEG") || filePath.endsWith(".jpeg") ||
                filePath.endsWith(".webp") || filePath.endsWith(".WEBP"))) {
            return "";
        }
        String savePath;
        Bitmap bitmap = null;
        try {
            String[] split = filePath.split("\\.");
            String suffix = "jpg";
            if (split.length > 0) {
                // Keeps the text after the last dot, so "a.b.JPG" is saved with the suffix "JPG".
                suffix = split[split.length - 1];
            }
            savePath = FileUtil.getCompressPicDirectory(context) + System.currentTimeMillis() + "." + suffix;
            bitmap = ImageFactory.getImage(filePath, maxWidth, maxHeight);
            ImageFactory.compressAndGenImage(bitmap, savePath, cutQuality);
        } catch (OutOfMemoryError e) {
            savePath = "";
            e.printStackTrace();
        } catch (IOException e) {
            savePath = "";
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so the decoded pixels are freed either way.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            System.gc();
        }
        return savePath;
    }

}
