/*
 * Holds typed references to the four required children of the activity_device_wifi_qr layout and
 * its EboThemeLayout root. inflate creates the layout and passes its root to bind. bind looks up
 * backIv, btnConfirm, imageQrcode and textrcodeHint in that order and throws on the first one that
 * is absent; the constructor runs only after all four are found.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_device_wifi_qr.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityDeviceWifiQrBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatImageView imageQrcode;

  @NonNull
  public final TextView textrcodeHint;

  public ActivityDeviceWifiQrBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull Button btnConfirm, @NonNull AppCompatImageView imageQrcode, @NonNull TextView textrcodeHint) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnConfirm = btnConfirm;
    this.imageQrcode = imageQrcode;
    this.textrcodeHint = textrcodeHint;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceWifiQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityDeviceWifiQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the layout root rather than the parent; bind needs that
    // root for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_device_wifi_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceWifiQrBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The lookup result is cast at this assignment, so a view of another class under this ID
      // fails with a ClassCastException instead of the missing-view error.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imageQrcode;
      AppCompatImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = R.id.textrcodeHint;
      TextView textrcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (textrcodeHint == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root that is not an
      // EboThemeLayout fails at this point.
      return new ActivityDeviceWifiQrBinding((EboThemeLayout) rootView, backIv, btnConfirm, imageQrcode, textrcodeHint);
    }
    // Example: if btnConfirm is absent, id still holds R.id.btnConfirm when the break lands here,
    // and the message ends with id/btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
