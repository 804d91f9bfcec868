/*
 * Binds CancelInfoPop's image and text fields from the given source view and routes taps on the
 * disagree and agree views to onViewClicked through debouncing listeners. The two view fields keep
 * those views so unbind can detach their listeners. Unbind clears the popup's bound fields and its
 * listener references, and it throws if it is called a second time.
 */
package com.elmelix.scan.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;

public class CancelInfoPop_ViewBinding implements Unbinder {
  private CancelInfoPop target;

  private View view7f090042;

  private View view7f0900fe;

  public CancelInfoPop_ViewBinding(final CancelInfoPop target, View source) {
    this.target = target;

    View view;
    target.imgChose = Utils.findRequiredViewAsType(source, R.id.img_chose, "field 'imgChose'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The lookup fails if tv_disagree or ll_agree is missing, so the layout must contain both ids.
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
    view7f090042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree, "method 'onViewClicked'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelInfoPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChose = null;
    target.tvContent = null;

    view7f090042.setOnClickListener(null);
    view7f090042 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
  }
}
