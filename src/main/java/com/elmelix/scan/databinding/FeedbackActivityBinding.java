/*
 * Binds the feedback_activity layout: a frame container, two edit texts and a text view, all under
 * a LinearLayout root. Callers either inflate, which creates the tree and passes it to bind, or
 * call bind on a tree they inflated themselves. Both paths end in the same ID lookups, in the
 * order container, et_msg, et_tel, tv_feedback.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final TextView tvFeedback;

  private FeedbackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull EditText etMsg, @NonNull EditText etTel,
      @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.container = container;
    this.etMsg = etMsg;
    this.etTel = etTel;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; the root is attached by addView below when
    // requested, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every field is required: a null from any lookup exits the block early, so a binding is never
    // built with a missing view.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException even after all
      // four lookups have succeeded.
      return new FeedbackActivityBinding((LinearLayout) rootView, container, etMsg, etTel,
          tvFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
