/*
 * Turns the activity_qa layout into a typed holder of its EboThemeLayout root and sixteen child
 * views. The children are a back icon and three parallel groups named app, device and other. Each
 * group has a container, a RecyclerView, an icon, a more view and a more text. The inflate
 * overloads build the tree and pass it to bind. bind looks up all sixteen ids in field order and
 * returns an instance only when every one is found.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_qa. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityQaBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  /**
   * Typed as a plain View, so any view class with this id passes bind, and the same holds for
   * deviceMore and otherMore.
   */
  @NonNull
  public final View appMore;

  /**
   * Must be a RecyclerView, or the typed assignment in bind throws ClassCastException, and the
   * same holds for the other two RecyclerView fields.
   */
  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final ConstraintLayout appView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final View deviceMore;

  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final ConstraintLayout deviceView;

  @NonNull
  public final AppCompatImageView imgApp;

  @NonNull
  public final AppCompatImageView imgDevice;

  @NonNull
  public final AppCompatImageView imgOther;

  @NonNull
  public final View otherMore;

  @NonNull
  public final RecyclerView otherRecyclerView;

  @NonNull
  public final ConstraintLayout otherView;

  @NonNull
  public final TextView tvAppMore;

  @NonNull
  public final TextView tvDeviceMore;

  @NonNull
  public final TextView tvOtherMore;

  /**
   * Assigns all seventeen arguments in order and does no lookup or null check. The non-null
   * promise on each field therefore depends on the caller, as in bind.
   */
  public ActivityQaBinding(@NonNull EboThemeLayout rootView, @NonNull View appMore, @NonNull RecyclerView appRecyclerView, @NonNull ConstraintLayout appView, @NonNull AppCompatImageView backIv, @NonNull View deviceMore, @NonNull RecyclerView deviceRecyclerView, @NonNull ConstraintLayout deviceView, @NonNull AppCompatImageView imgApp, @NonNull AppCompatImageView imgDevice, @NonNull AppCompatImageView imgOther, @NonNull View otherMore, @NonNull RecyclerView otherRecyclerView, @NonNull ConstraintLayout otherView, @NonNull TextView tvAppMore, @NonNull TextView tvDeviceMore, @NonNull TextView tvOtherMore) {
    this.rootView = rootView;
    this.appMore = appMore;
    this.appRecyclerView = appRecyclerView;
    this.appView = appView;
    this.backIv = backIv;
    this.deviceMore = deviceMore;
    this.deviceRecyclerView = deviceRecyclerView;
    this.deviceView = deviceView;
    this.imgApp = imgApp;
    this.imgDevice = imgDevice;
    this.imgOther = imgOther;
    this.otherMore = otherMore;
    this.otherRecyclerView = otherRecyclerView;
    this.otherView = otherView;
    this.tvAppMore = tvAppMore;
    this.tvDeviceMore = tvDeviceMore;
    this.tvOtherMore = tvOtherMore;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Equivalent to the three-argument form with attachToParent false.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root rather than the parent, and
    // attaching is done below. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // The ids are checked one by one in field order, and the first absent one ends the block, so
    // later ids are never looked up.
    missingId: {
      id = R.id.appMore;
      // Assigning the generic lookup result to a typed local inserts a cast. For the typed fields
      // further down, a wrong view class throws ClassCastException instead of breaking out.
      View appMore = ViewBindings.findChildViewById(rootView, id);
      if (appMore == null) {
        break missingId;
      }

      id = R.id.appRecyclerView;
      RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerView == null) {
        break missingId;
      }

      id = R.id.appView;
      ConstraintLayout appView = ViewBindings.findChildViewById(rootView, id);
      if (appView == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.deviceMore;
      View deviceMore = ViewBindings.findChildViewById(rootView, id);
      if (deviceMore == null) {
        break missingId;
      }

      id = R.id.deviceRecyclerView;
      RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.deviceView;
      ConstraintLayout deviceView = ViewBindings.findChildViewById(rootView, id);
      if (deviceView == null) {
        break missingId;
      }

      id = R.id.imgApp;
      AppCompatImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.imgDevice;
      AppCompatImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.imgOther;
      AppCompatImageView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.otherMore;
      View otherMore = ViewBindings.findChildViewById(rootView, id);
      if (otherMore == null) {
        break missingId;
      }

      id = R.id.otherRecyclerView;
      RecyclerView otherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherRecyclerView == null) {
        break missingId;
      }

      id = R.id.otherView;
      ConstraintLayout otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.tvAppMore;
      TextView tvAppMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMore == null) {
        break missingId;
      }

      id = R.id.tvDeviceMore;
      TextView tvDeviceMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMore == null) {
        break missingId;
      }

      id = R.id.tvOtherMore;
      TextView tvOtherMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not an EboThemeLayout.
      return new ActivityQaBinding((EboThemeLayout) rootView, appMore, appRecyclerView, appView, backIv, deviceMore, deviceRecyclerView, deviceView, imgApp, imgDevice, imgOther, otherMore, otherRecyclerView, otherView, tvAppMore, tvDeviceMore, tvOtherMore);
    }
    // Reached only through a break. If imgDevice and tvOtherMore are both missing, id stops at
    // R.id.imgDevice and the message ends in package:id/imgDevice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
