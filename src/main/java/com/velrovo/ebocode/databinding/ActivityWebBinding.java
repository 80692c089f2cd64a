/*
 * Turns the activity_web layout into a holder of its EboThemeLayout root, a back image stored as
 * btnBack, a title text and a WebView. The inflate overloads all end in the three-argument form,
 * which inflates the layout and hands the root to bind. bind resolves the three children by ID in
 * order and either builds the holder or throws naming the first ID not found.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_web. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views with no checks of its own; bind supplies them only after every lookup
   * succeeds.
   */
  public ActivityWebBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull TextView textTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.textTitle = textTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching is done below
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // A break from any of the three checks skips the return and reaches the throw.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // If the view with this ID is not a WebView, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be an EboThemeLayout, or this cast throws ClassCastException.
      return new ActivityWebBinding((EboThemeLayout) rootView, btnBack, textTitle, webView);
    }
    // For example, if btnBack is found but textTitle is not, id is R.id.textTitle and the message
    // names textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
