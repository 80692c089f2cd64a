package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_ad_poster, the pop-up poster of the main screen: poster image, action button, close icon and countdown text. AdPosterBindingFactory looks the views up.
 */
public final class DialogAdPosterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView autoCloseTv;

  @NonNull
  public final AppCompatImageView cancelIv;

  @NonNull
  public final AppCompatImageView posterIv;

  public DialogAdPosterBinding(@NonNull FrameLayout rootView, @NonNull TextView actionTv,
      @NonNull TextView autoCloseTv, @NonNull AppCompatImageView cancelIv, @NonNull AppCompatImageView posterIv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.autoCloseTv = autoCloseTv;
    this.cancelIv = cancelIv;
    this.posterIv = posterIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
