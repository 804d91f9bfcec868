/*
 * Connects NormalActivity's title bar and text field to views in its layout. It routes the copy
 * and take-more icons to onViewClicked through debouncing listeners, which drop rapid repeat taps.
 * unbind reverses all of this and may run only once.
 */
package com.elmelix.scan.ui.ocr;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;
import com.elmelix.scan.widget.TitleBar;

public class NormalActivity_ViewBinding implements Unbinder {
  private NormalActivity target;

  /**
   * Kept only so unbind can remove the take-more icon's listener.
   */
  private View view7f080164;

  /**
   * Kept only so unbind can remove the copy icon's listener.
   */
  private View view7f080158;

  public NormalActivity_ViewBinding(NormalActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NormalActivity_ViewBinding(final NormalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the string names the field in that
    // error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_take_more, "method 'onViewClicked'");
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_copy, "method 'onViewClicked'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NormalActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etContent = null;

    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}
