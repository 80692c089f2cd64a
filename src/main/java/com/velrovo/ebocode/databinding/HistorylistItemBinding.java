/*
 * Maps historylist_item to typed fields: four text views under a LinearLayout root. The shorter
 * inflate overloads both delegate to the three-argument one. That overload inflates detached,
 * attaches to parent only on request, and calls bind to find each text view by ID.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for historylist_item. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class HistorylistItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView addtime;

  public HistorylistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView typeName, @NonNull TextView deviceName, @NonNull TextView reason, @NonNull TextView addtime) {
    this.rootView = rootView;
    this.typeName = typeName;
    this.deviceName = deviceName;
    this.reason = reason;
    this.addtime = addtime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Uses parent only for layout params and never attaches, leaving the caller to add the row.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static HistorylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.historylist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorylistItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // The first ID not found stops the search; if reason and addtime are both absent, only reason
    // is named.
    missingId: {
      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.addtime;
      TextView addtime = ViewBindings.findChildViewById(rootView, id);
      if (addtime == null) {
        break missingId;
      }

      // Requires the item root to be a LinearLayout for the cast.
      return new HistorylistItemBinding((LinearLayout) rootView, typeName, deviceName, reason, addtime);
    }
    // Reachable only through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
