package com.elmelix.scan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.Size;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * What a phone has and Robolectric leaves out: a back camera "0" with its JPEG sizes, an Android
 * id, the manifest's content providers that the system installs at start, and its permission
 * screen.
 */
public class Phone {
    /**
     * JPEG as the camera's hardware layer names it.
     */
    private static final int HAL_PIXEL_FORMAT_BLOB = 0x21;

    public static void setUp(Application app) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(HAL_PIXEL_FORMAT_BLOB, new Size(1920, 1080))
                .addOutputSize(HAL_PIXEL_FORMAT_BLOB, new Size(4000, 3000))
                .build());
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", camera);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "phone-1");
        Robolectric.setupContentProvider(BasePopupWindow.Starter.class, "com.elmelix.scan.basepopup");
    }

    /**
     * The permission screen of the activity's last request, answered "allow" as a phone does: it
     * grants each permission asked for that the manifest holds for this Android version, but
     * READ_EXTERNAL_STORAGE on Android 13 and later only to an app that targets SDK 32 or lower.
     */
    public static void allow(Activity activity) throws PackageManager.NameNotFoundException {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        List<String> held = Arrays.asList(activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        boolean legacy = activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.TIRAMISU;
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = asked.requestedPermissions[i];
            if (held.contains(permission) && (legacy || !permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                shadowOf(activity.getApplication()).grantPermissions(permission);
            }
            results[i] = activity.checkSelfPermission(permission);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
