/*
 * Wraps one inflated vip_buy_item layout in an object that exposes its image and seven text views
 * as final fields. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing root to bind. bind treats the root FrameLayout as flItem and then resolves the
 * remaining children by ID. If any lookup returns null, bind throws a NullPointerException
 * carrying that view's resource name instead of returning a partly filled holder.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

public final class VipBuyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view, not a separate child, so flItem and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoB;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  private VipBuyItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull ImageView imgBg, @NonNull TextView tvInfo, @NonNull TextView tvInfoB,
      @NonNull TextView tvName, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.imgBg = imgBg;
    this.tvInfo = tvInfo;
    this.tvInfoB = tvInfoB;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated item unattached and without parent-derived layout params. The caller is
   * responsible for adding getRoot() to a container.
   */
  @NonNull
  public static VipBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Actual attachment happens through
    // addView when requested, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_bg, tv_info, tv_info_b, tv_name, tv_original_price, tv_price,
    // tv_time. The first null breaks here with id set to that view's ID.
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException ahead of every missing-ID check.
      FrameLayout flItem = (FrameLayout) rootView;

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_b;
      TextView tvInfoB = rootView.findViewById(id);
      if (tvInfoB == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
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

      return new VipBuyItemBinding((FrameLayout) rootView, flItem, imgBg, tvInfo, tvInfoB, tvName,
          tvOriginalPrice, tvPrice, tvTime);
    }
    // getResourceName resolves the last ID tried into its full resource name, which becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
