/*
 * Wraps the activity_main_2 layout in fields for its bottom radio group, four radio buttons, a
 * content container of the app's MainFrameLayout type and a stroke view. Both inflate overloads
 * lead into bind. bind looks up each view by ID in field order, stops at the first one that is
 * absent, and throws with that ID's resource name; otherwise it returns a holder whose final
 * fields never change. It uses the same IDs as ActivityMainBinding, but it inflates a different
 * layout and flContent has the custom MainFrameLayout type.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;
import com.elmelix.scan.ui.disagree.MainFrameLayout;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup bottomRadio;

  /**
   * The type is MainFrameLayout, so the view with fl_content in this layout must be that class.
   * Otherwise the assignment in bind fails with ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public final MainFrameLayout flContent;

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

  private ActivityMain2Binding(@NonNull LinearLayout rootView, @NonNull RadioGroup bottomRadio,
      @NonNull MainFrameLayout flContent, @NonNull View mainStroke, @NonNull RadioButton radio1,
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
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attachment, so the root comes back detached. Without a parent, the
    // inflater makes no layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_2, parent, false);
    // Passing true with a null parent fails here with NullPointerException, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_radio;
      RadioGroup bottomRadio = rootView.findViewById(id);
      if (bottomRadio == null) {
        break missingId;
      }

      id = R.id.fl_content;
      MainFrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.main_stroke;
      // mainStroke is kept as a plain View, so a view of any type with this ID is accepted.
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

      return new ActivityMain2Binding((LinearLayout) rootView, bottomRadio, flContent, mainStroke,
          radio1, radio2, radio3, radio4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
