/*
 * Binds the fragment's DecoratedBarcodeView from the inflated layout into CodeFragment.barcodeView
 * and clears it again on unbind. findRequiredViewAsType fails if the view is absent or of another
 * type, and unbind may run only once.
 */
package com.elmelix.scan.ui.code;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.elmelix.scan.R;

public class CodeFragment_ViewBinding implements Unbinder {
    private CodeFragment target;

    @UiThread
    public CodeFragment_ViewBinding(CodeFragment target, View source) {
        this.target = target;

        target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeView'", DecoratedBarcodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barcodeView = null;
    }
}
