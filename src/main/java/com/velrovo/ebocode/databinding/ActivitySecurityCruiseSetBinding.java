/*
 * Wraps the inflated activity_security_cruise_set tree in a binding with its root and eighteen
 * named children: header views, a normalCL block, a mode row, start hour and minute wheels,
 * duration and type wheels, a disable row with a SwitchCompat, a cruiseModeText, and area and
 * repeat rows with their text views. inflate builds the tree and passes it to bind. bind searches
 * each child by ID below the root in field declaration order, not alphabetical order, and
 * constructs the binding only when all eighteen exist. The first absent child ends the search and
 * is the one named in the thrown exception.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_security_cruise_set.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivitySecurityCruiseSetBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ConstraintLayout normalCL;

  @NonNull
  public final ConstraintLayout modeCL;

  @NonNull
  public final TextView modeTv;

  /**
   * startHourWheel, startMinuteWheel, durationWheel and typeWheel share the SecurityWheelView
   * type, so their order in the constructor call is checked only by position.
   */
  @NonNull
  public final SecurityWheelView startHourWheel;

  @NonNull
  public final SecurityWheelView startMinuteWheel;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final SecurityWheelView durationWheel;

  @NonNull
  public final SecurityWheelView typeWheel;

  @NonNull
  public final ConstraintLayout disableLayout;

  /**
   * Searched from rootView, not from disableLayout, so it is found wherever it sits in the tree.
   */
  @NonNull
  public final SwitchCompat disableSwitch;

  @NonNull
  public final TextView cruiseModeText;

  @NonNull
  public final ConstraintLayout areaLayout;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final ConstraintLayout repeatLayout;

  @NonNull
  public final TextView repeatTv;

  /**
   * Nineteen parameters in declaration order; bind supplies them positionally, so adding or moving
   * a view means changing the field list, this signature and the call in bind together.
   */
  public ActivitySecurityCruiseSetBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView titleTv, @NonNull TextView saveTv, @NonNull ConstraintLayout normalCL, @NonNull ConstraintLayout modeCL, @NonNull TextView modeTv, @NonNull SecurityWheelView startHourWheel, @NonNull SecurityWheelView startMinuteWheel, @NonNull ConstraintLayout durationLayout, @NonNull SecurityWheelView durationWheel, @NonNull SecurityWheelView typeWheel, @NonNull ConstraintLayout disableLayout, @NonNull SwitchCompat disableSwitch, @NonNull TextView cruiseModeText, @NonNull ConstraintLayout areaLayout, @NonNull TextView areaTv, @NonNull ConstraintLayout repeatLayout, @NonNull TextView repeatTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.saveTv = saveTv;
    this.normalCL = normalCL;
    this.modeCL = modeCL;
    this.modeTv = modeTv;
    this.startHourWheel = startHourWheel;
    this.startMinuteWheel = startMinuteWheel;
    this.durationLayout = durationLayout;
    this.durationWheel = durationWheel;
    this.typeWheel = typeWheel;
    this.disableLayout = disableLayout;
    this.disableSwitch = disableSwitch;
    this.cruiseModeText = cruiseModeText;
    this.areaLayout = areaLayout;
    this.areaTv = areaTv;
    this.repeatLayout = repeatLayout;
    this.repeatTv = repeatTv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    // Returns the layout's top view, as cast by bind, never the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCruiseSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCruiseSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; the manual addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_cruise_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCruiseSetBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Checks follow declaration order, backIv through repeatTv, which is also the constructor's
    // parameter order; the first missing view in that order is the one reported.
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

      id = R.id.normalCL;
      ConstraintLayout normalCL = ViewBindings.findChildViewById(rootView, id);
      if (normalCL == null) {
        break missingId;
      }

      id = R.id.modeCL;
      ConstraintLayout modeCL = ViewBindings.findChildViewById(rootView, id);
      if (modeCL == null) {
        break missingId;
      }

      id = R.id.modeTv;
      TextView modeTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTv == null) {
        break missingId;
      }

      // The hour and minute wheels are each checked by their own ID and come before durationLayout
      // and its wheel, so a missing start wheel is reported ahead of any duration view.
      id = R.id.startHourWheel;
      SecurityWheelView startHourWheel = ViewBindings.findChildViewById(rootView, id);
      if (startHourWheel == null) {
        break missingId;
      }

      id = R.id.startMinuteWheel;
      SecurityWheelView startMinuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (startMinuteWheel == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      ConstraintLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.durationWheel;
      SecurityWheelView durationWheel = ViewBindings.findChildViewById(rootView, id);
      if (durationWheel == null) {
        break missingId;
      }

      id = R.id.typeWheel;
      SecurityWheelView typeWheel = ViewBindings.findChildViewById(rootView, id);
      if (typeWheel == null) {
        break missingId;
      }

      id = R.id.disableLayout;
      ConstraintLayout disableLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableLayout == null) {
        break missingId;
      }

      // Looked up from rootView rather than from disableLayout, so the switch is found anywhere
      // below the root.
      id = R.id.disableSwitch;
      SwitchCompat disableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disableSwitch == null) {
        break missingId;
      }

      id = R.id.cruiseModeText;
      TextView cruiseModeText = ViewBindings.findChildViewById(rootView, id);
      if (cruiseModeText == null) {
        break missingId;
      }

      id = R.id.areaLayout;
      ConstraintLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.areaTv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.repeatLayout;
      ConstraintLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.repeatTv;
      TextView repeatTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTv == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the top view must be an EboThemeLayout or
      // this cast throws ClassCastException.
      return new ActivitySecurityCruiseSetBinding((EboThemeLayout) rootView, backIv, titleTv, saveTv, normalCL, modeCL, modeTv, startHourWheel, startMinuteWheel, durationLayout, durationWheel, typeWheel, disableLayout, disableSwitch, cruiseModeText, areaLayout, areaTv, repeatLayout, repeatTv);
    }
    // Example: if areaLayout is absent, the first fourteen checks pass, id is R.id.areaLayout at
    // the break, and areaTv, repeatLayout and repeatTv are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
