/*
 * Binds the three children of activity_account_logout (backIv, loginOutBt and loginOutCancelBt) to
 * typed fields. inflate creates the tree and bind finds each child by ID in that order. bind then
 * wraps them with the EboThemeLayout root, or throws on the first absent one.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_account_logout. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityAccountLogoutBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView loginOutBt;

  @NonNull
  public final TextView loginOutCancelBt;

  public ActivityAccountLogoutBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView loginOutBt, @NonNull TextView loginOutCancelBt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.loginOutBt = loginOutBt;
    this.loginOutCancelBt = loginOutCancelBt;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same as the three-argument form with attachToParent false, so the caller adds the root itself.
   */
  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view.
    View root = inflater.inflate(R.layout.activity_account_logout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLogoutBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.loginOutBt;
      TextView loginOutBt = ViewBindings.findChildViewById(rootView, id);
      if (loginOutBt == null) {
        break missingId;
      }

      id = R.id.loginOutCancelBt;
      TextView loginOutCancelBt = ViewBindings.findChildViewById(rootView, id);
      if (loginOutCancelBt == null) {
        break missingId;
      }

      // rootView must be an EboThemeLayout, or this cast throws ClassCastException.
      return new ActivityAccountLogoutBinding((EboThemeLayout) rootView, backIv, loginOutBt, loginOutCancelBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, when findChildViewById returned null for id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
