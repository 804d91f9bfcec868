/*
 * Binds the ocr_activity layout to final public fields: a LinearLayout root with a CheckBox, two
 * ImageViews and a RecyclerView. inflate creates the view tree and passes the root to bind. bind
 * looks up the four ids in order and builds the holder only if all are found. The RecyclerView is
 * handed over as found; no adapter or layout manager is set on it here.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * OcrActivityBinding的实现类，xml文件ocr_activity.xml对应的ViewBinding
 * @see R.layout#ocr_activity
 */
public final class OcrActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCopy;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgTakeMore;

  /**
   * The view under recycler_view must be an androidx RecyclerView or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private OcrActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCopy,
      @NonNull ImageView imgCopy, @NonNull ImageView imgTakeMore,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cbCopy = cbCopy;
    this.imgCopy = imgCopy;
    this.imgTakeMore = imgTakeMore;
    this.recyclerView = recyclerView;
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
  public static OcrActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 填充布局并绑定，attachToParent为true时将根View添加到parent中
   * @return 返回Binding
   */
  @NonNull
  public static OcrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only yields LayoutParams for the root. Attaching
    // is left to addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ocr_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw below, with id still naming the failed lookup. The
    // return is reached only after all four succeed.
    missingId: {
      id = R.id.cb_copy;
      CheckBox cbCopy = rootView.findViewById(id);
      if (cbCopy == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new OcrActivityBinding((LinearLayout) rootView, cbCopy, imgCopy, imgTakeMore,
          recyclerView);
    }
    // Example: with cb_copy, img_copy and img_take_more found but recycler_view missing, id holds
    // R.id.recycler_view and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
