/*
 * Wires three views inside a VipPop's source view (the close image, the VIP text and the video
 * text) to one click handler, and removes that wiring on unbind. Each listener passes on the
 * clicked view itself, so VipPop.onViewClicked has to tell the three apart by id. unbind may run
 * only once.
 */
package com.elmelix.scan.ui.ad.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;

public class VipPop_ViewBinding implements Unbinder {
    private VipPop target;

    /**
     * Kept only so unbind can detach the listeners; VipPop has no field for these views.
     */
    private View imgCloseView;
    private View tvVipView;
    private View tvVideoView;

    @UiThread
    public VipPop_ViewBinding(final VipPop target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        imgCloseView = view;
        // The debouncing listener ignores further clicks until its re-enable task runs on the main
        // thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'");
        tvVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
        tvVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws here, before any field is touched, because the view fields would
        // already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        tvVipView.setOnClickListener(null);
        tvVipView = null;
        tvVideoView.setOnClickListener(null);
        tvVideoView = null;
    }
}
