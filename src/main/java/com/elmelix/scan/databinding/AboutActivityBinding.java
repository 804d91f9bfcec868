/*
 * Holds typed references to the views of the about_activity layout so callers do not repeat
 * lookups. Callers either use an inflate method, and both of them end in bind, or they pass a root
 * they already inflated straight to bind. bind finds the four child views by ID and builds a
 * holder whose fields cannot change, or it throws and names the first ID it could not find.
 * getRoot returns the same root that bind received.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

public final class AboutActivityBinding implements ViewBinding {
  /**
   * This is the root passed to bind, narrowed to LinearLayout. The cast in bind throws
   * ClassCastException if the layout root is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvVersion;

  private AboutActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout llPrivate, @NonNull LinearLayout llUser, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.container = container;
    this.llPrivate = llPrivate;
    this.llUser = llUser;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachToParent is false so the call
    // still returns the new root. Attaching during inflation would return the parent instead, and
    // bind would then search the wrong view. The addView below does the attaching.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayout llPrivate = rootView.findViewById(id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups have returned views that are not
      // null.
      return new AboutActivityBinding((LinearLayout) rootView, container, llPrivate, llUser,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
