/*
 * Inflates activity_edit_layout and keeps its root, cast to EboThemeLayout, with the required
 * FrameLayout found under id layout_fragment. Both inflate overloads go through bind, which checks
 * that single child with a plain if and throws NullPointerException naming the id when it is
 * absent.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_edit_layout: the editor screen's root and the container its fragment is
 * placed in.
 */
public final class ActivityEditLayoutBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout root;

  @NonNull
  public final FrameLayout layoutFragment;

  public ActivityEditLayoutBinding(@NonNull final EboThemeLayout root, @NonNull FrameLayout layoutFragment) {
    this.root = root;
    this.layoutFragment = layoutFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
     // Declared to return View, so code needing the EboThemeLayout type reads the root field
     // directly.
     return root;
  }

  @NonNull
  public static ActivityEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment, if asked for, happens through addView
    // and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.layout_fragment;
    FrameLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
    if (layoutFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the view passed in is not an EboThemeLayout.
    return new ActivityEditLayoutBinding((EboThemeLayout) rootView, layoutFragment);
  }
}
