/*
 * Gives typed access to the five children of activity_account_logout_result: one image view and
 * four text views. inflate creates the tree and optionally attaches it. bind then checks each
 * child by ID and returns a binding around the EboThemeLayout root, or throws naming the first
 * absent child.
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
 * Binding for activity_account_logout_result. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityAccountLogoutResultBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView mResultIv;

  @NonNull
  public final TextView mTitleTv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView failedMsgTv;

  @NonNull
  public final TextView loginOutBt;

  public ActivityAccountLogoutResultBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView mResultIv, @NonNull TextView mTitleTv, @NonNull TextView resultTv, @NonNull TextView failedMsgTv, @NonNull TextView loginOutBt) {
    this.rootView = rootView;
    this.mResultIv = mResultIv;
    this.mTitleTv = mTitleTv;
    this.resultTv = resultTv;
    this.failedMsgTv = failedMsgTv;
    this.loginOutBt = loginOutBt;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLogoutResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLogoutResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Delegates with attachToParent false; parent only supplies layout params for the root.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityAccountLogoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the layout's top view and not parent.
    View root = inflater.inflate(R.layout.activity_account_logout_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLogoutResultBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order from mResultIv to loginOutBt; the first null ends them.
      id = R.id.mResultIv;
      AppCompatImageView mResultIv = ViewBindings.findChildViewById(rootView, id);
      if (mResultIv == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.failedMsgTv;
      TextView failedMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (failedMsgTv == null) {
        break missingId;
      }

      id = R.id.loginOutBt;
      TextView loginOutBt = ViewBindings.findChildViewById(rootView, id);
      if (loginOutBt == null) {
        break missingId;
      }

      // The root is cast only here, after all five children are found; a root of another type
      // throws ClassCastException.
      return new ActivityAccountLogoutResultBinding((EboThemeLayout) rootView, mResultIv, mTitleTv, resultTv, failedMsgTv, loginOutBt);
    }
    // Turns the int ID into its resource name so the message names the layout child rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
