/*
 * Turns the activity_user_change_phone layout into a holder of its root and six child views: a
 * back image, a send-code text, code and phone edit fields, an OK text and a number text. Every
 * inflate overload ends in the three-argument form, which inflates the layout and passes the root
 * to bind. bind looks up each child by ID in a fixed order and either builds the holder or throws,
 * naming the first ID it could not find. The fields are final, and getRoot returns the same root
 * the holder was built with.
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
 * Binding for activity_user_change_phone. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityUserChangePhoneBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView sendCodeView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView okBt;

  @NonNull
  public final TextView textNum;

  /**
   * Stores the views exactly as given and runs no lookups or checks, so any caller other than bind
   * has to pass the matching views itself.
   */
  public ActivityUserChangePhoneBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView sendCodeView, @NonNull EditText codeEditText, @NonNull EditText phoneEditText, @NonNull TextView okBt, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.sendCodeView = sendCodeView;
    this.codeEditText = codeEditText;
    this.phoneEditText = phoneEditText;
    this.okBt = okBt;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityUserChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; the addView below
    // does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChangePhoneBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the throw, so the return is reached only after
    // all six lookups succeed. Checks run in the order below, so when several views are missing
    // only the first one checked is reported.
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches below rootView, not rootView itself.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      TextView sendCodeView = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeView == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.okBt;
      TextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // The cast expects the layout's root to be an EboThemeLayout; any other root type fails here
      // with ClassCastException instead of taking the missing-view path.
      return new ActivityUserChangePhoneBinding((EboThemeLayout) rootView, backIv, sendCodeView, codeEditText, phoneEditText, okBt, textNum);
    }
    // For example, if backIv and btnSendCode are found but editCode is not, id is R.id.editCode
    // here, and the message ends with that resource's full name in package:id/editCode form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
