/*
 * Binds the comment_upload_activity layout to typed fields: one image view and four text views
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind looks each
 * view up by ID in a fixed order and returns a binding only when every one is found; otherwise it
 * throws, naming the first ID in that order that had no match.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

public final class CommentUploadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvToAppStore;

  private CommentUploadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPic, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2,
      @NonNull TextView tvSend, @NonNull TextView tvToAppStore) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvSend = tvSend;
    this.tvToAppStore = tvToAppStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentUploadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentUploadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's layout parameters apply to
    // the root; addView then attaches it only when asked, and in that case the parent must not be
    // null.
    View root = inflater.inflate(R.layout.comment_upload_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentUploadActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just tried; for example,
    // if tv_info_2 is absent, tv_send and tv_to_app_store are never looked up and the message ends
    // with the name getResourceName gives, in package:id/tv_info_2 form.
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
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

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_to_app_store;
      TextView tvToAppStore = rootView.findViewById(id);
      if (tvToAppStore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type fails with
      // a ClassCastException even when all five IDs are present.
      return new CommentUploadActivityBinding((LinearLayout) rootView, imgPic, tvInfo1, tvInfo2,
          tvSend, tvToAppStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
