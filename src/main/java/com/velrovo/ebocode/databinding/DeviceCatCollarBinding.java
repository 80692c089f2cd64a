/*
 * Binds device_cat_collar, a ConstraintLayout holding a cancel button, an inner catCollarRoot
 * layout, two images, a CollarChargeView, a CustomCircleView and three texts. inflate creates the
 * layout detached, attaches it to the parent only when attachToParent is true, and passes the root
 * to bind. bind looks up the nine children one after another in alphabetical ID order and stops at
 * the first absent one. It builds the binding only after all nine are found, so a caller gets
 * either every field set or an exception.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.CustomCircleView;
import com.velrovo.ebocode.device.catCollar.CollarChargeView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for device_cat_collar.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class DeviceCatCollarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * A separate child found by ID below rootView, so it is a different view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout catCollarRoot;

  @NonNull
  public final AppCompatImageView imgCatCollar;

  @NonNull
  public final AppCompatImageView imgCharge;

  @NonNull
  public final CollarChargeView progressCharge;

  @NonNull
  public final CustomCircleView roundCat;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvCatTip;

  @NonNull
  public final TextView tvDelete;

  public DeviceCatCollarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel, @NonNull ConstraintLayout catCollarRoot, @NonNull AppCompatImageView imgCatCollar, @NonNull AppCompatImageView imgCharge, @NonNull CollarChargeView progressCharge, @NonNull CustomCircleView roundCat, @NonNull TextView tvCatName, @NonNull TextView tvCatTip, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.catCollarRoot = catCollarRoot;
    this.imgCatCollar = imgCatCollar;
    this.imgCharge = imgCharge;
    this.progressCharge = progressCharge;
    this.roundCat = roundCat;
    this.tvCatName = tvCatName;
    this.tvCatTip = tvCatTip;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCatCollarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCatCollarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only supplies layout params. attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.device_cat_collar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCatCollarBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Lookups follow the constructor's argument order. If imgCharge and tvDelete were both absent,
    // the search would stop at imgCharge and the message would name only it.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.catCollarRoot;
      ConstraintLayout catCollarRoot = ViewBindings.findChildViewById(rootView, id);
      if (catCollarRoot == null) {
        break missingId;
      }

      id = R.id.imgCatCollar;
      AppCompatImageView imgCatCollar = ViewBindings.findChildViewById(rootView, id);
      if (imgCatCollar == null) {
        break missingId;
      }

      id = R.id.imgCharge;
      AppCompatImageView imgCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgCharge == null) {
        break missingId;
      }

      id = R.id.progressCharge;
      // The lookup is generic, so the result is cast to CollarChargeView on assignment; a view of
      // another class under this ID throws a ClassCastException here.
      CollarChargeView progressCharge = ViewBindings.findChildViewById(rootView, id);
      if (progressCharge == null) {
        break missingId;
      }

      id = R.id.roundCat;
      CustomCircleView roundCat = ViewBindings.findChildViewById(rootView, id);
      if (roundCat == null) {
        break missingId;
      }

      id = R.id.tvCatName;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      id = R.id.tvCatTip;
      TextView tvCatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTip == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new DeviceCatCollarBinding((ConstraintLayout) rootView, btnCancel, catCollarRoot, imgCatCollar, imgCharge, progressCharge, roundCat, tvCatName, tvCatTip, tvDelete);
    }
    // Reached only through break, so id still holds the ID whose lookup returned null.
    // getResourceName turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
