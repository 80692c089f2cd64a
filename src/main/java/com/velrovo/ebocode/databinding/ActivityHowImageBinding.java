/*
 * Inflates activity_how_image and binds its FrameLayout root together with the one required child,
 * an AppCompatImageView with id imageView. getRoot is typed as FrameLayout, matching the root
 * field, so callers get the container type without a cast.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_how_image. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityHowImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  public ActivityHowImageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passes false for attachToParent, so the root comes back unattached and parent only shapes
    // its layout params.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityHowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false whatever the flag says; addView does any attaching, so the
    // view given to bind is the layout's root, not parent.
    View root = inflater.inflate(R.layout.activity_how_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a FrameLayout or
      // subclass.
      return new ActivityHowImageBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
