/*
 * Inflates layout_device_type_item and binds its icon, text_pro and splashIv children to fields.
 * All three inflate overloads end in the three-argument one. That overload always inflates
 * unattached, adds the root to the parent itself when attachToParent is true, and then hands the
 * root to bind. bind can also be called on its own for a view inflated elsewhere. getRoot returns
 * the root typed as ConstraintLayout.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for layout_device_type_item. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class LayoutDeviceTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the view with id text_pro.
   */
  @NonNull
  public final TextView textPro;

  /**
   * Holds the view with id splashIv.
   */
  @NonNull
  public final AppCompatImageView splash;

  public LayoutDeviceTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView textPro, @NonNull AppCompatImageView splash) {
    this.rootView = rootView;
    this.icon = icon;
    this.textPro = textPro;
    this.splash = splash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static LayoutDeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the root's layout_ attributes resolve
    // against parent; the addView below does any attaching.
    View root = inflater.inflate(R.layout.layout_device_type_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the id just tried. The exception therefore
    // names the first missing child in the order icon, text_pro, splashIv, and later ids are never
    // looked up.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_pro;
      TextView textPro = ViewBindings.findChildViewById(rootView, id);
      if (textPro == null) {
        break missingId;
      }

      id = R.id.splashIv;
      AppCompatImageView splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; bind on any other view type throws
      // ClassCastException.
      return new LayoutDeviceTypeItemBinding((ConstraintLayout) rootView, icon, textPro, splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
