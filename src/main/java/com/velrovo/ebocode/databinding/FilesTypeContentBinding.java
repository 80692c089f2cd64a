/*
 * Wraps the views of a merged layout so callers reach them as typed fields. inflate adds the
 * layout's children straight into the given parent and then binds that parent, so the binding's
 * root is the caller's container rather than a view of its own. bind looks up eight IDs in a fixed
 * order and either builds the binding with all of them or throws with the name of the first one
 * absent.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for files_type_content (merged into FileTypeLayout): the picture and video choices with their counts, the background image and the disabling cover bgView.
 */
public final class FilesTypeContentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the parent container itself, since the
   * merged layout brings no root view of its own.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView appBg;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView numPicTv;

  @NonNull
  public final TextView numVideoTv;

  @NonNull
  public final AppCompatImageView typePicIv;

  @NonNull
  public final ConstraintLayout typePicLayout;

  @NonNull
  public final AppCompatImageView typeVideoIv;

  @NonNull
  public final ConstraintLayout typeVideoLayout;

  /**
   * Takes views already found by bind and does no checks of its own, so code building it directly
   * must pass views that belong to this layout.
   */
  public FilesTypeContentBinding(@NonNull View rootView, @NonNull AppCompatImageView appBg, @NonNull View bgView, @NonNull TextView numPicTv, @NonNull TextView numVideoTv, @NonNull AppCompatImageView typePicIv, @NonNull ConstraintLayout typePicLayout, @NonNull AppCompatImageView typeVideoIv, @NonNull ConstraintLayout typeVideoLayout) {
    this.rootView = rootView;
    this.appBg = appBg;
    this.bgView = bgView;
    this.numPicTv = numPicTv;
    this.numVideoTv = numVideoTv;
    this.typePicIv = typePicIv;
    this.typePicLayout = typePicLayout;
    this.typeVideoIv = typeVideoIv;
    this.typeVideoLayout = typeVideoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout's root is a merge tag, so its views always go into parent. */
  @NonNull
  public static FilesTypeContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The views are added to parent before the lookup so that bind(parent) can find them under it;
    // doing the two steps in the other order would make the first lookup fail.
    inflater.inflate(R.layout.files_type_content, parent);
    return bind(parent);
  }

  @NonNull
  public static FilesTypeContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is ignored because a merged layout cannot be inflated without attaching, so
    // both overloads attach.
    return inflate(inflater, parent);
  }

  @NonNull
  public static FilesTypeContentBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Lookups run in a fixed order and stop at the first absence, so if both typePicIv and
    // typeVideoIv are missing, only typePicIv is reported.
    missingId: {
      id = R.id.appBg;
      AppCompatImageView appBg = ViewBindings.findChildViewById(rootView, id);
      if (appBg == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.numPicTv;
      TextView numPicTv = ViewBindings.findChildViewById(rootView, id);
      if (numPicTv == null) {
        break missingId;
      }

      id = R.id.numVideoTv;
      TextView numVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (numVideoTv == null) {
        break missingId;
      }

      id = R.id.typePicIv;
      AppCompatImageView typePicIv = ViewBindings.findChildViewById(rootView, id);
      if (typePicIv == null) {
        break missingId;
      }

      id = R.id.typePicLayout;
      ConstraintLayout typePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (typePicLayout == null) {
        break missingId;
      }

      id = R.id.typeVideoIv;
      AppCompatImageView typeVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (typeVideoIv == null) {
        break missingId;
      }

      id = R.id.typeVideoLayout;
      ConstraintLayout typeVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeVideoLayout == null) {
        break missingId;
      }

      return new FilesTypeContentBinding(rootView, appBg, bgView, numPicTv, numVideoTv, typePicIv, typePicLayout, typeVideoIv, typeVideoLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
