/*
 * Wraps the activity_videoplaydouyin layout, whose root is a FrameLayout, as a holder of a
 * SwipeRefreshLayout, a RecyclerView and a back image. Each inflate overload ends in the
 * three-argument form, which inflates the layout and calls bind. bind checks the three IDs in
 * order, list views first, and either returns the holder or throws with the first missing ID's
 * name.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_videoplaydouyin. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityVideoplaydouyinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * Takes the views as given with no checks; only bind guarantees they are present.
   */
  public ActivityVideoplaydouyinBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView membersRecyclerView, @NonNull AppCompatImageView backIv) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.membersRecyclerView = membersRecyclerView;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoplaydouyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoplaydouyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityVideoplaydouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; the addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_videoplaydouyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoplaydouyinBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // A break from any check skips the return and reaches the throw, so a holder exists only when
    // all three lookups succeed.
    missingId: {
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.membersRecyclerView;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      // backIv is checked last here, so a missing back image is reported only when both list views
      // were found.
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityVideoplaydouyinBinding((FrameLayout) rootView, swipeRefreshLayout, membersRecyclerView, backIv);
    }
    // For example, if swipeRefreshLayout is absent, the first check breaks with id still
    // R.id.swipeRefreshLayout, and the other two IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
