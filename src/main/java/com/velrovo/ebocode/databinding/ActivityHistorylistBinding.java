/*
 * Binds the activity_historylist layout. inflate inflates detached, optionally adds the view to a
 * parent, and then calls bind. bind finds four children by ID in order and either constructs the
 * binding or throws naming the first missing ID.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_historylist. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityHistorylistBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * A ConstraintLayout Group is itself a View, so bind finds it by ID like any other child.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView membersRecyclerView;

  /**
   * Stores the five references unchecked; bind is the path that guarantees they are non-null.
   */
  public ActivityHistorylistBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull Group emptyGroup, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView membersRecyclerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.emptyGroup = emptyGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.membersRecyclerView = membersRecyclerView;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistorylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistorylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityHistorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, is returned and bound;
    // attaching, when asked, happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_historylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistorylistBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      // findChildViewById searches below rootView's children only; if rootView is not a ViewGroup
      // it returns null and backIv is reported.
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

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

      // Reached only after all four lookups succeed; the cast fails with ClassCastException if the
      // root is not an EboThemeLayout.
      return new ActivityHistorylistBinding((EboThemeLayout) rootView, backIv, emptyGroup, swipeRefreshLayout, membersRecyclerView);
    }
    // The id of the failed lookup is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
