/*
 * Holds typed references to the views of the view_seekbar_dialog layout, whose root is a CardView.
 * Both inflate overloads load the layout and pass its root to bind. bind looks up each required
 * child by ID and either builds the holder or throws, naming the first view it could not find. The
 * card root is stored twice: as the private field returned by getRoot and as sLayoutContent.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elmelix.scan.R;

public final class ViewSeekbarDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llBg;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this name.
   */
  @NonNull
  public final CardView sLayoutContent;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSize;

  private ViewSeekbarDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout llBg,
      @NonNull CardView sLayoutContent, @NonNull SeekBar seekBar, @NonNull TextView tvProgress,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.sLayoutContent = sLayoutContent;
    this.seekBar = seekBar;
    this.tvProgress = tvProgress;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeekbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeekbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets the parent supply layout
    // params. Attaching is done separately by addView below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_seekbar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeekbarDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds that lookup's ID. The
    // exception therefore reports the first missing view in the order checked below.
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      // If the root is not a CardView, the code fails here with ClassCastException before
      // tv_progress or tv_size are checked.
      CardView sLayoutContent = (CardView) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new ViewSeekbarDialogBinding((CardView) rootView, llBg, sLayoutContent, seekBar,
          tvProgress, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
