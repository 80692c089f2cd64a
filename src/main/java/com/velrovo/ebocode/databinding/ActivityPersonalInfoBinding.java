/*
 * Binds activity_personal_info to typed references: a back button and title, a portrait image, a
 * register tips image, and text views for nickname, gender, user id, region, phone and email, with
 * LinearLayout rows for name, gender, phone and email. The inflate overloads all reach the
 * three-argument one, which inflates detached, optionally adds the root to the parent and calls
 * bind. bind looks the ids up in field order and stops at the first absent one.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_personal_info. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; bind fails with ClassCastException when the layout root is
   * not an EboThemeLayout.
   */
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatImageView portraitIv;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * Found under id nickNameTv; the field and the id differ in capitalisation.
   */
  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView genderTv;

  /**
   * Found under id userIdTv, not under an id named after this field.
   */
  @NonNull
  public final TextView usernameTv;

  /**
   * Found under id regionValueTv.
   */
  @NonNull
  public final TextView regionTv;

  @NonNull
  public final AppCompatImageView registerTipsIv;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailTv;

  public ActivityPersonalInfoBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView titleTv, @NonNull AppCompatImageView portraitIv, @NonNull LinearLayout nameLayout, @NonNull TextView nicknameTv, @NonNull LinearLayout genderLayout, @NonNull TextView genderTv, @NonNull TextView usernameTv, @NonNull TextView regionTv, @NonNull AppCompatImageView registerTipsIv, @NonNull LinearLayout phoneLayout, @NonNull TextView phoneTv, @NonNull LinearLayout emailLayout, @NonNull TextView emailTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.portraitIv = portraitIv;
    this.nameLayout = nameLayout;
    this.nicknameTv = nicknameTv;
    this.genderLayout = genderLayout;
    this.genderTv = genderTv;
    this.usernameTv = usernameTv;
    this.regionTv = regionTv;
    this.registerTipsIv = registerTipsIv;
    this.phoneLayout = phoneLayout;
    this.phoneTv = phoneTv;
    this.emailLayout = emailLayout;
    this.emailTv = emailTv;
  }

  /**
   * The narrowed return type lets callers get the EboThemeLayout without casting.
   */
  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Never attaches, even with a parent; the parent only shapes the root's layout params.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // Attaching by hand after inflate keeps root as the inflated view for bind, whereas
    // attachToRoot true would return the parent instead; this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // If registerTipsIv and emailTv are both absent, the search stops at registerTipsIv, so the
    // error names it and emailTv is never checked.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.portraitIv;
      AppCompatImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
      if (portraitIv == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // On failure, the message names nickNameTv, the id, not nicknameTv, the field.
      id = R.id.nickNameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.genderTv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      id = R.id.regionValueTv;
      TextView regionTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      id = R.id.registerTipsIv;
      AppCompatImageView registerTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (registerTipsIv == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, since several arguments share the
      // TextView or LinearLayout type and a swap would still compile.
      return new ActivityPersonalInfoBinding((EboThemeLayout) rootView, backIv, titleTv, portraitIv, nameLayout, nicknameTv, genderLayout, genderTv, usernameTv, regionTv, registerTipsIv, phoneLayout, phoneTv, emailLayout, emailTv);
    }
    // Reached only through a break; getResourceName expands the id to a full name such as
    // package:id/userIdTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
