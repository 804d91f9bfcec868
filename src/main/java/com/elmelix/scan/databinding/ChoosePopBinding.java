/*
 * Binds the choose_pop layout, a LinearLayout root that holds two ImageViews. inflate builds the
 * root detached, attaches it only when asked, and calls bind. bind looks up img_pic and then
 * img_take_pic, and it returns the holder or throws naming whichever is missing first.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

public final class ChoosePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgTakePic;

  private ChoosePopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPic,
      @NonNull ImageView imgTakePic) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.imgTakePic = imgTakePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If both images are absent, only img_pic is reported, because the first failed lookup leaves
    // the block before img_take_pic is tried.
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.img_take_pic;
      ImageView imgTakePic = rootView.findViewById(id);
      if (imgTakePic == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a root of another type throws ClassCastException
      // here.
      return new ChoosePopBinding((LinearLayout) rootView, imgPic, imgTakePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
