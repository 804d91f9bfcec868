/*
 * Gives typed, non-null access to twenty-two child views of the vip_info_activity layout, whose
 * root is a LinearLayout. These include a NestedScrollView, a RecyclerView, a CircleImageView and
 * many TextViews and LinearLayouts. Data flows one way: inflate loads the layout, bind resolves
 * every child by ID, and the private constructor stores the results in final fields. If bind
 * cannot find any one child, it stops at the first gap and throws instead of returning a holder
 * with null fields. The fields are public and final, so the holder can be shared freely once
 * built.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VipInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. The view found under img_user_head
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUserHead;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView imgVip2;

  @NonNull
  public final LinearLayout llBuyBottom;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llVipDetail;

  @NonNull
  public final LinearLayout llVipInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyBottom;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipLeave;

  @NonNull
  public final TextView tvWx;

  /**
   * Only bind calls this, after all twenty-two lookups have returned non-null, so every field it
   * sets is safe to dereference.
   */
  private VipInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull ImageView imgBack, @NonNull CircleImageView imgUserHead, @NonNull ImageView imgVip,
      @NonNull ImageView imgVip2, @NonNull LinearLayout llBuyBottom,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llVipDetail,
      @NonNull LinearLayout llVipInfo, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlUser, @NonNull NestedScrollView scrollView, @NonNull TextView tvBuy,
      @NonNull TextView tvBuyBottom, @NonNull TextView tvFeedback, @NonNull TextView tvInfo,
      @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull TextView tvVipLeave, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.imgBack = imgBack;
    this.imgUserHead = imgUserHead;
    this.imgVip = imgVip;
    this.imgVip2 = imgVip2;
    this.llBuyBottom = llBuyBottom;
    this.llFeedback = llFeedback;
    this.llVipDetail = llVipDetail;
    this.llVipInfo = llVipInfo;
    this.recyclerView = recyclerView;
    this.rlUser = rlUser;
    this.scrollView = scrollView;
    this.tvBuy = tvBuy;
    this.tvBuyBottom = tvBuyBottom;
    this.tvFeedback = tvFeedback;
    this.tvInfo = tvInfo;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvVipLeave = tvVipLeave;
    this.tvWx = tvWx;
  }

  /**
   * Returns the root LinearLayout that was handed to bind. When the holder comes from inflate,
   * this is the top view of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The returned root has no layout params
   * from a container until the caller adds it somewhere.
   */
  @NonNull
  public static VipInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the optional addView below does the attaching. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.vip_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null. After the block, id identifies the first
    // view that is missing in the order listed below.
    missingId: {
      // findViewById searches rootView and its descendants depth-first. If two views share an ID,
      // the first match found is the one stored.
      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // The result goes straight into a CircleImageView variable, so a different view class under
      // this ID fails here rather than at the null check.
      id = R.id.img_user_head;
      CircleImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.img_vip_2;
      ImageView imgVip2 = rootView.findViewById(id);
      if (imgVip2 == null) {
        break missingId;
      }

      id = R.id.ll_buy_bottom;
      LinearLayout llBuyBottom = rootView.findViewById(id);
      if (llBuyBottom == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_vip_detail;
      LinearLayout llVipDetail = rootView.findViewById(id);
      if (llVipDetail == null) {
        break missingId;
      }

      id = R.id.ll_vip_info;
      LinearLayout llVipInfo = rootView.findViewById(id);
      if (llVipInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_bottom;
      TextView tvBuyBottom = rootView.findViewById(id);
      if (tvBuyBottom == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_leave;
      TextView tvVipLeave = rootView.findViewById(id);
      if (tvVipLeave == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found. A root of another
      // type throws ClassCastException instead of the missing-view exception.
      return new VipInfoActivityBinding((LinearLayout) rootView, flTitle, imgBack, imgUserHead,
          imgVip, imgVip2, llBuyBottom, llFeedback, llVipDetail, llVipInfo, recyclerView, rlUser,
          scrollView, tvBuy, tvBuyBottom, tvFeedback, tvInfo, tvMore, tvName, tvPrice, tvTime,
          tvVipLeave, tvWx);
    }
    // Converts the failing numeric ID into its package:type/name form so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
