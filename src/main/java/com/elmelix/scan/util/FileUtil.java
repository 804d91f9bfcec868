package com.elmelix.scan.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders (each path ends in "/" and exists) and file copies.
 */
public class FileUtil {

    private static String directory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Where the camera writes its photos.
     */
    public static String getImgFile(Context context) {
        return directory(context, "img");
    }

    public static String getPdfDirectory(Context context) {
        return directory(context, "pdf");
    }

    /**
     * Where the editor saves an edited image.
     */
    public static String getPicCacheDirectory(Context context) {
        return directory(context, "pic_cache");
    }

    /**
     * Where a finished scan keeps its images, one folder each.
     */
    public static String getFileDirectory(Context context) {
        return directory(context, "file");
    }

    public static String getCompressPicDirectory(Context context) {
        return directory(context, "compress");
    }

    /**
     * The file path of a content URI: the media store's path where it names one, else a copy in
     * the picture cache.
     */
    public static String getPath(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        String copy = getPicCacheDirectory(context) + System.currentTimeMillis() + ".jpg";
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            copy(in, out);
            return copy;
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies a file; 0 when it was copied, -1 when it was not.
     */
    public static int CopySdCardFile(String fromFile, String toFile) {
        try (InputStream in = new FileInputStream(fromFile); OutputStream out = new FileOutputStream(toFile)) {
            copy(in, out);
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
