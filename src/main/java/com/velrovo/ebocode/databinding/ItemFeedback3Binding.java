/*
 * Binds the item_feedback3 layout and exposes its FrameLayout root and two image views. inflate
 * creates the tree and delegates to bind, which either finds both children or throws naming the
 * first absent one.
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
 * Binding for item_feedback3. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ItemFeedback3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageIv;

  @NonNull
  public final AppCompatImageView videoIv;

  /**
   * Assigns without checks; only bind verifies that each view was found.
   */
  public ItemFeedback3Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageIv, @NonNull AppCompatImageView videoIv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedback3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedback3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Equivalent to the three-argument form with attachToParent false: the root gets layout params
    // from parent but stays detached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemFeedback3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent.
    View root = inflater.inflate(R.layout.item_feedback3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedback3Binding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.imageIv;
      AppCompatImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      // Reached only after imageIv was found; if both views are absent, the error names imageIv
      // because it is checked first.
      id = R.id.videoIv;
      AppCompatImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if the layout root is another
      // class.
      return new ItemFeedback3Binding((FrameLayout) rootView, imageIv, videoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
