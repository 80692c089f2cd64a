/*
 * Gives typed access to the activity_change_or_setting_phone_password2 layout: an EboThemeLayout
 * root with two EditTexts, a PasswordStrengthView, two TextViews and four AppCompatImageViews.
 * inflate builds the tree and hands it to bind, which finds all nine children by ID in declaration
 * order. bind either returns a binding with every field set or throws, naming the first missing
 * view. The binding stores final references only; it does not read the entered text or update the
 * strength view.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.velrovo.ebocode.acty.settings.PasswordStrengthView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_change_or_setting_phone_password2. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityChangeOrSettingPhonePassword2Binding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final EditText editTextPwd;

  @NonNull
  public final AppCompatImageView btnPasswordShow;

  @NonNull
  public final PasswordStrengthView pwdStrengthView;

  @NonNull
  public final TextView tvPwdStrength;

  @NonNull
  public final TextView tvPwdRequirement;

  @NonNull
  public final EditText editTextPwd2;

  @NonNull
  public final AppCompatImageView btnPasswordShow2;

  /**
   * Declared as AppCompatImageView, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView btnConfirm;

  public ActivityChangeOrSettingPhonePassword2Binding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull EditText editTextPwd, @NonNull AppCompatImageView btnPasswordShow, @NonNull PasswordStrengthView pwdStrengthView, @NonNull TextView tvPwdStrength, @NonNull TextView tvPwdRequirement, @NonNull EditText editTextPwd2, @NonNull AppCompatImageView btnPasswordShow2, @NonNull AppCompatImageView btnConfirm) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.editTextPwd = editTextPwd;
    this.btnPasswordShow = btnPasswordShow;
    this.pwdStrengthView = pwdStrengthView;
    this.tvPwdStrength = tvPwdStrength;
    this.tvPwdRequirement = tvPwdRequirement;
    this.editTextPwd2 = editTextPwd2;
    this.btnPasswordShow2 = btnPasswordShow2;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeOrSettingPhonePassword2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeOrSettingPhonePassword2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent only provides layout params; the root is not added to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityChangeOrSettingPhonePassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_change_or_setting_phone_password2, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeOrSettingPhonePassword2Binding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // The nine lookups run in field order; if tvPwdRequirement is absent, the five before it
    // succeed, id is left at R.id.tvPwdRequirement, and editTextPwd2, btnPasswordShow2 and
    // btnConfirm are never searched for.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.editTextPwd;
      EditText editTextPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwd == null) {
        break missingId;
      }

      id = R.id.btnPasswordShow;
      AppCompatImageView btnPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordShow == null) {
        break missingId;
      }

      id = R.id.pwdStrengthView;
      // The result is assigned as PasswordStrengthView, so a view of an unrelated class under this
      // ID throws ClassCastException instead of counting as missing.
      PasswordStrengthView pwdStrengthView = ViewBindings.findChildViewById(rootView, id);
      if (pwdStrengthView == null) {
        break missingId;
      }

      id = R.id.tvPwdStrength;
      TextView tvPwdStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdStrength == null) {
        break missingId;
      }

      id = R.id.tvPwdRequirement;
      TextView tvPwdRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdRequirement == null) {
        break missingId;
      }

      id = R.id.editTextPwd2;
      EditText editTextPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwd2 == null) {
        break missingId;
      }

      id = R.id.btnPasswordShow2;
      AppCompatImageView btnPasswordShow2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordShow2 == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when all nine are found; the root must be an EboThemeLayout for the cast.
      return new ActivityChangeOrSettingPhonePassword2Binding((EboThemeLayout) rootView, backIv, editTextPwd, btnPasswordShow, pwdStrengthView, tvPwdStrength, tvPwdRequirement, editTextPwd2, btnPasswordShow2, btnConfirm);
    }
    // id still names the failed lookup, so the message identifies that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
