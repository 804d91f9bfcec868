/*
 * Binds the home_fragment layout: a frame container, five image views and a nested LinearLayout,
 * all beneath a LinearLayout root. inflate creates the tree and hands it to bind. bind looks up
 * the seven views one by one in field order and constructs the binding only if none is missing.
 * The first missing ID stops the lookups and is reported by name in a NullPointerException.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgOcr;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final LinearLayout llAd;

  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imgAd, @NonNull ImageView imgBanner, @NonNull ImageView imgClose,
      @NonNull ImageView imgOcr, @NonNull ImageView imgScan, @NonNull LinearLayout llAd) {
    this.rootView = rootView;
    this.container = container;
    this.imgAd = imgAd;
    this.imgBanner = imgBanner;
    this.imgClose = imgClose;
    this.imgOcr = imgOcr;
    this.imgScan = imgScan;
    this.llAd = llAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take the parent's layout parameters
    // while staying detached; addView attaches it only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = rootView.findViewById(id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_banner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_ocr;
      ImageView imgOcr = rootView.findViewById(id);
      if (imgOcr == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = rootView.findViewById(id);
      if (imgScan == null) {
        break missingId;
      }

      // llAd is a LinearLayout found inside the root, separate from the root itself, and is
      // required like the other six views.
      id = R.id.ll_ad;
      LinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      return new HomeFragmentBinding((LinearLayout) rootView, container, imgAd, imgBanner, imgClose,
          imgOcr, imgScan, llAd);
    }
    // With seven lookups, id can hold any of the seven IDs here; for example, a layout lacking
    // only img_close fails on the fourth lookup and the message names img_close, while img_ocr,
    // img_scan and ll_ad are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
