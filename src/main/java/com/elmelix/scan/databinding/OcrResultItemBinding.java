/*
 * Binds the ocr_result_item layout, a RelativeLayout root with three TextViews, to final public
 * fields. inflate builds one item's tree and passes its root to bind. bind looks up tv_copy,
 * tv_label and tv_name and throws on the first one absent.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * OcrResultItemBinding的实现类，xml文件ocr_result_item.xml对应的ViewBinding
 * @see R.layout#ocr_result_item
 */
public final class OcrResultItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  private OcrResultItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCopy,
      @NonNull TextView tvLabel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  /**
   * 返回Binding对应的根View
   * @return RelativeLayout
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 通过该方法可以直接在Activity使用，只需将返回结果#getRoot传递给Activity/Dialog/Adapter即可
   * 当要在Adapter使用时，请使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * @return 返回Binding
   */
  @NonNull
  public static OcrResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the RelativeLayout root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  /**
   * 填充布局并绑定，attachToParent为true时将根View添加到parent中
   * @return 返回Binding
   */
  @NonNull
  public static OcrResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent with attachToParent false, the root gets LayoutParams built by that parent
    // but is not added to it. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ocr_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrResultItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // tv_name is also an id in my_fragment. The lookup only searches this root's subtree, so it
      // cannot find the other layout's view.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new OcrResultItemBinding((RelativeLayout) rootView, tvCopy, tvLabel, tvName);
    }
    // Example: if tv_copy is present but tv_label is missing, id holds R.id.tv_label and the
    // message ends with id/tv_label before tv_name is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
