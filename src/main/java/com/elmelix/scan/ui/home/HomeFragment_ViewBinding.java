/*
 * Binds HomeFragment to its layout. The constructor stores container and llAd into the fragment's
 * fields and attaches debouncing click listeners that forward llAd to showAD and both image
 * buttons to onViewClicked. unbind reverses this once, clearing the fields and the listeners, and
 * calling it again throws.
 */
package com.elmelix.scan.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f080198;

  private View view7f080162;

  private View view7f08015d;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    // llAd is both a bound field and a click target, so one lookup serves both, and castView fails
    // if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_ad, "field 'llAd' and method 'showAD'");
    target.llAd = Utils.castView(view, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    view7f080198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAD();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    view7f080162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ocr, "method 'onViewClicked'");
    view7f08015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for clearing its fields after this.target is
    // nulled, which is what makes a repeat call throw.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.llAd = null;

    view7f080198.setOnClickListener(null);
    view7f080198 = null;
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f08015d.setOnClickListener(null);
    view7f08015d = null;
  }
}
