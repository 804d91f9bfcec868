/*
 * Wires AboutActivity's annotated fields and its click handler to views found in a layout, and
 * undoes that wiring on unbind. The one-argument constructor searches the activity window's decor
 * view. Each required lookup fails with an exception if its id is missing, and field lookups also
 * fail if the view has the wrong type. Both rows share the onViewClicked handler through
 * debouncing listeners, and the two view fields keep those rows so unbind can detach their
 * listeners.
 */
package com.elmelix.scan.ui.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;
import com.elmelix.scan.widget.TitleBar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f09010a;

  private View view7f090108;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private, "method 'onViewClicked'");
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvVersion = null;
    target.container = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through
    // target.
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
  }
}
