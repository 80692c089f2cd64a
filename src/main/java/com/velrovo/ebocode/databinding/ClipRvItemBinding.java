package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself an image view. The constructor does not require rootView and clipIv to be
 * different views.
 */
public final class ClipRvItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView clipIv;

  public ClipRvItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView clipIv) {
    this.rootView = rootView;
    this.clipIv = clipIv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
