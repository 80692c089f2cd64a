package com.velrovo.ebocode.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_invite_tips; InviteTipsBindingFactory looks the views up. contentTv is the view with id tipsContentTv.
 */
public final class DialogInviteTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView gotItBt;

  @NonNull
  public final TextView contentTv;

  public DialogInviteTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView gotItBt, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.gotItBt = gotItBt;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

