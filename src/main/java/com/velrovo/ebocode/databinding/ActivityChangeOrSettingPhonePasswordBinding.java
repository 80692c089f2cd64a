/*
 * Gives typed access to the activity_change_or_setting_phone_password layout: an EboThemeLayout
 * root with twelve required children. bind looks each one up by ID in declaration order and throws
 * with the resource name of the first one missing. The constructor then stores the twelve views
 * and copies textPhone, textCode and okBt into three extra alias fields. Because the aliases are
 * set from the same arguments, each alias and its source always refer to one view object. inflate
 * only builds the tree, optionally attaches it and defers to bind.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_change_or_setting_phone_password. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityChangeOrSettingPhonePasswordBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final AppCompatImageView imgPhoneNum;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final AppCompatImageView imgEmail;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final EditText textPhone;

  @NonNull
  public final EditText textCode;

  @NonNull
  public final TextView getCodeBt;

  @NonNull
  public final AppCompatImageView okBt;

  /** The same view as {@link #textPhone}, under the name other callers use. */
  @NonNull
  public final EditText editPassword;

  /** The same view as {@link #textCode}, under the name other callers use. */
  @NonNull
  public final EditText editConfirmPassword;

  /** The same view as {@link #okBt}, under the name other callers use. */
  @NonNull
  public final AppCompatImageView ivConfirm;

  /**
   * The constructor takes only the twelve looked-up views; the three aliases have no parameters of
   * their own.
   */
  public ActivityChangeOrSettingPhonePasswordBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView tvTitle, @NonNull TextView tvPhoneNum, @NonNull AppCompatImageView imgPhoneNum, @NonNull TextView tvEmail, @NonNull AppCompatImageView imgEmail, @NonNull TextView textState, @NonNull TextView tvArea, @NonNull EditText textPhone, @NonNull EditText textCode, @NonNull TextView getCodeBt, @NonNull AppCompatImageView okBt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.tvTitle = tvTitle;
    this.tvPhoneNum = tvPhoneNum;
    this.imgPhoneNum = imgPhoneNum;
    this.tvEmail = tvEmail;
    this.imgEmail = imgEmail;
    this.textState = textState;
    this.tvArea = tvArea;
    this.textPhone = textPhone;
    this.textCode = textCode;
    this.getCodeBt = getCodeBt;
    this.okBt = okBt;
    // These assignments reuse the textPhone, textCode and okBt arguments, so no extra lookup
    // happens and the final alias fields cannot point at views other than their sources.
    this.editPassword = textPhone;
    this.editConfirmPassword = textCode;
    this.ivConfirm = okBt;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeOrSettingPhonePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeOrSettingPhonePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent supplies layout params only; the root is not added to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityChangeOrSettingPhonePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts; attaching is done below.
    View root = inflater.inflate(R.layout.activity_change_or_setting_phone_password, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeOrSettingPhonePasswordBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // The twelve lookups run in field order and stop at the first null; for example, if tvArea is
    // absent, the seven before it succeed, id is left at R.id.tvArea, and textPhone, textCode,
    // getCodeBt and okBt are not searched for.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.imgPhoneNum;
      AppCompatImageView imgPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.imgEmail;
      AppCompatImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.textState;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // textPhone and textCode are looked up only once; the constructor derives editPassword and
      // editConfirmPassword from these same results.
      id = R.id.textPhone;
      EditText textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textCode;
      EditText textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.getCodeBt;
      TextView getCodeBt = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBt == null) {
        break missingId;
      }

      // okBt also feeds ivConfirm, so a missing okBt fails the binding before any alias is set.
      id = R.id.okBt;
      AppCompatImageView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      // A root that is not an EboThemeLayout throws ClassCastException here, even after all twelve
      // children were found.
      return new ActivityChangeOrSettingPhonePasswordBinding((EboThemeLayout) rootView, backIv, tvTitle, tvPhoneNum, imgPhoneNum, tvEmail, imgEmail, textState, tvArea, textPhone, textCode, getCodeBt, okBt);
    }
    // Reached only by a break, so id holds the failed lookup and getResourceName turns it into the
    // name given in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
