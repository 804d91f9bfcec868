/*
 * Wraps the platform AlertDialog in a chained builder. builder() must come first, because every
 * setter writes into the dialog it creates. The button listeners are only stored until show(),
 * which attaches them once the platform dialog has made its buttons. Because they replace the
 * buttons' own click handling, a click runs only the listener.
 */
package com.elmelix.scan.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A confirmation dialog: builder(), then title, message and the two buttons, then show(). The
 * buttons only run their listeners; a listener dismisses the dialog itself.
 */
public class AlertDialog {
    private final Context context;
    private android.app.AlertDialog dialog;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        dialog = new android.app.AlertDialog.Builder(context).create();
        return this;
    }

    public AlertDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        dialog.setMessage(msg);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeListener = listener;
        // A null DialogInterface listener still makes the button appear. The cast selects the
        // setButton overload that takes that listener type.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveListener = listener;
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
        return this;
    }

    /**
     * getButton returns the buttons only after the dialog is shown, so show() must run before the
     * listeners are attached. A button set after show() is not wired.
     */
    public void show() {
        dialog.show();
        if (negativeListener != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
        }
        if (positiveListener != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveListener);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
