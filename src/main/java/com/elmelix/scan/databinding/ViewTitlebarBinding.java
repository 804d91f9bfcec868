/*
 * Collects typed references to the ten child views of the view_titlebar layout, whose root is a
 * FrameLayout, so callers can read them as fields instead of repeating lookups. Both inflate
 * overloads end in bind. bind resolves the children in a fixed order and either returns the holder
 * or throws on the first one that is absent. The private constructor sets each field once, and
 * none is reassigned afterwards.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

public final class ViewTitlebarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgBarBack;

  @NonNull
  public final ImageView imgBarLeft;

  @NonNull
  public final ImageView imgBarRight;

  @NonNull
  public final ImageView imgBarTitle;

  @NonNull
  public final TextView tvBarLeft;

  @NonNull
  public final TextView tvBarRight;

  @NonNull
  public final TextView tvBarTitle;

  private ViewTitlebarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLeft,
      @NonNull FrameLayout flRight, @NonNull FrameLayout flTitle, @NonNull ImageView imgBarBack,
      @NonNull ImageView imgBarLeft, @NonNull ImageView imgBarRight, @NonNull ImageView imgBarTitle,
      @NonNull TextView tvBarLeft, @NonNull TextView tvBarRight, @NonNull TextView tvBarTitle) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.flTitle = flTitle;
    this.imgBarBack = imgBarBack;
    this.imgBarLeft = imgBarLeft;
    this.imgBarRight = imgBarRight;
    this.imgBarTitle = imgBarTitle;
    this.tvBarLeft = tvBarLeft;
    this.tvBarRight = tvBarRight;
    this.tvBarTitle = tvBarTitle;
  }

  /**
   * Returns the FrameLayout handed to bind. When the holder comes from inflate, this is the top
   * view of the inflated layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from XML are not turned into layout params, and
   * the view stays detached. The caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When attachToParent is true, the root is added
    // afterwards with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.view_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the view that was not found.
    // getResourceName turns it into a package:type/name string for the message.
    int id;
    missingId: {
      id = R.id.fl_left;
      FrameLayout flLeft = rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = rootView.findViewById(id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.img_bar_back;
      ImageView imgBarBack = rootView.findViewById(id);
      if (imgBarBack == null) {
        break missingId;
      }

      id = R.id.img_bar_left;
      ImageView imgBarLeft = rootView.findViewById(id);
      if (imgBarLeft == null) {
        break missingId;
      }

      id = R.id.img_bar_right;
      ImageView imgBarRight = rootView.findViewById(id);
      if (imgBarRight == null) {
        break missingId;
      }

      id = R.id.img_bar_title;
      ImageView imgBarTitle = rootView.findViewById(id);
      if (imgBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_bar_left;
      TextView tvBarLeft = rootView.findViewById(id);
      if (tvBarLeft == null) {
        break missingId;
      }

      id = R.id.tv_bar_right;
      TextView tvBarRight = rootView.findViewById(id);
      if (tvBarRight == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = rootView.findViewById(id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all ten lookups succeed. A root of another type
      // therefore throws ClassCastException rather than the missing-view exception.
      return new ViewTitlebarBinding((FrameLayout) rootView, flLeft, flRight, flTitle, imgBarBack,
          imgBarLeft, imgBarRight, imgBarTitle, tvBarLeft, tvBarRight, tvBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
