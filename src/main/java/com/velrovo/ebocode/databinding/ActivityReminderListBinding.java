/*
 * Wraps the inflated activity_reminder_list tree, exposing its root plus five children: the add
 * and back images, the empty-state Group, the RecyclerView and its SwipeRefreshLayout. inflate
 * builds the tree and passes it to bind, which checks the children one by one and constructs the
 * binding only when all five exist. Code that already has the inflated root may call bind on its
 * own and goes through the same checks.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_reminder_list.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityReminderListBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView addIv;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * A ConstraintLayout Group, fetched by ID like the other children; it is a View in its own right
   * and not a parent of the views it refers to.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ActivityReminderListBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView addIv, @NonNull AppCompatImageView backIv, @NonNull Group emptyGroup, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.backIv = backIv;
    this.emptyGroup = emptyGroup;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    // Returns the layout's own top view as handed to bind, never the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, so bind receives the layout's own root rather
    // than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderListBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Lookups run in a fixed order, addIv, backIv, emptyGroup, recyclerView, swipeRefreshLayout;
    // if several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.addIv;
      AppCompatImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be an EboThemeLayout; bind on another kind of
      // root fails with ClassCastException after all five lookups succeed.
      return new ActivityReminderListBinding((EboThemeLayout) rootView, addIv, backIv, emptyGroup, recyclerView, swipeRefreshLayout);
    }
    // Example: with addIv and backIv present but emptyGroup absent, the break happens while id is
    // R.id.emptyGroup, so the exception names emptyGroup and the later three are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
