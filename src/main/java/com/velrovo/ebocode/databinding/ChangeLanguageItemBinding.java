/*
 * Wraps an inflated change_language_item layout whose root is a LinearLayout, exposing its name
 * text, check image and the view with id xian as fields. The inflate overloads inflate the layout
 * without attaching it, add it to the parent only when asked, then hand the root to bind. bind
 * looks each child up by ID in a fixed order and builds the binding. getRoot returns that same
 * LinearLayout.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for change_language_item. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ChangeLanguageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatImageView checkIv;

  @NonNull
  public final View xian;

  public ChangeLanguageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv, @NonNull AppCompatImageView checkIv, @NonNull View xian) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.checkIv = checkIv;
    this.xian = xian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params, so the root's layout_* attributes are
    // not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChangeLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; attaching is then done by hand only on request. attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.change_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguageItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Checks run nameTv, checkIv, xian, and the first absent view ends the block, so with both
    // checkIv and xian missing the message names only checkIv.
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      AppCompatImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.xian;
      View xian = ViewBindings.findChildViewById(rootView, id);
      if (xian == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ChangeLanguageItemBinding((LinearLayout) rootView, nameTv, checkIv, xian);
    }
    // The label and this local share the name missingId, which compiles because Java keeps labels
    // in their own namespace. getResourceName turns the int ID into a readable name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
