/*
 * Holds typed references to the twenty required children of the activity_ebo_report_result layout
 * and its EboThemeLayout root. inflate creates the layout and passes its root to bind. bind looks
 * up the children in alphabetical order by field name, which is also the constructor's parameter
 * order. It stops at the first child that is absent and throws with that child's resource name, so
 * it never constructs an instance with a missing view.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Binding for activity_ebo_report_result.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityEboReportResultBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView deviceIv;

  @NonNull
  public final TextView eboIdTv;

  @NonNull
  public final TextView fsnTv;

  @NonNull
  public final TextView ipcTv;

  @NonNull
  public final TextView mcuTv;

  @NonNull
  public final TextView modelTv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView regionTv;

  /**
   * A ConstraintLayout, while resultLayout below is a LinearLayout. Each lookup succeeds only if
   * the view under the ID has the declared class.
   */
  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final LinearLayout resultLayout;

  /**
   * right5Tv through right9Tv are five separate TextViews, each found by its own ID. Nothing here
   * groups them into a list or array.
   */
  @NonNull
  public final TextView right5Tv;

  @NonNull
  public final TextView right6Tv;

  @NonNull
  public final TextView right7Tv;

  @NonNull
  public final TextView right8Tv;

  @NonNull
  public final TextView right9Tv;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final TextView snTv;

  @NonNull
  public final AppCompatImageView superIv;

  /**
   * Parameters are positional, and the twenty children share few types: thirteen TextViews and
   * five AppCompatImageViews. Two neighbours of the same type passed in swapped order compile
   * without error. bind passes them in declaration order.
   */
  public ActivityEboReportResultBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView avatarIv, @NonNull AppCompatImageView backIv, @NonNull AppCompatImageView deviceIv, @NonNull TextView eboIdTv, @NonNull TextView fsnTv, @NonNull TextView ipcTv, @NonNull TextView mcuTv, @NonNull TextView modelTv, @NonNull TextView nicknameTv, @NonNull TextView regionTv, @NonNull ConstraintLayout reportLayout, @NonNull LinearLayout resultLayout, @NonNull TextView right5Tv, @NonNull TextView right6Tv, @NonNull TextView right7Tv, @NonNull TextView right8Tv, @NonNull TextView right9Tv, @NonNull AppCompatImageView saveIv, @NonNull TextView snTv, @NonNull AppCompatImageView superIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.backIv = backIv;
    this.deviceIv = deviceIv;
    this.eboIdTv = eboIdTv;
    this.fsnTv = fsnTv;
    this.ipcTv = ipcTv;
    this.mcuTv = mcuTv;
    this.modelTv = modelTv;
    this.nicknameTv = nicknameTv;
    this.regionTv = regionTv;
    this.reportLayout = reportLayout;
    this.resultLayout = resultLayout;
    this.right5Tv = right5Tv;
    this.right6Tv = right6Tv;
    this.right7Tv = right7Tv;
    this.right8Tv = right8Tv;
    this.right9Tv = right9Tv;
    this.saveIv = saveIv;
    this.snTv = snTv;
    this.superIv = superIv;
  }

  /**
   * Narrows ViewBinding's View return type to EboThemeLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEboReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from the inflater, so its layout_
    // attributes take effect only after some container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityEboReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root rather than the
    // parent; bind searches and casts that root.
    View root = inflater.inflate(R.layout.activity_ebo_report_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEboReportResultBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // The checks run in alphabetical order. If several views are missing, only the earliest one is
    // reported; for example, with fsnTv and snTv both absent, the break happens at fsnTv and snTv
    // is never checked.
    missingId: {
      id = R.id.avatarIv;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      // It returns null on no match, and that null leads to the break.
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.deviceIv;
      AppCompatImageView deviceIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      id = R.id.eboIdTv;
      TextView eboIdTv = ViewBindings.findChildViewById(rootView, id);
      if (eboIdTv == null) {
        break missingId;
      }

      id = R.id.fsnTv;
      TextView fsnTv = ViewBindings.findChildViewById(rootView, id);
      if (fsnTv == null) {
        break missingId;
      }

      id = R.id.ipcTv;
      TextView ipcTv = ViewBindings.findChildViewById(rootView, id);
      if (ipcTv == null) {
        break missingId;
      }

      id = R.id.mcuTv;
      TextView mcuTv = ViewBindings.findChildViewById(rootView, id);
      if (mcuTv == null) {
        break missingId;
      }

      id = R.id.modelTv;
      TextView modelTv = ViewBindings.findChildViewById(rootView, id);
      if (modelTv == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.regionTv;
      TextView regionTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      ConstraintLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // Example: if right7Tv alone is missing, the lookups through right6Tv succeed, id holds
      // R.id.right7Tv at the break, and the message names right7Tv.
      id = R.id.right5Tv;
      TextView right5Tv = ViewBindings.findChildViewById(rootView, id);
      if (right5Tv == null) {
        break missingId;
      }

      id = R.id.right6Tv;
      TextView right6Tv = ViewBindings.findChildViewById(rootView, id);
      if (right6Tv == null) {
        break missingId;
      }

      id = R.id.right7Tv;
      TextView right7Tv = ViewBindings.findChildViewById(rootView, id);
      if (right7Tv == null) {
        break missingId;
      }

      id = R.id.right8Tv;
      TextView right8Tv = ViewBindings.findChildViewById(rootView, id);
      if (right8Tv == null) {
        break missingId;
      }

      id = R.id.right9Tv;
      TextView right9Tv = ViewBindings.findChildViewById(rootView, id);
      if (right9Tv == null) {
        break missingId;
      }

      id = R.id.saveIv;
      AppCompatImageView saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.snTv;
      TextView snTv = ViewBindings.findChildViewById(rootView, id);
      if (snTv == null) {
        break missingId;
      }

      id = R.id.superIv;
      AppCompatImageView superIv = ViewBindings.findChildViewById(rootView, id);
      if (superIv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast of rootView happens only here, so a
      // root of another class fails with ClassCastException after every child has been found.
      return new ActivityEboReportResultBinding((EboThemeLayout) rootView, avatarIv, backIv, deviceIv, eboIdTv, fsnTv, ipcTv, mcuTv, modelTv, nicknameTv, regionTv, reportLayout, resultLayout, right5Tv, right6Tv, right7Tv, right8Tv, right9Tv, saveIv, snTv, superIv);
    }
    // Turns the ID left by the last assignment into its full name in the form package:id/entry, so
    // the exception names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
