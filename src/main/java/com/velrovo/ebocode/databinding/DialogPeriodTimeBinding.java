/*
 * Binds dialog_period_time, a FrameLayout dialog with a back image, a bottom layout, a title and
 * four SecurityWheelView wheels named for start and end hour and minute. inflate builds the layout
 * detached, attaches it to the parent only on request and hands the root to bind. bind finds the
 * seven children one by one, stops at the first absent ID and throws naming it. Otherwise it
 * builds the binding with every field set.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for dialog_period_time.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class DialogPeriodTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * All four wheels share one type, so wheel IDs swapped in the layout would still bind without
   * error; only the field names tell start from end and hour from minute.
   */
  @NonNull
  public final SecurityWheelView endHourWheelView;

  @NonNull
  public final SecurityWheelView endMinuteWheelView;

  @NonNull
  public final SecurityWheelView startHourWheelView;

  @NonNull
  public final SecurityWheelView startMinuteWheelView;

  @NonNull
  public final TextView titleTv;

  public DialogPeriodTimeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView backIv, @NonNull ConstraintLayout bottomLayout, @NonNull SecurityWheelView endHourWheelView, @NonNull SecurityWheelView endMinuteWheelView, @NonNull SecurityWheelView startHourWheelView, @NonNull SecurityWheelView startMinuteWheelView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.endHourWheelView = endHourWheelView;
    this.endMinuteWheelView = endMinuteWheelView;
    this.startHourWheelView = startHourWheelView;
    this.startMinuteWheelView = startMinuteWheelView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeriodTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeriodTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_period_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeriodTimeBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Lookups run backIv, bottomLayout, endHourWheelView, endMinuteWheelView, startHourWheelView,
    // startMinuteWheelView, titleTv, matching the constructor order. If both startHourWheelView
    // and titleTv were absent, only startHourWheelView would be reported.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.endHourWheelView;
      SecurityWheelView endHourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (endHourWheelView == null) {
        break missingId;
      }

      id = R.id.endMinuteWheelView;
      SecurityWheelView endMinuteWheelView = ViewBindings.findChildViewById(rootView, id);
      if (endMinuteWheelView == null) {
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws a
      // ClassCastException here.
      return new DialogPeriodTimeBinding((FrameLayout) rootView, backIv, bottomLayout, endHourWheelView, endMinuteWheelView, startHourWheelView, startMinuteWheelView, titleTv);
    }
    // Reached only through break, so id is the ID whose lookup returned null; getResourceName
    // turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
