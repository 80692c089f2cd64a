/*
 * Wraps the inflated activity_qa_details view tree in an object that holds its root and its two
 * named children, the back image and the web view, as typed final fields. inflate builds the tree
 * from the layout and hands it to bind, which looks up each child by ID and then either constructs
 * the binding or throws. Callers that already hold an inflated root can call bind directly and get
 * the same checks.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.appcompat.widget.AppCompatImageView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_qa_details. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityQaDetailsBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views as given, with no lookups or null checks; bind is the path that finds them
   * first and refuses to build the binding if one is absent.
   */
  public ActivityQaDetailsBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    // Returns the view bind received, which is the layout's own top view and not the parent passed
    // to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityQaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passes false for attaching, so the parent only supplies layout params for the root and the
    // root is not added to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityQaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the returned view is the layout root
    // that bind casts, not the parent; the manual addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_qa_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaDetailsBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast needs the layout's top view to
      // be an EboThemeLayout, or bind throws ClassCastException instead of the exception below.
      return new ActivityQaDetailsBinding((EboThemeLayout) rootView, backIv, webView);
    }
    // Example: if backIv is found but webView is not, id still holds R.id.webView, so the message
    // ends with that ID's full name in package:id/webView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
