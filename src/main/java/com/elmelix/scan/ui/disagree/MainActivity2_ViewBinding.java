/*
 * Binds MainActivity2's bottom RadioGroup and makes a click on the fl_content container call
 * onViewClicked, which opens the privacy popup. unbind reverses both and throws if called twice.
 */
package com.elmelix.scan.ui.disagree;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;

public class MainActivity2_ViewBinding implements Unbinder {
    private MainActivity2 target;

    /**
     * Kept so unbind can remove the click listener; the activity has no field for this container.
     */
    private View flContentView;

    @UiThread
    public MainActivity2_ViewBinding(MainActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity2_ViewBinding(final MainActivity2 target, View source) {
        this.target = target;

        View view;
        target.bottomRadio = Utils.findRequiredViewAsType(source, R.id.bottom_radio, "field 'bottomRadio'", RadioGroup.class);
        // The click is set on the container that holds the tab fragments, so taps that reach the
        // container itself rather than a child view trigger the popup.
        view = Utils.findRequiredView(source, R.id.fl_content, "method 'onViewClicked'");
        flContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomRadio = null;

        flContentView.setOnClickListener(null);
        flContentView = null;
    }
}
