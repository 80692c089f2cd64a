package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.velrovo.ebocode.custom.view.ShadowView;
import com.zenlero.ebo.intl.R;

/**
 * Binds the personal info screen. Fourteen child views are kept, and four more are looked up only
 * to require that the layout has them.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final AppCompatImageView portraitIv;

  @NonNull
  public final TextView regionValueTv;

  @NonNull
  public final AppCompatImageView registerTipsIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userIdTv;

  public ActivityPersonalInfoBinding(@NonNull EboThemeLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull LinearLayout emailLayout,
      @NonNull TextView emailTv, @NonNull LinearLayout genderLayout, @NonNull TextView genderTv,
      @NonNull LinearLayout nameLayout, @NonNull TextView nickNameTv,
      @NonNull LinearLayout phoneLayout, @NonNull TextView phoneTv,
      @NonNull AppCompatImageView portraitIv, @NonNull TextView regionValueTv,
      @NonNull AppCompatImageView registerTipsIv, @NonNull TextView titleTv,
      @NonNull TextView userIdTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.emailLayout = emailLayout;
    this.emailTv = emailTv;
    this.genderLayout = genderLayout;
    this.genderTv = genderTv;
    this.nameLayout = nameLayout;
    this.nickNameTv = nickNameTv;
    this.phoneLayout = phoneLayout;
    this.phoneTv = phoneTv;
    this.portraitIv = portraitIv;
    this.regionValueTv = regionValueTv;
    this.registerTipsIv = registerTipsIv;
    this.titleTv = titleTv;
    this.userIdTv = userIdTv;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are not applied until the caller
    // attaches it with its own params.
    View rootView = inflater.inflate(R.layout.activity_personal_info, null, false);
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.backIv;
      // Lookups run in this fixed order. When several views are missing, only the first in this
      // order is reported.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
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

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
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

      id = R.id.portraitIv;
      AppCompatImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
      if (portraitIv == null) {
        break missingId;
      }

      // portraitTv is checked and then dropped. Taking it out of the layout makes inflation throw
      // even though no field uses it.
      id = R.id.portraitTv;
      TextView portraitTv = ViewBindings.findChildViewById(rootView, id);
      if (portraitTv == null) {
        break missingId;
      }

      // pwLayoutXian, userCardView and userRegisterTv are likewise required but not kept.
      id = R.id.pwLayoutXian;
      View pwLayoutXian = ViewBindings.findChildViewById(rootView, id);
      if (pwLayoutXian == null) {
        break missingId;
      }

      id = R.id.regionValueTv;
      TextView regionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (regionValueTv == null) {
        break missingId;
      }

      id = R.id.registerTipsIv;
      AppCompatImageView registerTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (registerTipsIv == null) {
        break missingId;
      }

      // titleTv is found by the title id from androidx.loader's R class, so the layout must use
      // that id.
      id = androidx.loader.R.id.title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userCardView;
      // A child of another type with this id throws ClassCastException here, because the generic
      // result is cast on assignment.
      ShadowView userCardView = ViewBindings.findChildViewById(rootView, id);
      if (userCardView == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.userRegisterTv;
      TextView userRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (userRegisterTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an EboThemeLayout. Argument order must match
      // the constructor, since many neighbours share a type.
      return new ActivityPersonalInfoBinding((EboThemeLayout) rootView, backIv, emailLayout,
          emailTv, genderLayout, genderTv, nameLayout, nickNameTv, phoneLayout, phoneTv, portraitIv,
          regionValueTv, registerTipsIv, titleTv, userIdTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
