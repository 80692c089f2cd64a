/*
 * Wraps the inflated activity_scan_qr tree: a ConstraintLayout root holding a back image, a
 * MaskView, a selectPhotos text view and a QrTextureView. inflate builds the tree and passes it to
 * bind, which finds each of the four children by ID and then constructs the binding or throws.
 * Unlike the EboThemeLayout-rooted bindings, this one requires a ConstraintLayout at the top.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.qr.MaskView;
import com.velrovo.ebocode.qr.QrTextureView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_scan_qr: the camera preview, the scan mask over it, the back button and the pick-a-photo button.
 */
public final class ActivityScanQrBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the top view to it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final MaskView maskView;

  @NonNull
  public final TextView selectPhotos;

  @NonNull
  public final QrTextureView textureView;

  public ActivityScanQrBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIv, @NonNull MaskView maskView, @NonNull TextView selectPhotos, @NonNull QrTextureView textureView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.maskView = maskView;
    this.selectPhotos = selectPhotos;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the layout's top view.
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root that bind casts; the later addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // All four children are required: a missing one ends this block and leads to the throw below,
    // so no field of a built binding is null.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.maskView;
      MaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.selectPhotos;
      TextView selectPhotos = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotos == null) {
        break missingId;
      }

      id = R.id.textureView;
      QrTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a ConstraintLayout,
      // even after all four lookups pass.
      return new ActivityScanQrBinding((ConstraintLayout) rootView, backIv, maskView, selectPhotos, textureView);
    }
    // Example: if maskView is absent, id is R.id.maskView when the block exits, and selectPhotos
    // and textureView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
