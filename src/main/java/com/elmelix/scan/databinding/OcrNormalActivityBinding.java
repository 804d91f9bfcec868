/*
 * Binds the ocr_normal_activity layout to final public fields: a LinearLayout root with an
 * EditText and two ImageViews. inflate builds the tree and hands the root to bind. bind looks up
 * et_content, img_copy and img_take_more in that order and throws on the first one missing.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * OcrNormalActivityBinding的实现类，xml文件ocr_normal_activity.xml对应的ViewBinding
 * @see R.layout#ocr_normal_activity
 */
public final class OcrNormalActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * img_copy and img_take_more are the same ids that OcrActivityBinding looks up. Lookups stay
   * inside this root's subtree, so each binding finds only views in its own tree.
   */
  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgTakeMore;

  private OcrNormalActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView imgCopy, @NonNull ImageView imgTakeMore) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imgCopy = imgCopy;
    this.imgTakeMore = imgTakeMore;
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
  public static OcrNormalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 填充布局并绑定，attachToParent为true时将根View添加到parent中
   * @return 返回Binding
   */
  @NonNull
  public static OcrNormalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies LayoutParams. The addView below
    // does the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ocr_normal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrNormalActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw, with id still set to the id that failed.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = rootView.findViewById(id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_take_more;
      ImageView imgTakeMore = rootView.findViewById(id);
      if (imgTakeMore == null) {
        break missingId;
      }

      return new OcrNormalActivityBinding((LinearLayout) rootView, etContent, imgCopy, imgTakeMore);
    }
    // Example: if et_content is found but img_copy is absent, id holds R.id.img_copy, the message
    // names id/img_copy, and img_take_more is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
