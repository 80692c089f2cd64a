/*
 * Inflates activity_edit_name and binds four required children under an EboThemeLayout root: the
 * AppCompatImageView backIv, the EditText editText and the TextViews okBt and titleTv. The one-
 * and two-argument inflate overloads delegate to the three-argument one, which inflates and then
 * calls bind, so every path fails the same way when a child is missing.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_edit_name. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityEditNameBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView okBt;

  @NonNull
  public final TextView titleTv;

  public ActivityEditNameBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull EditText editText, @NonNull TextView okBt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.editText = editText;
    this.okBt = okBt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Never attaches to parent; parent is used only for the root's layout params.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out of the labeled block it still
    // holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if backIv and titleTv were both
      // absent, the message names only backIv.
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.okBt;
      TextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root cast throws ClassCastException for a
      // view that is not an EboThemeLayout.
      return new ActivityEditNameBinding((EboThemeLayout) rootView, backIv, editText, okBt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
