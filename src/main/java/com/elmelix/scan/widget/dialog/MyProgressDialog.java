package com.elmelix.scan.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A waiting dialog with a message, which the user cannot dismiss.
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context, String msg) {
        super(context);
        setMessage(msg);
        setCancelable(false);
    }
}
