package com.elmelix.scan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.provider.Settings;
import android.util.Size;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import razerdp.basepopup.BasePopupWindow;

/**
 * What a phone has and Robolectric leaves out: a back camera "0" with its JPEG sizes, an Android
 * id, and the manifest's content providers that the system installs at start.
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
}
