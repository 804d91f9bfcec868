/*
 * Connects the popup's two image views to ChosePop.onViewClicked by attaching debouncing click
 * listeners in the constructor. It keeps the views so that unbind can detach those listeners
 * again, and unbind may run only once.
 */
package com.elmelix.scan.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;

public class ChosePop_ViewBinding implements Unbinder {
  private ChosePop target;

  private View view7f08015f;

  private View view7f080165;

  public ChosePop_ViewBinding(ChosePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id, so the popup's layout must contain
    // both images.
    view = Utils.findRequiredView(source, R.id.img_pic, "method 'onViewClicked'");
    view7f08015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_take_pic, "method 'onViewClicked'");
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08015f.setOnClickListener(null);
    view7f08015f = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
  }
}
