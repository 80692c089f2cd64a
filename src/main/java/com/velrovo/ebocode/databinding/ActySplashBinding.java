/*
 * Wraps the acty_splash layout, a ConstraintLayout root and its splashIv image. Inflation goes
 * through the three-argument inflate, which never lets the inflater attach, and bind then checks
 * that splashIv exists.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for acty_splash: the splash background with its centered image.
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

  /**
   * Narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; the root is added below when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.acty_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActySplashBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block, so a missing splashIv breaks out to the shared error code below.
    missingId: {
      id = R.id.splashIv;
      AppCompatImageView splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActySplashBinding((ConstraintLayout) rootView, splashIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
