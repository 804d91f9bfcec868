/*
 * Gives typed access to the activity_main layout: a bottom RadioGroup with four RadioButtons, a
 * FrameLayout content area and a plain stroke View. The inflate overloads create the root
 * detached, add it to a parent if asked, and pass it to bind. bind is also the entry point for a
 * root inflated elsewhere. bind checks the seven IDs in a fixed order and either returns a holder
 * or throws NullPointerException naming the first missing one.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * getRoot returns this view unchanged. It is the view that bind searched, so each public field
   * below is a descendant of it or the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup bottomRadio;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final View mainStroke;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup bottomRadio,
      @NonNull FrameLayout flContent, @NonNull View mainStroke, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4) {
    this.rootView = rootView;
    this.bottomRadio = bottomRadio;
    this.flContent = flContent;
    this.mainStroke = mainStroke;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to the
    // view that was not found. For example, if radio_3 is absent, the first four lookups succeed,
    // id holds R.id.radio_3, and the message names that entry.
    missingId: {
      id = R.id.bottom_radio;
      RadioGroup bottomRadio = rootView.findViewById(id);
      if (bottomRadio == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.main_stroke;
      View mainStroke = rootView.findViewById(id);
      if (mainStroke == null) {
        break missingId;
      }

      id = R.id.radio_1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      RadioButton radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      RadioButton radio4 = rootView.findViewById(id);
      if (radio4 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException if it is
      // not. It runs only after all seven lookups have succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, bottomRadio, flContent, mainStroke,
          radio1, radio2, radio3, radio4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
