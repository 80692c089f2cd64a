package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.view.DeviceListLayout;
import com.velrovo.ebocode.custom.view.ShadowView;
import com.zenlero.ebo.intl.R;

/**
 * Binds one device authorization row; the root must be a DeviceListLayout.
 */
public final class DeviceAuthorizationItemBinding implements ViewBinding {
  @NonNull
  public final DeviceListLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatImageView selectIv;

  @NonNull
  public final AppCompatImageView splashIv;

  @NonNull
  public final TextView textProTv;

  public DeviceAuthorizationItemBinding(@NonNull DeviceListLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull AppCompatImageView iconIv,
      @NonNull AppCompatImageView selectIv, @NonNull AppCompatImageView splashIv,
      @NonNull TextView textProTv) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.iconIv = iconIv;
    this.selectIv = selectIv;
    this.splashIv = splashIv;
    this.textProTv = textProTv;
  }

  @NonNull
  public static DeviceAuthorizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent supplies layout params only. The caller must attach the returned root itself.
    View rootView = inflater.inflate(R.layout.device_authorization_item, parent, false);
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cardView;
      // cardView is checked but never stored, so the layout must still contain it.
      ShadowView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      // The iconIv, selectIv and textProTv fields come from the ids icon, select and text_pro.
      // icon is taken from androidx.loader's R class.
      id = androidx.loader.R.id.icon;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // This cast comes after three lookups. A missing child among those is reported before a
      // wrong root type raises ClassCastException.
      DeviceListLayout listLayout = (DeviceListLayout) rootView;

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

      return new DeviceAuthorizationItemBinding(listLayout, deviceNameTv, iconIv,
          selectIv, splashIv, textProTv);
    }
    // id holds the first missing view's id here, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
