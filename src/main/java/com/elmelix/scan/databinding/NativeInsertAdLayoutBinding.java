/*
 * Binds the native_insert_ad_layout layout, whose FrameLayout root holds two ImageViews, to final
 * public fields. inflate builds the tree and passes the root to bind. bind resolves the two image
 * ids and reuses the root view itself for nativeInsertAdRoot, so getRoot() and nativeInsertAdRoot
 * return the same object.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * NativeInsertAdLayoutBinding的实现类，xml文件native_insert_ad_layout.xml对应的ViewBinding
 * @see R.layout#native_insert_ad_layout
 */
public final class NativeInsertAdLayoutBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView nativeInsertAdImg;

  /**
   * Same object as rootView. It has no lookup of its own, so bind cannot fail on it with the
   * missing-id exception.
   */
  @NonNull
  public final FrameLayout nativeInsertAdRoot;

  @NonNull
  public final ImageView nativeInsertCloseIconImg;

  private NativeInsertAdLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView nativeInsertAdImg, @NonNull FrameLayout nativeInsertAdRoot,
      @NonNull ImageView nativeInsertCloseIconImg) {
    this.rootView = rootView;
    this.nativeInsertAdImg = nativeInsertAdImg;
    this.nativeInsertAdRoot = nativeInsertAdRoot;
    this.nativeInsertCloseIconImg = nativeInsertCloseIconImg;
  }

  /**
   * 返回Binding对应的根View
   * @return FrameLayout
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 通过该方法可以直接在Activity使用，只需将返回结果#getRoot传递给Activity/Dialog/Adapter即可
   * 当要在Adapter使用时，请使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * @return 返回Binding
   */
  @NonNull
  public static NativeInsertAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 填充布局并绑定，attachToParent为true时将根View添加到parent中
   * @return 返回Binding
   */
  @NonNull
  public static NativeInsertAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here because attachToRoot is false. The addView
    // below attaches the view and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.native_insert_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeInsertAdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.native_insert_ad_img;
      ImageView nativeInsertAdImg = rootView.findViewById(id);
      if (nativeInsertAdImg == null) {
        break missingId;
      }

      // Taken from the root with no findViewById call. If the root is not a FrameLayout, this cast
      // throws ClassCastException after the first image lookup has already passed.
      FrameLayout nativeInsertAdRoot = (FrameLayout) rootView;

      id = R.id.native_insert_close_icon_img;
      ImageView nativeInsertCloseIconImg = rootView.findViewById(id);
      if (nativeInsertCloseIconImg == null) {
        break missingId;
      }

      return new NativeInsertAdLayoutBinding((FrameLayout) rootView, nativeInsertAdImg,
          nativeInsertAdRoot, nativeInsertCloseIconImg);
    }
    // Example: with native_insert_ad_img present but native_insert_close_icon_img absent, id holds
    // the second value, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
