package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

/**
 * Stand-in for the Baidu OCR camera UI's scan camera (the camera is a device): takes the picture
 * through the system camera into a new file in the folder given as "outputFilePath" and returns
 * its path as "outputPath".
 */
public class ScanCameraActivity extends Activity {
    private static final int CAPTURE = 1;
    private String output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        output = new File(getIntent().getStringExtra("outputFilePath"), System.currentTimeMillis() + ".jpg").getPath();
        OcrCameraActivity.capture(this, new File(output), CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().putExtra("outputPath", output));
        }
        finish();
    }
}
