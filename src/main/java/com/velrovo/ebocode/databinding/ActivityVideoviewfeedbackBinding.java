/*
 * Wraps the activity_videoviewfeedback layout, whose root is a FrameLayout, as a holder of a
 * platform VideoView, a loading view and a back image. Every inflate overload reaches the
 * three-argument form, which inflates the layout and calls bind. bind checks the three IDs in
 * order and returns the holder, or throws with the resource name of the first one missing.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_videoviewfeedback. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityVideoviewfeedbackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VideoView videoView;

  /**
   * Typed as a plain View, so the layout may use any view type for this ID.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * Assigns the views as given; bind is the path that ensures they are non-null.
   */
  public ActivityVideoviewfeedbackBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoView, @NonNull View loadingView, @NonNull AppCompatImageView backIv) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.loadingView = loadingView;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoviewfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoviewfeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityVideoviewfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; the addView below attaches the
    // root and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_videoviewfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoviewfeedbackBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Any failed check breaks out past the return to the throw, so a holder is built only when
    // videoView, loadingView and backIv are all found.
    missingId: {
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityVideoviewfeedbackBinding((FrameLayout) rootView, videoView, loadingView, backIv);
    }
    // For example, a layout without loadingView breaks at the second check, so the message names
    // loadingView and backIv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
