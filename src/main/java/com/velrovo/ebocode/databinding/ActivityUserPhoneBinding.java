/*
 * Wraps the activity_user_phone layout as a holder of its root, a back image, two texts filled
 * from the phoneRegionTv and phoneTv IDs, and a change button. Each inflate overload ends in the
 * three-argument form, which inflates the layout and calls bind. bind finds the four children by
 * ID in a fixed order and returns the holder, or throws naming the first ID that was absent.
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
 * Binding for activity_user_phone. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityUserPhoneBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView btnChange;

  /**
   * Takes the views as given and checks nothing; only bind ensures they match the layout.
   */
  public ActivityUserPhoneBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView areaText, @NonNull TextView phoneText, @NonNull TextView btnChange) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.areaText = areaText;
    this.phoneText = phoneText;
    this.btnChange = btnChange;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes the layout params; attaching happens below
    // and requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPhoneBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // A break from any check jumps past the return to the throw, so only a full set of four views
    // produces a holder.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The field is areaText but the lookup uses R.id.phoneRegionTv, so that is the name shown in
      // the error when it is missing.
      id = R.id.phoneRegionTv;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      // Likewise phoneText is looked up by R.id.phoneTv.
      id = R.id.phoneTv;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.btnChange;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      // The root must be an EboThemeLayout, or this cast throws ClassCastException.
      return new ActivityUserPhoneBinding((EboThemeLayout) rootView, backIv, areaText, phoneText, btnChange);
    }
    // For example, if phoneRegionTv is absent, id was set to R.id.phoneRegionTv just before the
    // break, so the message names phoneRegionTv and not backIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
