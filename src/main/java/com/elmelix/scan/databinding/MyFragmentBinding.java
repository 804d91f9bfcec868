/*
 * Binds the my_fragment layout to final public fields: a LinearLayout root holding a container
 * FrameLayout, a CircleImageView, login and user-info groups, and several TextViews. inflate
 * creates the tree and passes its root to bind. bind resolves eleven child ids in a fixed order
 * and builds the holder only when all of them are present. Nothing is cached, so each bind call
 * repeats every lookup.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * MyFragmentBinding的实现类，xml文件my_fragment.xml对应的ViewBinding
 * @see R.layout#my_fragment
 */
public final class MyFragmentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout flVip;

  /**
   * The layout must declare a CircleImageView, from the de.hdodenhof library, or a subclass under
   * img_user_head; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUserHead;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMyFile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoAd;

  private MyFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout flVip, @NonNull CircleImageView imgUserHead,
      @NonNull LinearLayout llUserInfo, @NonNull RelativeLayout rlLogin, @NonNull TextView tvAbout,
      @NonNull TextView tvFeedback, @NonNull TextView tvLogin, @NonNull TextView tvMyFile,
      @NonNull TextView tvName, @NonNull TextView tvNoAd) {
    this.rootView = rootView;
    this.container = container;
    this.flVip = flVip;
    this.imgUserHead = imgUserHead;
    this.llUserInfo = llUserInfo;
    this.rlLogin = rlLogin;
    this.tvAbout = tvAbout;
    this.tvFeedback = tvFeedback;
    this.tvLogin = tvLogin;
    this.tvMyFile = tvMyFile;
    this.tvName = tvName;
    this.tvNoAd = tvNoAd;
  }

  /**
   * 返回Binding对应的根View
   * @return LinearLayout
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 通过该方法可以直接在Activity使用，只需将返回结果#getRoot传递给Activity/Dialog/Adapter即可
   * 当要在Adapter使用时，请使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * @return 返回Binding
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from the root's layout_ attributes, so
    // the code that later adds getRoot() to a container decides its size.
    return inflate(inflater, null, false);
  }

  /**
   * 填充布局并绑定，attachToParent为true时将根View添加到parent中
   * @return 返回Binding
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a given parent only generates LayoutParams for the root.
    // The explicit addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // Labelled block: any null lookup breaks out to the throw after it, with id still holding the
    // failed id. Only running through all eleven checks reaches the return.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      // fl_vip is read as a LinearLayout, so the view under that id must be a LinearLayout or a
      // subclass, or this assignment throws ClassCastException.
      LinearLayout flVip = rootView.findViewById(id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      CircleImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = rootView.findViewById(id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_my_file;
      TextView tvMyFile = rootView.findViewById(id);
      if (tvMyFile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_ad;
      TextView tvNoAd = rootView.findViewById(id);
      if (tvNoAd == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-id exception.
      return new MyFragmentBinding((LinearLayout) rootView, container, flVip, imgUserHead,
          llUserInfo, rlLogin, tvAbout, tvFeedback, tvLogin, tvMyFile, tvName, tvNoAd);
    }
    // Example: if container through tv_name all resolve but tv_no_ad does not, id holds
    // R.id.tv_no_ad and the message names id/tv_no_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
