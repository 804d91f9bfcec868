/*
 * Binds the pay_activity layout, a LinearLayout root holding one TBSWebView, to final public
 * fields. inflate builds the tree and hands the root to bind. bind looks up web_view and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;
import com.elmelix.scan.widget.TBSWebView;

/**
 * PayActivityBinding的实现类，xml文件pay_activity.xml对应的ViewBinding
 * @see R.layout#pay_activity
 */
public final class PayActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under web_view in the layout must be a TBSWebView or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TBSWebView webView;

  private PayActivityBinding(@NonNull LinearLayout rootView, @NonNull TBSWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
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
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 填充布局并绑定，attachToParent为true时将根View添加到parent中
   * @return 返回Binding
   */
  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams, because attachToRoot is false. addView
    // attaches the root and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.web_view;
      TBSWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new PayActivityBinding((LinearLayout) rootView, webView);
    }
    // web_view is the only id looked up, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
