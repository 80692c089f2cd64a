/*
 * Maps the activity_choose_image_view layout onto typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up eight child views by ID and hands
 * them, with the root, to the constructor. Every field is final, so a binding keeps the same views
 * for its whole life, and getRoot returns the very FrameLayout that bind received. Callers either
 * inflate a new tree or call bind on one they already inflated; either way the root must be a
 * FrameLayout.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_choose_image_view. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityChooseImageViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final FrameLayout folderLayout;

  @NonNull
  public final ListView folderListView;

  public ActivityChooseImageViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView backIv, @NonNull LinearLayout titleLayout, @NonNull TextView tvTitle, @NonNull AppCompatImageView ivArrow, @NonNull TextView tvDone, @NonNull GridView gridView, @NonNull FrameLayout folderLayout, @NonNull ListView folderListView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.ivArrow = ivArrow;
    this.tvDone = tvDone;
    this.gridView = gridView;
    this.folderLayout = folderLayout;
    this.folderListView = folderListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only so the inflater can build layout params for the root; the root is not
   * added to it.
   */
  @NonNull
  public static ActivityChooseImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityChooseImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and attaching happens below instead. With attachToParent true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_choose_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in field order and stops at the first missing one, so only that ID is
   * named even when several are absent. A view that exists under the ID but has an incompatible
   * class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityChooseImageViewBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.folderLayout;
      FrameLayout folderLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderLayout == null) {
        break missingId;
      }

      id = R.id.folderListView;
      ListView folderListView = ViewBindings.findChildViewById(rootView, id);
      if (folderListView == null) {
        break missingId;
      }

      // Runs only after all eight children were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityChooseImageViewBinding((FrameLayout) rootView, backIv, titleLayout, tvTitle, ivArrow, tvDone, gridView, folderLayout, folderListView);
    }
    // getResourceName returns the package:type/entry form, so a missing folderListView gives a
    // message ending in id/folderListView. The String may share the label's name because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
