/*
 * Holds the FrameLayout root of dialog_invite_accepted_tips with its got-it button and content
 * text as final fields set by the constructor. Nothing here inflates or looks up views, and
 * getRoot hands back the stored root.
 */
package com.velrovo.ebocode.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_invite_accepted_tips; InviteAcceptedTipsBindingFactory looks the views up. tvContent is the view with id tipsContentTv.
 */
public final class DialogInviteAcceptedTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView gotItBt;

  @NonNull
  public final TextView tvContent;

  public DialogInviteAcceptedTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView gotItBt, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.gotItBt = gotItBt;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

