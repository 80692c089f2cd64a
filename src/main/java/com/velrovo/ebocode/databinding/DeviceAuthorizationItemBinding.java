/*
 * Gives typed access to one device_authorization_item: a DeviceListLayout root holding a
 * ShadowView card, a device name text, icon, selection and splash images and a text_pro label. All
 * inflate overloads end in the three-argument one, which inflates detached, optionally adds the
 * root to the parent and calls bind. bind checks each child in order and throws on the first
 * absent one.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.velrovo.ebocode.custom.view.DeviceListLayout;
import com.velrovo.ebocode.custom.view.ShadowView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for device_authorization_item. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class DeviceAuthorizationItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; any other root type fails there with ClassCastException.
   */
  @NonNull
  public final DeviceListLayout rootView;

  @NonNull
  public final ShadowView cardView;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * Found under id icon.
   */
  @NonNull
  public final AppCompatImageView iconIv;

  /**
   * Found under id select.
   */
  @NonNull
  public final AppCompatImageView selectIv;

  @NonNull
  public final AppCompatImageView splashIv;

  /**
   * Found under id text_pro.
   */
  @NonNull
  public final TextView textProTv;

  public DeviceAuthorizationItemBinding(@NonNull DeviceListLayout rootView, @NonNull ShadowView cardView, @NonNull TextView deviceNameTv, @NonNull AppCompatImageView iconIv, @NonNull AppCompatImageView selectIv, @NonNull AppCompatImageView splashIv, @NonNull TextView textProTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deviceNameTv = deviceNameTv;
    this.iconIv = iconIv;
    this.selectIv = selectIv;
    this.splashIv = splashIv;
    this.textProTv = textProTv;
  }

  @Override
  @NonNull
  public DeviceListLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAuthorizationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAuthorizationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Does not attach; the parent only informs the root's layout params.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DeviceAuthorizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_authorization_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAuthorizationItemBinding bind(@NonNull View rootView) {
    // After a break, id is the one that failed; with select and text_pro both absent, the search
    // stops at select and the message reports select.
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches only the root's children, so the view with id cardView must sit
      // below the root, not be the root; a root that is not a ViewGroup makes this first lookup
      // fail.
      ShadowView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.select;
      AppCompatImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.splashIv;
      AppCompatImageView splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.text_pro;
      TextView textProTv = ViewBindings.findChildViewById(rootView, id);
      if (textProTv == null) {
        break missingId;
      }

      // The children are passed in constructor order; same-typed arguments would still compile if
      // swapped.
      return new DeviceAuthorizationItemBinding((DeviceListLayout) rootView, cardView, deviceNameTv, iconIv, selectIv, splashIv, textProTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the id's resource name, so it says icon or select rather than iconIv or
    // selectIv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
