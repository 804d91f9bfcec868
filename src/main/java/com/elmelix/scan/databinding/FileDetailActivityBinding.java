/*
 * Holds the views of the file_detail_activity layout: a zoomable PhotoView, three image views and
 * a RecyclerView. bind looks them up by ID in field order and builds the binding only when all
 * five are found; inflate creates the tree from the layout first and then calls bind. The views
 * are fixed at construction, so a binding is tied to one inflated tree.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.elmelix.scan.R;

public final class FileDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView img;

  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final RecyclerView recyclerView;

  private FileDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull PhotoView img,
      @NonNull ImageView imgPdf, @NonNull ImageView imgSave, @NonNull ImageView imgSend,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.img = img;
    this.imgPdf = imgPdf;
    this.imgSave = imgSave;
    this.imgSend = imgSend;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters
    // without adding it; addView does that only when attachToParent is true, and then the parent
    // must not be null.
    View root = inflater.inflate(R.layout.file_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img is looked up as a PhotoView, so the view with this ID must be that type, or the
      // assignment from the generic findViewById fails with a ClassCastException.
      id = R.id.img;
      PhotoView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_pdf;
      ImageView imgPdf = rootView.findViewById(id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = rootView.findViewById(id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = rootView.findViewById(id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FileDetailActivityBinding((LinearLayout) rootView, img, imgPdf, imgSave, imgSend,
          recyclerView);
    }
    // If, say, img_save is absent, the img and img_pdf lookups succeed, the third breaks out, and
    // the message names img_save; img_send and recycler_view are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
