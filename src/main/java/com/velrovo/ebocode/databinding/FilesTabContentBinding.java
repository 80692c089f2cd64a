/*
 * Binds the merge layout files_tab_content: three text views, each paired with a plain view, plus
 * a separate bgView. inflate puts the views into parent and binds against it, so the binding's
 * root is parent; bind needs all seven IDs and throws at the first missing one.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for files_tab_content (merged into FileTabLayout): the robot, downloaded and liked tabs with their indicators, and the disabling cover bgView.
 */
public final class FilesTabContentBinding implements ViewBinding {
  /**
   * Set to the view bind was given; for a binding built by inflate, this is the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View downIv;

  @NonNull
  public final TextView downTv;

  @NonNull
  public final View likeIv;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final View robotIv;

  @NonNull
  public final TextView robotTv;

  public FilesTabContentBinding(@NonNull View rootView, @NonNull View bgView, @NonNull View downIv, @NonNull TextView downTv, @NonNull View likeIv, @NonNull TextView likeTv, @NonNull View robotIv, @NonNull TextView robotTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.downIv = downIv;
    this.downTv = downTv;
    this.likeIv = likeIv;
    this.likeTv = likeTv;
    this.robotIv = robotIv;
    this.robotTv = robotTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout's root is a merge tag, so its views always go into parent. */
  @NonNull
  public static FilesTabContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The inflater's own return value, parent, is not used; the binding is built by searching
    // parent for the views just added.
    inflater.inflate(R.layout.files_tab_content, parent);
    return bind(parent);
  }

  @NonNull
  public static FilesTabContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is ignored because a merge layout must attach; passing false still inserts
    // the views.
    return inflate(inflater, parent);
  }

  @NonNull
  public static FilesTabContentBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.bgView;
      // bind searches parent's existing children too; if an earlier child of parent already has ID
      // bgView, that view is bound instead of the one from this layout.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.downIv;
      // downIv, likeIv and robotIv are bound as plain View, so their class in the layout can
      // change without touching this code.
      View downIv = ViewBindings.findChildViewById(rootView, id);
      if (downIv == null) {
        break missingId;
      }

      id = R.id.downTv;
      TextView downTv = ViewBindings.findChildViewById(rootView, id);
      if (downTv == null) {
        break missingId;
      }

      id = R.id.likeIv;
      View likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.likeTv;
      TextView likeTv = ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.robotIv;
      View robotIv = ViewBindings.findChildViewById(rootView, id);
      if (robotIv == null) {
        break missingId;
      }

      id = R.id.robotTv;
      TextView robotTv = ViewBindings.findChildViewById(rootView, id);
      if (robotTv == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null, so no field is null.
      return new FilesTabContentBinding(rootView, bgView, downIv, downTv, likeIv, likeTv, robotIv, robotTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
