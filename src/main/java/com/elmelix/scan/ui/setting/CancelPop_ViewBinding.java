/*
 * Binds CancelPop's input and title fields from the given source view and sends taps on the
 * negative and positive views to onViewClicked through debouncing listeners. Both tapped views are
 * kept in fields so unbind can remove their listeners. Unbind nulls the popup's bound fields and
 * listener references, and it throws IllegalStateException if the bindings were already cleared.
 */
package com.elmelix.scan.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;

public class CancelPop_ViewBinding implements Unbinder {
  private CancelPop target;

  private View view7f09023b;

  private View view7f090243;

  public CancelPop_ViewBinding(final CancelPop target, View source) {
    this.target = target;

    View view;
    target.etSure = Utils.findRequiredViewAsType(source, R.id.et_sure, "field 'etSure'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_neg, "method 'onViewClicked'");
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pos, "method 'onViewClicked'");
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSure = null;
    target.tvTitle = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the popup
    // through target.
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
  }
}
