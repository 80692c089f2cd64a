package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Both views come from the caller. Nothing here checks that splashIv lies inside rootView.
 */
public final class ActySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView splashIv;

  public ActySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView splashIv) {
    this.rootView = rootView;
    this.splashIv = splashIv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
