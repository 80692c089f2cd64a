package com.velrovo.ebocode.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and its back button. The constructor stores both as given and does
 * no lookup or check.
 */
public final class ActivitySecurityFixedObjectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  public ActivitySecurityFixedObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv) {
    this.rootView = rootView;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
