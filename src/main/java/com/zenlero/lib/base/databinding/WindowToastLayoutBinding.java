/*
 * Turns the window message layout into typed view references: inflate reads the layout, attaches
 * it when asked, and hands the root to bind. bind looks up the one required child, the text view,
 * and wraps it with the root. When that child is missing, it throws an error naming the missing
 * ID.
 */
package com.zenlero.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.lib.base.R;

/**
 * Binding for window_toast_layout, the window message view: a rounded background holding one text.
 */
public final class WindowToastLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout mLinearLayout;

  public WindowToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull LinearLayout mLinearLayout) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.mLinearLayout = mLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added below instead, so bind always gets the
    // layout's own root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.window_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowToastLayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The same LinearLayout serves as both rootView and mLinearLayout. The cast assumes the
      // layout's root is a LinearLayout.
      LinearLayout mLinearLayout = (LinearLayout) rootView;

      return new WindowToastLayoutBinding((LinearLayout) rootView, contentTv, mLinearLayout);
    }
    // getResourceName turns the numeric ID into its readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
