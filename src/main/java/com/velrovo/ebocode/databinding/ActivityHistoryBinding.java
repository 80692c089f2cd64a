/*
 * Binds the activity_history layout. inflate always inflates detached, attaches the view to a
 * parent only when asked, and then calls bind. bind finds 10 child views by ID in a fixed order
 * and returns a binding only when every one is present; otherwise it throws with the first missing
 * ID's resource name. After bind, getRoot returns the root as an EboThemeLayout.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_history. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to EboThemeLayout once every child lookup has succeeded.
   */
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final TextView timeTv;

  public ActivityHistoryBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView typeTv, @NonNull LinearLayout deviceLayout, @NonNull TextView deviceNameTv, @NonNull TextView contentTv, @NonNull LinearLayout imageLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout contactLayout, @NonNull TextView contactTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.typeTv = typeTv;
    this.deviceLayout = deviceLayout;
    this.deviceNameTv = deviceNameTv;
    this.contentTv = contentTv;
    this.imageLayout = imageLayout;
    this.recyclerView = recyclerView;
    this.contactLayout = contactLayout;
    this.contactTv = contactTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent supplies layout parameters only; the view is not attached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than the parent, so bind
    // gets the right view.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // A true flag with a null parent fails in addView, because no null check comes first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks to the throw below; the block itself only ever exits through the
    // return.
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches below rootView's children, not rootView itself; a non-ViewGroup
      // root makes backIv the first and reported failure.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      LinearLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.contactTv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast fails with ClassCastException if the layout
      // root is not an EboThemeLayout.
      return new ActivityHistoryBinding((EboThemeLayout) rootView, backIv, typeTv, deviceLayout, deviceNameTv, contentTv, imageLayout, recyclerView, contactLayout, contactTv, timeTv);
    }
    // The id left over from the failed step becomes a package:type/entry name, such as the one for
    // timeTv if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
