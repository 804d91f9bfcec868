package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Stand-in for the Baidu OCR camera UI (the camera is a device): takes the picture through the
 * system camera into the file named by "outputFilePath" and returns that path under the same
 * name. "contentType" (text, card, IDCardFront) only framed the picture in the real UI.
 */
public class OcrCameraActivity extends Activity {
    private static final int CAPTURE = 1;
    private String output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        output = getIntent().getStringExtra("outputFilePath");
        capture(this, new File(output), CAPTURE);
    }

    /**
     * Asks the system camera for a full-size photo into the file.
     */
    static void capture(Activity activity, File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().putExtra("outputFilePath", output));
        }
        finish();
    }
}
