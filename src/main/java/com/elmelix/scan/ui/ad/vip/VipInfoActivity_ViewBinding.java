/*
 * Connects VipInfoActivity to its layout. The constructor finds each view by id, casts it to the
 * field's type and stores it in the activity. It also attaches click listeners that all forward to
 * onViewClicked. The clickable views are kept here so unbind can remove their listeners and then
 * clear every reference. Required lookups throw when a view is missing from the layout or has
 * another type, so layout ids and field types must stay in step with the activity.
 */
package com.elmelix.scan.ui.ad.vip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmelix.scan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which makes a second unbind call throw.
   */
  private VipInfoActivity target;

  /**
   * The views below with click listeners are kept only so unbind can clear those listeners.
   */
  private View viewTvBuy;

  private View viewImgVip;

  private View viewTvWx;

  private View viewTvBuyBottom;

  private View viewImgBack;

  private View viewTvMore;

  private View viewTvFeedback;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public VipInfoActivity_ViewBinding(VipInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipInfoActivity_ViewBinding(final VipInfoActivity target, View source) {
    this.target = target;

    View view;
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipLeave = Utils.findRequiredViewAsType(source, R.id.tv_vip_leave, "field 'tvVipLeave'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // tv_buy is both a field and a click target. It is looked up once, cast for the field and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    // DebouncingOnClickListener ignores further clicks until it has posted its reset to the main
    // thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vip, "field 'imgVip' and method 'onViewClicked'");
    target.imgVip = Utils.castView(view, R.id.img_vip, "field 'imgVip'", ImageView.class);
    viewImgVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgVip2 = Utils.findRequiredViewAsType(source, R.id.img_vip_2, "field 'imgVip2'", ImageView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.llBuyBottom = Utils.findRequiredViewAsType(source, R.id.ll_buy_bottom, "field 'llBuyBottom'", LinearLayout.class);
    target.llVipDetail = Utils.findRequiredViewAsType(source, R.id.ll_vip_detail, "field 'llVipDetail'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // tv_wx, tv_feedback, tv_buy_bottom, img_back and tv_more have no field; only their listener
    // is set.
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onViewClicked'");
    viewTvWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_bottom, "method 'onViewClicked'");
    viewTvBuyBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipInfoActivity target = this.target;
    // Unbinding works once: the target is cleared first, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout.
    target.imgUserHead = null;
    target.tvName = null;
    target.tvVipLeave = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.tvBuy = null;
    target.imgVip = null;
    target.imgVip2 = null;
    target.flTitle = null;
    target.scrollView = null;
    target.llBuyBottom = null;
    target.llVipDetail = null;
    target.tvPrice = null;
    target.tvInfo = null;

    // The anonymous listeners capture the activity, so removing them also drops the views' path
    // back to it.
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewImgVip.setOnClickListener(null);
    viewImgVip = null;
    viewTvWx.setOnClickListener(null);
    viewTvWx = null;
    viewTvBuyBottom.setOnClickListener(null);
    viewTvBuyBottom = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
  }
}
