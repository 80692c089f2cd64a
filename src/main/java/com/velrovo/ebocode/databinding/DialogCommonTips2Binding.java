package com.velrovo.ebocode.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_common_tips2 (tips with title, text and one button); CommonTips2BindingFactory looks the views up. contentTv is the view with id tipsContentTv.
 */
public final class DialogCommonTips2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView gotItBt;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  public DialogCommonTips2Binding(@NonNull FrameLayout rootView, @NonNull TextView gotItBt, @NonNull TextView contentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.gotItBt = gotItBt;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

