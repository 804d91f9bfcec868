/*
 * Attaches OcrFragment's title bar and banner container to views under the given root. Taps on all
 * eight document buttons go to its onViewClicked through debouncing listeners, which ignore rapid
 * repeat taps. Each button view is kept in its own field so unbind can strip its listener. unbind
 * may run only once: it clears the target reference first, nulls both view fields, then detaches
 * and forgets all eight listeners, so the views no longer point back to the fragment.
 */
package com.elmelix.scan.ui.ocr;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;
import com.elmelix.scan.widget.TitleBar;

public class OcrFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private OcrFragment target;

  /**
   * One field per bound button, holding the view only so unbind can remove its listener; unbind
   * handles them in the same order as the lookups.
   */
  private View view7f08031c;

  private View view7f080352;

  private View view7f080310;

  private View view7f080305;

  private View view7f080300;

  private View view7f080319;

  private View view7f080304;

  private View view7f08033f;

  /**
   * This is the only constructor, so the caller must supply the fragment's root view for every
   * lookup.
   */
  public OcrFragment_ViewBinding(final OcrFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the root or the view has another type,
    // and name the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    // All eight buttons share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_id_card, "method 'onViewClicked'");
    view7f08031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle_license, "method 'onViewClicked'");
    view7f080352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driving_license, "method 'onViewClicked'");
    view7f080310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_license, "method 'onViewClicked'");
    view7f080305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'onViewClicked'");
    view7f080300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hand_writing, "method 'onViewClicked'");
    view7f080319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_card, "method 'onViewClicked'");
    view7f080304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receipt, "method 'onViewClicked'");
    view7f08033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OcrFragment target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.container = null;

    // Removing each listener drops its reference to the fragment; the field is then cleared.
    view7f08031c.setOnClickListener(null);
    view7f08031c = null;
    view7f080352.setOnClickListener(null);
    view7f080352 = null;
    view7f080310.setOnClickListener(null);
    view7f080310 = null;
    view7f080305.setOnClickListener(null);
    view7f080305 = null;
    view7f080300.setOnClickListener(null);
    view7f080300 = null;
    view7f080319.setOnClickListener(null);
    view7f080319 = null;
    view7f080304.setOnClickListener(null);
    view7f080304 = null;
    view7f08033f.setOnClickListener(null);
    view7f08033f = null;
  }
}
