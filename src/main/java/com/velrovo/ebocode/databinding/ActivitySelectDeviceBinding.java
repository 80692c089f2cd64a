/*
 * Binds a back button and a RecyclerView from one layout to final fields. Three inflate overloads
 * all reach the three-argument form, which inflates and hands the tree to bind; bind finds both
 * children by ID or throws naming the first absent one.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_select_device. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivitySelectDeviceBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView deviceTypeRecycle;

  public ActivitySelectDeviceBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull RecyclerView deviceTypeRecycle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.deviceTypeRecycle = deviceTypeRecycle;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplies the parent for layout params only and never attaches, unlike the attach flag in the
   * overload below.
   */
  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.activity_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camelCase, so the error for this view
      // names device_type_recycle, not deviceTypeRecycle.
      id = R.id.device_type_recycle;
      RecyclerView deviceTypeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeRecycle == null) {
        break missingId;
      }

      // Both children exist by this point; a root that is not an EboThemeLayout throws
      // ClassCastException.
      return new ActivitySelectDeviceBinding((EboThemeLayout) rootView, backIv, deviceTypeRecycle);
    }
    // id holds the ID of backIv or device_type_recycle, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
