/*
 * Binds the item_feedback2 layout to a FrameLayout root and four children. inflate builds the tree
 * under an optional parent, and bind looks the children up in order, throwing on the first one
 * missing before it constructs the holder.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for item_feedback2. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ItemFeedback2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageFoot;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageView delimg;

  /**
   * Typed as plain View, so any view class at delimgBt satisfies bind, and callers get only View
   * members from it.
   */
  @NonNull
  public final View delimgBt;

  public ItemFeedback2Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageFoot, @NonNull TextView duration, @NonNull AppCompatImageView delimg, @NonNull View delimgBt) {
    this.rootView = rootView;
    this.imageFoot = imageFoot;
    this.duration = duration;
    this.delimg = delimg;
    this.delimgBt = delimgBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedback2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives the root layout params generated by parent but never attaches it; this is the same as
   * the three-argument form with false.
   */
  @NonNull
  public static ItemFeedback2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemFeedback2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root, which bind then
    // casts to FrameLayout.
    View root = inflater.inflate(R.layout.item_feedback2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedback2Binding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      // imageFoot is checked first, so when several children are missing the message names the
      // earliest in the order imageFoot, duration, delimg, delimgBt.
      id = R.id.imageFoot;
      AppCompatImageView imageFoot = ViewBindings.findChildViewById(rootView, id);
      if (imageFoot == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.delimg;
      AppCompatImageView delimg = ViewBindings.findChildViewById(rootView, id);
      if (delimg == null) {
        break missingId;
      }

      id = R.id.delimgBt;
      View delimgBt = ViewBindings.findChildViewById(rootView, id);
      if (delimgBt == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a FrameLayout, otherwise
      // ClassCastException.
      return new ItemFeedback2Binding((FrameLayout) rootView, imageFoot, duration, delimg, delimgBt);
    }
    // id still holds the ID that failed, for example R.id.delimg when only delimg is absent, so
    // that view's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
