/*
 * Exposes a back button, three ConstraintLayout items and a save TextView from one layout as typed
 * fields. The inflate overloads build the tree and delegate to bind, which searches the IDs in
 * field order and stops at the first absent one; bind calls the constructor only after all five
 * are found, with the root cast to EboThemeLayout.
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
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_security_fixed_sensitivity.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivitySecurityFixedSensitivityBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ConstraintLayout itemLayout1;

  @NonNull
  public final ConstraintLayout itemLayout2;

  @NonNull
  public final ConstraintLayout itemLayout3;

  @NonNull
  public final TextView saveIv;

  /**
   * Assigns each argument to its final field; the binding cannot be repointed afterwards.
   */
  public ActivitySecurityFixedSensitivityBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull ConstraintLayout itemLayout1, @NonNull ConstraintLayout itemLayout2, @NonNull ConstraintLayout itemLayout3, @NonNull TextView saveIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.saveIv = saveIv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityFixedSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the returned root is detached and keeps no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityFixedSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_security_fixed_sensitivity, parent, false);
    if (attachToParent) {
      // With a null parent this call throws NullPointerException, after inflation above has
      // already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityFixedSensitivityBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The three item layouts are distinct fields checked one after another, so a missing
      // itemLayout2 is reported even if itemLayout3 is also absent.
      id = R.id.itemLayout1;
      ConstraintLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.itemLayout2;
      ConstraintLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.itemLayout3;
      ConstraintLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = R.id.saveIv;
      TextView saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      return new ActivitySecurityFixedSensitivityBinding((EboThemeLayout) rootView, backIv, itemLayout1, itemLayout2, itemLayout3, saveIv);
    }
    // Resource lookup reads the name of the int left in id; an ID that the root's Resources cannot
    // resolve makes getResourceName throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
