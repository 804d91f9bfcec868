/*
 * Shares one file with another app. The path becomes a content URI from the app's FileProvider, an
 * ACTION_SEND intent carries it with the MIME type, and the chooser lets the user pick the
 * receiver.
 */
package com.elmelix.scan.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sends a file to another app through the system chooser, by a content URI that the app grants.
 */
public class ShareUtil {

    public static void shareImage(Activity activity, String path) {
        share(activity, path, "image/*");
    }

    public static void sharePdf(Activity activity, String path) {
        share(activity, path, "application/pdf");
    }

    private static void share(Activity activity, String path, String type) {
        // The authority must match the FileProvider declared as package name plus ".fileprovider".
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
