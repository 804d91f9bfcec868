/*
 * Binds the ocr_fragment layout to final public fields: a LinearLayout root holding a container
 * FrameLayout and eight TextViews. inflate builds the tree and passes its root to bind. bind
 * resolves the nine child ids one after another and returns a holder only when all nine exist.
 * Nothing is cached, so each bind call repeats the nine lookups.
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

/**
 * OcrFragmentBinding的实现类，xml文件ocr_fragment.xml对应的ViewBinding
 * @see R.layout#ocr_fragment
 */
public final class OcrFragmentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id, R.id.container, as my_fragment. findViewById searches only this root and its
   * descendants, so the two layouts do not pick up each other's view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvBusinessCard;

  @NonNull
  public final TextView tvBusinessLicense;

  @NonNull
  public final TextView tvDrivingLicense;

  @NonNull
  public final TextView tvHandWriting;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvVehicleLicense;

  private OcrFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView tvBankCard, @NonNull TextView tvBusinessCard,
      @NonNull TextView tvBusinessLicense, @NonNull TextView tvDrivingLicense,
      @NonNull TextView tvHandWriting, @NonNull TextView tvIdCard, @NonNull TextView tvReceipt,
      @NonNull TextView tvVehicleLicense) {
    this.rootView = rootView;
    this.container = container;
    this.tvBankCard = tvBankCard;
    this.tvBusinessCard = tvBusinessCard;
    this.tvBusinessLicense = tvBusinessLicense;
    this.tvDrivingLicense = tvDrivingLicense;
    this.tvHandWriting = tvHandWriting;
    this.tvIdCard = tvIdCard;
    this.tvReceipt = tvReceipt;
    this.tvVehicleLicense = tvVehicleLicense;
  }

  /**
   * 返回Binding对应的根View
   * @return LinearLayout
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 通过该方法可以直接在Activity使用，只需将返回结果#getRoot传递给Activity/Dialog/Adapter即可
   * 当要在Adapter使用时，请使用 {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * @return 返回Binding
   */
  @NonNull
  public static OcrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and its size
    // is set by whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  /**
   * 填充布局并绑定，attachToParent为true时将根View添加到parent中
   * @return 返回Binding
   */
  @NonNull
  public static OcrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only generates LayoutParams, because attachToRoot is false. The explicit
    // addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ocr_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // Labelled block: the first null lookup breaks to the throw, with id holding that lookup's
    // value. All nine must pass to reach the return.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = rootView.findViewById(id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_business_card;
      TextView tvBusinessCard = rootView.findViewById(id);
      if (tvBusinessCard == null) {
        break missingId;
      }

      id = R.id.tv_business_license;
      TextView tvBusinessLicense = rootView.findViewById(id);
      if (tvBusinessLicense == null) {
        break missingId;
      }

      id = R.id.tv_driving_license;
      TextView tvDrivingLicense = rootView.findViewById(id);
      if (tvDrivingLicense == null) {
        break missingId;
      }

      id = R.id.tv_hand_writing;
      TextView tvHandWriting = rootView.findViewById(id);
      if (tvHandWriting == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = rootView.findViewById(id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_license;
      TextView tvVehicleLicense = rootView.findViewById(id);
      if (tvVehicleLicense == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after every child id has resolved.
      return new OcrFragmentBinding((LinearLayout) rootView, container, tvBankCard, tvBusinessCard,
          tvBusinessLicense, tvDrivingLicense, tvHandWriting, tvIdCard, tvReceipt,
          tvVehicleLicense);
    }
    // Example: if tv_bank_card through tv_receipt resolve but tv_vehicle_license does not, id
    // holds R.id.tv_vehicle_license and the message ends with id/tv_vehicle_license.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
