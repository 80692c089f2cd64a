/*
 * Binds the views of a screen built around a RadioGroup with six RadioButtons, a
 * SecurityWheelView, a back button and a save TextView. The inflate overloads inflate and delegate
 * to bind, which checks the ten children in field order and creates the binding only when none is
 * missing.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_security_push.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivitySecurityPushBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * Held as its custom type, so callers reach SecurityWheelView methods without a cast; bind
   * throws ClassCastException if the view under this ID is another class.
   */
  @NonNull
  public final SecurityWheelView customTimeWheelView;

  /**
   * pushTv0 to pushTv5 are six RadioButton fields bound separately from radioGroup; nothing in
   * this class links a button to the group or to its index.
   */
  @NonNull
  public final RadioButton pushTv0;

  @NonNull
  public final RadioButton pushTv1;

  @NonNull
  public final RadioButton pushTv2;

  @NonNull
  public final RadioButton pushTv3;

  @NonNull
  public final RadioButton pushTv4;

  @NonNull
  public final RadioButton pushTv5;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView saveIv;

  /**
   * Copies eleven references to final fields in parameter order; no view is looked up or checked
   * here.
   */
  public ActivitySecurityPushBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull SecurityWheelView customTimeWheelView, @NonNull RadioButton pushTv0, @NonNull RadioButton pushTv1, @NonNull RadioButton pushTv2, @NonNull RadioButton pushTv3, @NonNull RadioButton pushTv4, @NonNull RadioButton pushTv5, @NonNull RadioGroup radioGroup, @NonNull TextView saveIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.customTimeWheelView = customTimeWheelView;
    this.pushTv0 = pushTv0;
    this.pushTv1 = pushTv1;
    this.pushTv2 = pushTv2;
    this.pushTv3 = pushTv3;
    this.pushTv4 = pushTv4;
    this.pushTv5 = pushTv5;
    this.radioGroup = radioGroup;
    this.saveIv = saveIv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityPushBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the layout are dropped and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding through addView instead of the inflater's attach flag makes both branches return the
    // inflated root; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_security_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityPushBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.customTimeWheelView;
      SecurityWheelView customTimeWheelView = ViewBindings.findChildViewById(rootView, id);
      if (customTimeWheelView == null) {
        break missingId;
      }

      // The six buttons are searched before radioGroup, so if radioGroup and pushTv4 are both
      // missing, the message names pushTv4.
      id = R.id.pushTv0;
      RadioButton pushTv0 = ViewBindings.findChildViewById(rootView, id);
      if (pushTv0 == null) {
        break missingId;
      }

      id = R.id.pushTv1;
      RadioButton pushTv1 = ViewBindings.findChildViewById(rootView, id);
      if (pushTv1 == null) {
        break missingId;
      }

      id = R.id.pushTv2;
      RadioButton pushTv2 = ViewBindings.findChildViewById(rootView, id);
      if (pushTv2 == null) {
        break missingId;
      }

      id = R.id.pushTv3;
      RadioButton pushTv3 = ViewBindings.findChildViewById(rootView, id);
      if (pushTv3 == null) {
        break missingId;
      }

      id = R.id.pushTv4;
      RadioButton pushTv4 = ViewBindings.findChildViewById(rootView, id);
      if (pushTv4 == null) {
        break missingId;
      }

      id = R.id.pushTv5;
      RadioButton pushTv5 = ViewBindings.findChildViewById(rootView, id);
      if (pushTv5 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.saveIv;
      TextView saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      // The root cast to EboThemeLayout happens only after every child lookup succeeded, so a
      // wrong root type shows as ClassCastException, not a missing-ID error.
      return new ActivitySecurityPushBinding((EboThemeLayout) rootView, backIv, customTimeWheelView, pushTv0, pushTv1, pushTv2, pushTv3, pushTv4, pushTv5, radioGroup, saveIv);
    }
    // Reads the name for whichever ID made the block break; a failure on saveIv, the last check,
    // names saveIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
