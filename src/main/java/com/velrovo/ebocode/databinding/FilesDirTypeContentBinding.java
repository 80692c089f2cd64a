/*
 * Binds the merge layout files_dir_type_content, whose views are inflated straight into a caller's
 * ViewGroup, to typed fields for three linear layouts, their indicator views, a background image
 * and one more plain view. inflate attaches the views to parent and binds against parent, so
 * getRoot yields parent. bind resolves eight IDs in order and throws at the first that is absent.
 * Several field names differ from the IDs they come from, so the ID named in an exception may not
 * match the field.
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
 * Binding for files_dir_type_content (merged into FilesDirTypeLayout): all files, screenshots and auto-shooting with their indicators, the background image and the disabling cover.
 */
public final class FilesDirTypeContentBinding implements ViewBinding {
  /**
   * The view given to bind, left uncast; after inflate it is the parent passed in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View mAllFilesIndicator;

  @NonNull
  public final AppCompatImageView backgroundIv;

  @NonNull
  public final View mAutoShootingIndicator;

  @NonNull
  public final View disabledXImg;

  @NonNull
  public final LinearLayoutCompat mAllFilesLayout;

  @NonNull
  public final LinearLayoutCompat mAutoShootingLayout;

  @NonNull
  public final LinearLayoutCompat mScreenshotLayout;

  @NonNull
  public final View mScreenshotIndicator;

  public FilesDirTypeContentBinding(@NonNull View rootView, @NonNull View mAllFilesIndicator, @NonNull AppCompatImageView backgroundIv, @NonNull View mAutoShootingIndicator, @NonNull View disabledXImg, @NonNull LinearLayoutCompat mAllFilesLayout, @NonNull LinearLayoutCompat mAutoShootingLayout, @NonNull LinearLayoutCompat mScreenshotLayout, @NonNull View mScreenshotIndicator) {
    this.rootView = rootView;
    this.mAllFilesIndicator = mAllFilesIndicator;
    this.backgroundIv = backgroundIv;
    this.mAutoShootingIndicator = mAutoShootingIndicator;
    this.disabledXImg = disabledXImg;
    this.mAllFilesLayout = mAllFilesLayout;
    this.mAutoShootingLayout = mAutoShootingLayout;
    this.mScreenshotLayout = mScreenshotLayout;
    this.mScreenshotIndicator = mScreenshotIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout's root is a merge tag, so its views always go into parent. */
  @NonNull
  public static FilesDirTypeContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaches every top-level view of the merge into parent; a null parent makes the inflater
    // throw, since a merge needs a root to attach to.
    inflater.inflate(R.layout.files_dir_type_content, parent);
    return bind(parent);
  }

  @NonNull
  public static FilesDirTypeContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // attachToParent has no effect; calls with false still add the views to parent.
    return inflate(inflater, parent);
  }

  @NonNull
  public static FilesDirTypeContentBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.allIv;
      // Looked up by allIv but stored as mAllFilesIndicator; typed as View, so any view class with
      // this ID is accepted.
      View mAllFilesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mAllFilesIndicator == null) {
        break missingId;
      }

      id = R.id.appBg;
      // Stored as backgroundIv but found by ID appBg, the same ID FilesAvailableContentBinding
      // looks up; if both layouts sit under one parent, bind takes whichever comes first among
      // parent's children.
      AppCompatImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.autoShootingIv;
      View mAutoShootingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mAutoShootingIndicator == null) {
        break missingId;
      }

      id = R.id.bgView;
      // The ID is bgView while the field is disabledXImg; a missing view here is reported as
      // bgView.
      View disabledXImg = ViewBindings.findChildViewById(rootView, id);
      if (disabledXImg == null) {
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
      // screenshotIv is the last check, so it is only reached when the seven before it were all
      // found.
      View mScreenshotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mScreenshotIndicator == null) {
        break missingId;
      }

      return new FilesDirTypeContentBinding(rootView, mAllFilesIndicator, backgroundIv, mAutoShootingIndicator, disabledXImg, mAllFilesLayout, mAutoShootingLayout, mScreenshotLayout, mScreenshotIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
