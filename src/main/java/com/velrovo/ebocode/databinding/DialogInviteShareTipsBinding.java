/*
 * Holds the FrameLayout root of dialog_invite_share_tips with a cancel image, a got-it button and
 * two texts as final fields, assigned once in the constructor. Nothing here inflates or searches
 * the layout, and getRoot returns the stored root.
 */
package com.velrovo.ebocode.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_invite_share_tips; InviteShareTipsBindingFactory looks the views up. contentTv is the view with id tipsContentTv, textView the header with id titleTv.
 */
public final class DialogInviteShareTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cancelIv;

  @NonNull
  public final TextView gotItBt;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are stored in order without checks, so passing contentTv and textView in swapped
   * positions silently swaps the two fields.
   */
  public DialogInviteShareTipsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView cancelIv, @NonNull TextView gotItBt, @NonNull TextView contentTv, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.gotItBt = gotItBt;
    this.contentTv = contentTv;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

