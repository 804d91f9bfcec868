/*
 * Gives typed access to the app_store_pop layout: a FrameLayout root and three TextViews. inflate
 * creates the root detached, attaches it only when asked, and calls bind. bind looks up the three
 * IDs in order and returns the holder, or it throws NullPointerException naming the first ID it
 * did not find.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

public final class AppStorePopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvToAppStore;

  private AppStorePopBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvFeedback, @NonNull TextView tvToAppStore) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFeedback = tvFeedback;
    this.tvToAppStore = tvToAppStore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppStorePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppStorePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for its layout params. Passing false keeps the return value as the
    // new root, which bind needs, and attaching happens afterwards with addView.
    View root = inflater.inflate(R.layout.app_store_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppStorePopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_to_app_store;
      TextView tvToAppStore = rootView.findViewById(id);
      if (tvToAppStore == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is another type. It is reached
      // only after all three lookups have returned views that are not null.
      return new AppStorePopBinding((FrameLayout) rootView, tvCancel, tvFeedback, tvToAppStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
