/*
 * Binds the views of the merge layout files_available_content, which have no root of their own and
 * are added straight into a caller's ViewGroup. inflate adds them into parent and then binds
 * against parent, so the returned root is parent itself; bind checks five children and fails on
 * the first one missing.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for files_available_content (merged into RobotAvailableView): the robot's storage bubble with its arrow, free space text, file count and usage bar.
 */
public final class FilesAvailableContentBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, not a view from
   * this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView appBg;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final TextView filesAvailableTv;

  @NonNull
  public final TextView filesCountTv;

  @NonNull
  public final ProgressBar progressBar;

  public FilesAvailableContentBinding(@NonNull View rootView, @NonNull AppCompatImageView appBg, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView filesAvailableTv, @NonNull TextView filesCountTv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBg = appBg;
    this.appCompatImageView = appCompatImageView;
    this.filesAvailableTv = filesAvailableTv;
    this.filesCountTv = filesCountTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout's root is a merge tag, so its views always go into parent. */
  @NonNull
  public static FilesAvailableContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a non-null parent with attachment, which this
    // two-argument form does.
    inflater.inflate(R.layout.files_available_content, parent);
    return bind(parent);
  }

  @NonNull
  public static FilesAvailableContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // The flag is ignored: attaching is the only way to inflate a merge layout, so both overloads
    // behave the same.
    return inflate(inflater, parent);
  }

  @NonNull
  public static FilesAvailableContentBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.appBg;
      AppCompatImageView appBg = ViewBindings.findChildViewById(rootView, id);
      // bind searches every child of parent in order, so a view with ID appBg that parent already
      // held before inflation comes first and is the one bound.
      if (appBg == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.filesAvailableTv;
      TextView filesAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (filesAvailableTv == null) {
        break missingId;
      }

      id = R.id.filesCountTv;
      TextView filesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (filesCountTv == null) {
        break missingId;
      }

      // The field is progressBar but the ID is mProgressBar; a missing bar is reported under
      // mProgressBar.
      id = R.id.mProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No cast of rootView is needed because the field is a plain View.
      return new FilesAvailableContentBinding(rootView, appBg, appCompatImageView, filesAvailableTv, filesCountTv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
