/*
 * Gives typed, non-null references to the views of the activity_setting layout. Callers either
 * inflate, whose overloads all end in the three-argument form that inflates the layout and then
 * calls bind, or call bind on a view tree they already have. bind looks up each child ID in a
 * fixed order and stops at the first one that is absent, throwing with its name. Otherwise bind
 * casts the root to EboThemeLayout and hands every view to the constructor, which only stores them
 * in final fields.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_setting. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot returns it with its EboThemeLayout type instead of
   * plain View.
   */
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final LinearLayout pwLayout;

  @NonNull
  public final LinearLayout cancellationLayout;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final TextView cacheTv;

  @NonNull
  public final LinearLayout notificationsLayout;

  @NonNull
  public final SwitchCompat mSwitchCompat;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final TextView loginOutBt;

  public ActivitySettingBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull LinearLayout languageLayout, @NonNull LinearLayout pwLayout, @NonNull LinearLayout cancellationLayout, @NonNull LinearLayout clearCacheLayout, @NonNull TextView cacheTv, @NonNull LinearLayout notificationsLayout, @NonNull SwitchCompat mSwitchCompat, @NonNull LinearLayout privacyPolicyLayout, @NonNull TextView loginOutBt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.languageLayout = languageLayout;
    this.pwLayout = pwLayout;
    this.cancellationLayout = cancellationLayout;
    this.clearCacheLayout = clearCacheLayout;
    this.cacheTv = cacheTv;
    this.notificationsLayout = notificationsLayout;
    this.mSwitchCompat = mSwitchCompat;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.loginOutBt = loginOutBt;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root tag's layout_ attributes produce no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // Attaching is done by addView instead, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only a pass through all ten
    // lookups returns. For example, if backIv is found but languageLayout is not, the message
    // names languageLayout and the eight later IDs are never looked up.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.pwLayout;
      LinearLayout pwLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwLayout == null) {
        break missingId;
      }

      id = R.id.cancellationLayout;
      LinearLayout cancellationLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellationLayout == null) {
        break missingId;
      }

      id = R.id.clearCacheLayout;
      LinearLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.cacheTv;
      TextView cacheTv = ViewBindings.findChildViewById(rootView, id);
      if (cacheTv == null) {
        break missingId;
      }

      id = R.id.notificationsLayout;
      LinearLayout notificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLayout == null) {
        break missingId;
      }

      id = R.id.mSwitchCompat;
      SwitchCompat mSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchCompat == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.loginOutBt;
      TextView loginOutBt = ViewBindings.findChildViewById(rootView, id);
      if (loginOutBt == null) {
        break missingId;
      }

      // This cast is the only check of the root's class. A root of any other type throws
      // ClassCastException here, even after all lookups passed.
      return new ActivitySettingBinding((EboThemeLayout) rootView, backIv, languageLayout, pwLayout, cancellationLayout, clearCacheLayout, cacheTv, notificationsLayout, mSwitchCompat, privacyPolicyLayout, loginOutBt);
    }
    // getResourceName renders the numeric ID as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
