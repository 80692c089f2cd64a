/*
 * inflate creates the about_info_item tree and hands its root to bind, which finds each child by
 * ID in a fixed order and builds the binding. getRoot returns the same top view that also serves
 * as itemView.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for about_info_item.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class AboutInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up: bind casts the root view itself, so itemView and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView rightArrowIv;

  @NonNull
  public final TextView rightTv;

  public AboutInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemView, @NonNull TextView leftTv, @NonNull View line, @NonNull AppCompatImageView rightArrowIv, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.leftTv = leftTv;
    this.line = line;
    this.rightArrowIv = rightArrowIv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching happens just after, and only if asked.
    View root = inflater.inflate(R.layout.about_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutInfoItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      // This cast throws ClassCastException if the given root is not a ConstraintLayout, before
      // any child is looked up.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      // Children are checked in this order, and the first missing one stops the search.
      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rightArrowIv;
      AppCompatImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      return new AboutInfoItemBinding((ConstraintLayout) rootView, itemView, leftTv, line, rightArrowIv, rightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in package:id/name form, of the first child not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
