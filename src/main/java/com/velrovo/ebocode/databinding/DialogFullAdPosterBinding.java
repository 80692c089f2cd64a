package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_full_ad_poster, the full-screen start ad: ad image (id titleIv), action button and skip/countdown text. FullAdPosterBindingFactory looks the views up.
 */
public final class DialogFullAdPosterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView autoCloseTv;

  @NonNull
  public final AppCompatImageView adIv;

  public DialogFullAdPosterBinding(@NonNull FrameLayout rootView, @NonNull TextView actionTv,
      @NonNull TextView autoCloseTv, @NonNull AppCompatImageView adIv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.autoCloseTv = autoCloseTv;
    this.adIv = adIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
