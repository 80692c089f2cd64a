/*
 * Inflates video_type_content, a layout whose root is a merge tag, straight into a caller's parent
 * and binds seven required views found under that parent. A merge layout has no root of its own,
 * so the binding's root is the parent passed in, and every inflate path attaches. bind checks the
 * IDs in a fixed order and throws, naming the first one it cannot find.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for video_type_content (merged into VideoTypeLayout): all files, screenshots and auto-shooting with their selection marks, and the background image.
 */
public final class VideoTypeContentBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent the content was merged into, not a view from the
   * layout file.
   */
  @NonNull
  public final View rootView;

  /**
   * Bound from R.id.allIv, so an error for this view names allIv and not this field. The same
   * split applies to mBgImage (appBg), mAutoShootingSelected (autoShootingIv) and
   * mScreenshotSelected (screenshotIv).
   */
  @NonNull
  public final View mAllFilesSelected;

  @NonNull
  public final AppCompatImageView mBgImage;

  @NonNull
  public final View mAutoShootingSelected;

  @NonNull
  public final LinearLayoutCompat mAllFilesLayout;

  @NonNull
  public final LinearLayoutCompat mAutoShootingLayout;

  @NonNull
  public final LinearLayoutCompat mScreenshotLayout;

  @NonNull
  public final View mScreenshotSelected;

  public VideoTypeContentBinding(@NonNull View rootView, @NonNull View mAllFilesSelected, @NonNull AppCompatImageView mBgImage, @NonNull View mAutoShootingSelected, @NonNull LinearLayoutCompat mAllFilesLayout, @NonNull LinearLayoutCompat mAutoShootingLayout, @NonNull LinearLayoutCompat mScreenshotLayout, @NonNull View mScreenshotSelected) {
    this.rootView = rootView;
    this.mAllFilesSelected = mAllFilesSelected;
    this.mBgImage = mBgImage;
    this.mAutoShootingSelected = mAutoShootingSelected;
    this.mAllFilesLayout = mAllFilesLayout;
    this.mAutoShootingLayout = mAutoShootingLayout;
    this.mScreenshotLayout = mScreenshotLayout;
    this.mScreenshotSelected = mScreenshotSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout's root is a merge tag, so its views always go into parent. */
  @NonNull
  public static VideoTypeContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument LayoutInflater.inflate attaches to parent. The view it returns is
    // discarded, and parent itself is bound.
    inflater.inflate(R.layout.video_type_content, parent);
    return bind(parent);
  }

  /**
   * attachToParent is ignored, so this overload always attaches to parent even when false is
   * passed.
   */
  @NonNull
  public static VideoTypeContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent);
  }

  @NonNull
  public static VideoTypeContentBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // For example, if appBg is absent but allIv exists, the first lookup passes and id becomes
    // R.id.appBg. The message then names appBg, not mBgImage.
    missingId: {
      id = R.id.allIv;
      View mAllFilesSelected = ViewBindings.findChildViewById(rootView, id);
      if (mAllFilesSelected == null) {
        break missingId;
      }

      id = R.id.appBg;
      AppCompatImageView mBgImage = ViewBindings.findChildViewById(rootView, id);
      if (mBgImage == null) {
        break missingId;
      }

      id = R.id.autoShootingIv;
      View mAutoShootingSelected = ViewBindings.findChildViewById(rootView, id);
      if (mAutoShootingSelected == null) {
        break missingId;
      }

      id = R.id.mAllFilesLayout;
      LinearLayoutCompat mAllFilesLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAllFilesLayout == null) {
        break missingId;
      }

      id = R.id.mAutoShootingLayout;
      LinearLayoutCompat mAutoShootingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAutoShootingLayout == null) {
        break missingId;
      }

      id = R.id.mScreenshotLayout;
      LinearLayoutCompat mScreenshotLayout = ViewBindings.findChildViewById(rootView, id);
      if (mScreenshotLayout == null) {
        break missingId;
      }

      id = R.id.screenshotIv;
      View mScreenshotSelected = ViewBindings.findChildViewById(rootView, id);
      if (mScreenshotSelected == null) {
        break missingId;
      }

      // There is no cast here: rootView is stored as given, so bind accepts any View as the root.
      return new VideoTypeContentBinding(rootView, mAllFilesSelected, mBgImage, mAutoShootingSelected, mAllFilesLayout, mAutoShootingLayout, mScreenshotLayout, mScreenshotSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
