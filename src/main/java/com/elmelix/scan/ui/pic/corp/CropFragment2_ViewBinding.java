/*
 * Wires the four crop buttons (cancel, rotate left, rotate right, submit) of CropFragment2 to its
 * onViewClicked using Butter Knife's helpers. The constructor looks up each view by id in source
 * and gives it a debouncing click listener that forwards the clicked view. References are kept so
 * unbind can detach every listener and drop the target.
 */
package com.elmelix.scan.ui.pic.corp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;

public class CropFragment2_ViewBinding implements Unbinder {
  private CropFragment2 target;

  private View cancelView;

  private View rotateLeftView;

  private View rotateRightView;

  private View submitView;

  public CropFragment2_ViewBinding(final CropFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the string names the method for
    // that error.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rotateleft, "method 'onViewClicked'");
    rotateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rotateright, "method 'onViewClicked'");
    rotateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    rotateLeftView.setOnClickListener(null);
    rotateLeftView = null;
    rotateRightView.setOnClickListener(null);
    rotateRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
