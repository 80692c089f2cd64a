/*
 * Gives typed access to the eight required children of activity_edit_gender and to its
 * EboThemeLayout root. Each of the three inflate overloads ends in the three-argument form, which
 * inflates, may attach, and then calls bind. bind checks each ID in order and builds the binding
 * only when all of them are found.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_edit_gender. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityEditGenderBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView okBt;

  @NonNull
  public final LinearLayout manLayout;

  @NonNull
  public final AppCompatImageView manIv;

  @NonNull
  public final LinearLayout womanLayout;

  @NonNull
  public final AppCompatImageView womanIv;

  @NonNull
  public final LinearLayout secretLayout;

  @NonNull
  public final AppCompatImageView secretIv;

  /**
   * Stores each reference without checking it; only bind ensures they are non-null.
   */
  public ActivityEditGenderBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView okBt, @NonNull LinearLayout manLayout, @NonNull AppCompatImageView manIv, @NonNull LinearLayout womanLayout, @NonNull AppCompatImageView womanIv, @NonNull LinearLayout secretLayout, @NonNull AppCompatImageView secretIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.okBt = okBt;
    this.manLayout = manLayout;
    this.manIv = manIv;
    this.womanLayout = womanLayout;
    this.womanIv = womanIv;
    this.secretLayout = secretLayout;
    this.secretIv = secretIv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Uses parent only for layout parameters and never attaches, so the caller adds the view to
    // the tree itself.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root, not parent, even when attaching.
    View root = inflater.inflate(R.layout.activity_edit_gender, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGenderBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // A break from any check lands on the code after this block, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.backIv;
      // A view of the wrong class under this ID throws ClassCastException at this assignment
      // instead of breaking out.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.okBt;
      TextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.manLayout;
      LinearLayout manLayout = ViewBindings.findChildViewById(rootView, id);
      if (manLayout == null) {
        break missingId;
      }

      id = R.id.manIv;
      AppCompatImageView manIv = ViewBindings.findChildViewById(rootView, id);
      if (manIv == null) {
        break missingId;
      }

      id = R.id.womanLayout;
      LinearLayout womanLayout = ViewBindings.findChildViewById(rootView, id);
      if (womanLayout == null) {
        break missingId;
      }

      id = R.id.womanIv;
      AppCompatImageView womanIv = ViewBindings.findChildViewById(rootView, id);
      if (womanIv == null) {
        break missingId;
      }

      id = R.id.secretLayout;
      LinearLayout secretLayout = ViewBindings.findChildViewById(rootView, id);
      if (secretLayout == null) {
        break missingId;
      }

      id = R.id.secretIv;
      AppCompatImageView secretIv = ViewBindings.findChildViewById(rootView, id);
      if (secretIv == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root of the wrong class
      // throws here.
      return new ActivityEditGenderBinding((EboThemeLayout) rootView, backIv, okBt, manLayout, manIv, womanLayout, womanIv, secretLayout, secretIv);
    }
    // For a missing manIv the message ends in id/manIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
