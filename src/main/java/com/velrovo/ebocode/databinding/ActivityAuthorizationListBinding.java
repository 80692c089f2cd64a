/*
 * Gives typed access to the activity_authorization_list layout: an EboThemeLayout root holding an
 * AppCompatImageView, a RecyclerView and a LinearLayout named emptyView. Three inflate overloads
 * narrow to the one that builds the tree, and that one hands the root to bind for the ID lookups
 * and construction. The binding does not decide whether the list or emptyView is shown; callers do
 * that through the fields.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_authorization_list. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityAuthorizationListBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyView;

  public ActivityAuthorizationListBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Lets the parent supply layout params without attaching the root to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityAuthorizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the returned view is the layout root, the type bind casts to; the flag is
    // handled by the addView below.
    View root = inflater.inflate(R.layout.activity_authorization_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationListBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Lookups go backIv, recyclerView, emptyView, and the first null stops the rest, so with no
    // recyclerView, emptyView is never searched for.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not an EboThemeLayout throws
      // ClassCastException here.
      return new ActivityAuthorizationListBinding((EboThemeLayout) rootView, backIv, recyclerView, emptyView);
    }
    // getResourceName renders the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
