/*
 * Holds the FrameLayout root of dialog_connect_failed_tips and its agree and quit buttons as final
 * fields, set once in the constructor. This class does no inflation or lookups, and getRoot
 * returns the stored root.
 */
package com.velrovo.ebocode.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_connect_failed_tips; ConnectFailedTipsBindingFactory checks all of its views and keeps the two buttons.
 */
public final class DialogConnectFailedTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView agreeBt;

  @NonNull
  public final TextView quitBt;

  public DialogConnectFailedTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView agreeBt, @NonNull TextView quitBt) {
    this.rootView = rootView;
    this.agreeBt = agreeBt;
    this.quitBt = quitBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

