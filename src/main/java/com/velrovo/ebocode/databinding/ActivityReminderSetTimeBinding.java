/*
 * Wraps the inflated activity_reminder_set_time tree, holding the root, a back image, a save text
 * view and four SecurityWheelView children: the start and end hour and minute wheels. inflate
 * builds the tree from the layout and passes it to bind, which searches the children by ID below
 * the root and stops at the first absent one. Only when all six are present does bind build the
 * binding, with the root cast to EboThemeLayout; the fields are final after that.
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

// layout-extra: endTimeCL:androidx.constraintlayout.widget.ConstraintLayout endTimeTv:android.widget.TextView startTimeCL:androidx.constraintlayout.widget.ConstraintLayout startTimeTv:android.widget.TextView titleTv:android.widget.TextView

/**
 * Binding for activity_reminder_set_time.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityReminderSetTimeBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final SecurityWheelView endHourWheelView;

  @NonNull
  public final SecurityWheelView endMinuteWheelView;

  @NonNull
  public final TextView saveIv;

  @NonNull
  public final SecurityWheelView startHourWheelView;

  @NonNull
  public final SecurityWheelView startMinuteWheelView;

  /**
   * Four parameters share the SecurityWheelView type, so the compiler cannot catch a swap; the
   * order is end hour, end minute, saveIv, start hour, start minute, matching the call in bind.
   */
  public ActivityReminderSetTimeBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull SecurityWheelView endHourWheelView, @NonNull SecurityWheelView endMinuteWheelView, @NonNull TextView saveIv, @NonNull SecurityWheelView startHourWheelView, @NonNull SecurityWheelView startMinuteWheelView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.endHourWheelView = endHourWheelView;
    this.endMinuteWheelView = endMinuteWheelView;
    this.saveIv = saveIv;
    this.startHourWheelView = startHourWheelView;
    this.startMinuteWheelView = startMinuteWheelView;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    // Returns the layout's top view that bind received and cast, not any parent given to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityReminderSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the result for bind; attaching is done by hand
    // next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reminder_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderSetTimeBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Lookup order follows the field names alphabetically, end wheels before start wheels, so a
    // layout missing both endMinuteWheelView and startHourWheelView reports endMinuteWheelView.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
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

      id = R.id.saveIv;
      TextView saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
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

      // Reached only after all six lookups return non-null; a top view that is not an
      // EboThemeLayout makes this cast throw ClassCastException.
      return new ActivityReminderSetTimeBinding((EboThemeLayout) rootView, backIv, endHourWheelView, endMinuteWheelView, saveIv, startHourWheelView, startMinuteWheelView);
    }
    // Example: with every view but startMinuteWheelView present, five checks pass and the sixth
    // breaks with id set to R.id.startMinuteWheelView, which this line turns into its
    // package:id/startMinuteWheelView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
