/*
 * Wraps the dialog_start_time layout so callers reach its back image and two wheel views as typed
 * fields instead of by ID lookups. Either inflate builds the view tree and hands it to bind, which
 * looks up each required child in a fixed order and constructs the binding only after all of them
 * are found; the binding holds no other state.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.zenlero.ebo.intl.R;

// layout-extra: bottomLayout:androidx.constraintlayout.widget.ConstraintLayout startTimeCL:androidx.constraintlayout.widget.ConstraintLayout startTimeTv:android.widget.TextView

/**
 * Binding for dialog_start_time.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class DialogStartTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final SecurityWheelView startHourWheelView;

  @NonNull
  public final SecurityWheelView startMinuteWheelView;

  public DialogStartTimeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView backIv, @NonNull SecurityWheelView startHourWheelView, @NonNull SecurityWheelView startMinuteWheelView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.startHourWheelView = startHourWheelView;
    this.startMinuteWheelView = startMinuteWheelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent's type without
    // attaching, so the root's layout_ attributes are kept; with a null parent, as the
    // one-argument inflate passes, they are dropped.
    View root = inflater.inflate(R.layout.dialog_start_time, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartTimeBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches only below rootView, so if rootView is not a ViewGroup this
      // first lookup fails and the exception names backIv.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.startHourWheelView;
      SecurityWheelView startHourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (startHourWheelView == null) {
        break missingId;
      }

      id = R.id.startMinuteWheelView;
      SecurityWheelView startMinuteWheelView = ViewBindings.findChildViewById(rootView, id);
      if (startMinuteWheelView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new DialogStartTimeBinding((FrameLayout) rootView, backIv, startHourWheelView, startMinuteWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
