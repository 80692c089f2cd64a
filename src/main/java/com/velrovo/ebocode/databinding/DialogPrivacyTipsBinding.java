package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_privacy_tips. PrivacyTipsBindingFactory inflates the layout, checks all of
 * its views and keeps the two buttons and the two document links.
 */
public final class DialogPrivacyTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView agreeBt;

  @NonNull
  public final TextView quitBt;

  @NonNull
  public final TextView titleTv2;

  @NonNull
  public final TextView titleTv3;

  public DialogPrivacyTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView agreeBt,
      @NonNull TextView quitBt, @NonNull TextView titleTv2, @NonNull TextView titleTv3) {
    this.rootView = rootView;
    this.agreeBt = agreeBt;
    this.quitBt = quitBt;
    this.titleTv2 = titleTv2;
    this.titleTv3 = titleTv3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
