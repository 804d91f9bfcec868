package com.elmelix.scan.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Shown after a permission was refused: says why it is needed and can open the app's page in the
 * system settings.
 */
public class DetailsDialog {

    public static void showDetailsDialog(Activity activity) {
        new android.app.AlertDialog.Builder(activity)
                .setTitle("需要权限")
                .setMessage("扫描和识别需要相机和相册权限，请在设置中打开。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .show();
    }
}
