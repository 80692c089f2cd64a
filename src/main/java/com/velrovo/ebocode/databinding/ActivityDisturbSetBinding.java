/*
 * Holds typed references to the activity_disturb_set layout: a back image, two text views and four
 * SecurityWheelView children. The wheels form start and end pairs of hour and minute wheels.
 * inflate builds the view tree and hands the root to bind. bind looks up the seven children in
 * field order and throws on the first one that is absent, so it never constructs an instance with
 * a missing wheel.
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
 * Binding for activity_disturb_set.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityDisturbSetBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView saveTv;

  /**
   * Each of the four wheels is bound by its own ID. If two of these IDs were swapped in the
   * layout, each field would silently hold the other wheel.
   */
  @NonNull
  public final SecurityWheelView wheelStartHour;

  @NonNull
  public final SecurityWheelView wheelStartMinute;

  @NonNull
  public final SecurityWheelView wheelEndHour;

  @NonNull
  public final SecurityWheelView wheelEndMinute;

  /**
   * Parameter order matches the field order. The four wheel parameters all share one type, so
   * swapping two of them in a direct call compiles without error.
   */
  public ActivityDisturbSetBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView titleTv, @NonNull TextView saveTv, @NonNull SecurityWheelView wheelStartHour, @NonNull SecurityWheelView wheelStartMinute, @NonNull SecurityWheelView wheelEndHour, @NonNull SecurityWheelView wheelEndMinute) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.saveTv = saveTv;
    this.wheelStartHour = wheelStartHour;
    this.wheelStartMinute = wheelStartMinute;
    this.wheelEndHour = wheelEndHour;
    this.wheelEndMinute = wheelEndMinute;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisturbSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityDisturbSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.activity_disturb_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisturbSetBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // The result is cast at this assignment, so a view of another class under this ID throws
      // ClassCastException rather than the missing-view error.
      id = R.id.wheelStartHour;
      SecurityWheelView wheelStartHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelStartHour == null) {
        break missingId;
      }

      id = R.id.wheelStartMinute;
      SecurityWheelView wheelStartMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelStartMinute == null) {
        break missingId;
      }

      id = R.id.wheelEndHour;
      SecurityWheelView wheelEndHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelEndHour == null) {
        break missingId;
      }

      id = R.id.wheelEndMinute;
      SecurityWheelView wheelEndMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelEndMinute == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root is cast here, so a root of another
      // class fails at this point.
      return new ActivityDisturbSetBinding((EboThemeLayout) rootView, backIv, titleTv, saveTv, wheelStartHour, wheelStartMinute, wheelEndHour, wheelEndMinute);
    }
    // Example: if only wheelEndHour is missing, the six lookups before it succeed, and the message
    // names wheelEndHour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
