/*
 * Generated-style view binding that finds the cancel and save views in the source view and routes
 * their clicks to the target's onViewClicked. The constructor does the binding, and unbind must be
 * called once to detach the listeners and drop every reference. A second call to unbind throws.
 */
package com.elmelix.scan.ui.pic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;

/**
 * Holds the target and both bound views so that unbind can later clear exactly the listeners the
 * constructor set.
 */
public class MsgPop_ViewBinding implements Unbinder {
  private MsgPop target;

  private View tvCancel;

  private View tvSave;

  public MsgPop_ViewBinding(final MsgPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the description string if the id is absent from
    // the source layout, so a layout without tv_cancel breaks binding at once.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancel = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share one handler, so the target must tell them apart by the passed view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first acts as the "already cleared" flag for a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvSave.setOnClickListener(null);
    tvSave = null;
  }
}
