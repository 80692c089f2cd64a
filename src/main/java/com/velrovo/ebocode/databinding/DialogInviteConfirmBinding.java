/*
 * Holds the FrameLayout root of dialog_invite_confirm with its content text, title and two answer
 * texts as final fields, each set once by the constructor. No inflation or lookup happens here,
 * and getRoot returns the stored root.
 */
package com.velrovo.ebocode.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_invite_confirm (title, text, no and yes); InviteConfirmBindingFactory looks the views up.
 */
public final class DialogInviteConfirmBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView removeNoTv;

  @NonNull
  public final TextView removeYesTv;

  @NonNull
  public final TextView titleTv;

  public DialogInviteConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTv, @NonNull TextView removeNoTv, @NonNull TextView removeYesTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.removeNoTv = removeNoTv;
    this.removeYesTv = removeYesTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

