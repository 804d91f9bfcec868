/*
 * Gives editor activities a way to start the image loader early and a factory for a waiting
 * dialog.
 */
package com.elmelix.scan.ui.pic.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * The editor's base: its image loader (Glide) and its waiting dialog.
 */
public class ImageBaseActivity extends AppCompatActivity {

    protected void checkInitImageLoader() {
        // Glide.get builds Glide's singleton on the first call, so later image loads skip that
        // setup; the return value is not needed.
        Glide.get(this);
    }

    public static Dialog getLoadingDialog(Context context, int titleId, boolean canCancel) {
        // Returned unshown; the caller shows and dismisses it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(canCancel);
        dialog.setMessage(context.getString(titleId));
        return dialog;
    }
}
