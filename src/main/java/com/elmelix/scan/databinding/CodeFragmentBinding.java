/*
 * Binds the code_fragment layout, whose FrameLayout root contains a DecoratedBarcodeView from the
 * com.journeyapps.barcodescanner library. inflate creates the root and passes it to bind. bind
 * finds the scanner view by ID and returns the holder, or it throws NullPointerException naming
 * barcode_scanner when that view is absent.
 */
package com.elmelix.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.elmelix.scan.R;

public final class CodeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This must be a DecoratedBarcodeView or a subclass. A different view type with barcode_scanner
   * makes the assignment in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  private CodeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.code_fragment, parent, false);
    // Attaching happens after inflation, so the returned view is the fragment root and not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = rootView.findViewById(id);
      if (barcodeScanner == null) {
        break missingId;
      }

      return new CodeFragmentBinding((FrameLayout) rootView, barcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
