/*
 * Binds the num_pop layout to final public fields: a LinearLayout root with five info TextViews
 * and a sixth TextView, tvSure. Both inflate overloads end in bind. bind looks up the six ids in
 * the order tv_info, tv_info_1 through tv_info_4, then tv_sure, and stops at the first one
 * missing. The holder keeps only these references and adds no behaviour to the views.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

/**
 * NumPopBinding的实现类，xml文件num_pop.xml对应的ViewBinding
 * @see R.layout#num_pop
 */
public final class NumPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  /**
   * tvInfo1 to tvInfo4 map to the ids tv_info_1 to tv_info_4. The ids have an underscore before
   * the digit that the field names drop.
   */
  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfo4;

  @NonNull
  public final TextView tvSure;

  private NumPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvInfo1, @NonNull TextView tvInfo2, @NonNull TextView tvInfo3,
      @NonNull TextView tvInfo4, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfo4 = tvInfo4;
    this.tvSure = tvSure;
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
  public static NumPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes produce no LayoutParams. The container
    // it is later added to decides its size.
    return inflate(inflater, null, false);
  }

  /**
   * 填充布局并绑定，attachToParent为true时将根View添加到parent中
   * @return 返回Binding
   */
  @NonNull
  public static NumPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a parent, attachToRoot false still lets the inflater build matching LayoutParams. The
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.num_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumPopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // A null lookup jumps past the return to the throw, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      TextView tvInfo1 = rootView.findViewById(id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      TextView tvInfo2 = rootView.findViewById(id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info_3;
      TextView tvInfo3 = rootView.findViewById(id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_info_4;
      TextView tvInfo4 = rootView.findViewById(id);
      if (tvInfo4 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new NumPopBinding((LinearLayout) rootView, tvInfo, tvInfo1, tvInfo2, tvInfo3, tvInfo4,
          tvSure);
    }
    // Example: if the first four lookups succeed and tv_info_4 is absent, id holds R.id.tv_info_4,
    // the message ends with id/tv_info_4, and tv_sure is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
