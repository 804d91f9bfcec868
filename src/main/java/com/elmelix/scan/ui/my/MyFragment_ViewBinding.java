/*
 * Connects the views of MyFragment's layout to its fields and click handler. The constructor looks
 * up each required view by id in source and assigns the seven fields. It attaches a debouncing
 * listener to six clickable views, and every listener forwards to target.onViewClicked. The
 * clickable views are also kept in fields of their own so that unbind can detach their listeners,
 * then drop them and the fragment's view fields. unbind can run only once per binding.
 */
package com.elmelix.scan.ui.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Its null state is what makes a second unbind
   * throw.
   */
  private MyFragment target;

  /**
   * These six references exist only so that unbind can remove the listeners. rl_login, tv_my_file,
   * tv_feedback and tv_about have no matching fragment field.
   */
  private View flVipView;

  private View tvNoAdView;

  private View rlLoginView;

  private View tvMyFileView;

  private View tvFeedbackView;

  private View tvAboutView;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    // fl_vip is bound twice: once cast to LinearLayout for the llVip field, and once kept as a
    // click source.
    view = Utils.findRequiredView(source, R.id.fl_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.fl_vip, "field 'llVip'", LinearLayout.class);
    flVipView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_ad, "field 'tvNoAd' and method 'onViewClicked'");
    target.tvNoAd = Utils.castView(view, R.id.tv_no_ad, "field 'tvNoAd'", TextView.class);
    tvNoAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    // rl_login and the three views after it get a click listener only and are not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'onViewClicked'");
    rlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_file, "method 'onViewClicked'");
    tvMyFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy is taken first so that the target fields can be cleared after the guard has
    // already set this.target to null.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserHead = null;
    target.tvLogin = null;
    target.tvName = null;
    target.llUserInfo = null;
    target.llVip = null;
    target.tvNoAd = null;
    target.container = null;

    // Removing each listener stops the views from keeping references back to the fragment through
    // target.
    flVipView.setOnClickListener(null);
    flVipView = null;
    tvNoAdView.setOnClickListener(null);
    tvNoAdView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    tvMyFileView.setOnClickListener(null);
    tvMyFileView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
  }
}
