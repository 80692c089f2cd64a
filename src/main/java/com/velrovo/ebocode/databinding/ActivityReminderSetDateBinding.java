/*
 * Wraps the inflated activity_reminder_set_date tree: the root, a back image, title and save
 * texts, and three SecurityWheelView children for day, month and year. inflate builds the tree and
 * hands it to bind. bind finds each child by ID below the root, in alphabetical field order, and
 * then constructs the binding or throws for the first missing one. This class only locates the
 * wheels and sets nothing on them.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_reminder_set_date.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityReminderSetDateBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final SecurityWheelView dayWheelView;

  @NonNull
  public final SecurityWheelView monthWheelView;

  @NonNull
  public final TextView saveIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final SecurityWheelView yearWheelView;

  /**
   * Stores the views as passed; three parameters share the SecurityWheelView type, so only their
   * position tells day, month and year apart.
   */
  public ActivityReminderSetDateBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull SecurityWheelView dayWheelView, @NonNull SecurityWheelView monthWheelView, @NonNull TextView saveIv, @NonNull TextView titleTv, @NonNull SecurityWheelView yearWheelView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.dayWheelView = dayWheelView;
    this.monthWheelView = monthWheelView;
    this.saveIv = saveIv;
    this.titleTv = titleTv;
    this.yearWheelView = yearWheelView;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderSetDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderSetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the returned view is the layout
    // root, not the parent; the manual addView below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reminder_set_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderSetDateBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Checks run backIv, dayWheelView, monthWheelView, saveIv, titleTv, yearWheelView; the year
    // wheel comes last, after the two text views, so a layout missing both titleTv and
    // yearWheelView reports titleTv.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.dayWheelView;
      SecurityWheelView dayWheelView = ViewBindings.findChildViewById(rootView, id);
      if (dayWheelView == null) {
        break missingId;
      }

      id = R.id.monthWheelView;
      SecurityWheelView monthWheelView = ViewBindings.findChildViewById(rootView, id);
      if (monthWheelView == null) {
        break missingId;
      }

      id = R.id.saveIv;
      TextView saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.yearWheelView;
      SecurityWheelView yearWheelView = ViewBindings.findChildViewById(rootView, id);
      if (yearWheelView == null) {
        break missingId;
      }

      // The root is cast to EboThemeLayout, so this binding only fits a layout whose top view is
      // that type; the wheels go to the constructor in its own parameter order.
      return new ActivityReminderSetDateBinding((EboThemeLayout) rootView, backIv, dayWheelView, monthWheelView, saveIv, titleTv, yearWheelView);
    }
    // Example: if only monthWheelView is absent, the break comes with id set to
    // R.id.monthWheelView, and saveIv, titleTv and yearWheelView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
