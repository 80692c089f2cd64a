/*
 * Binds activity_skill_lib_set, giving a screen typed references to its root and ten children.
 * Those children include a SwitchCompat, a repeat section and two SecurityWheelView pickers. The
 * inflate overloads inflate the layout detached, attach it on request, and pass the root to bind.
 * bind searches each required ID in turn, throws at the first one absent with its resource name,
 * and otherwise constructs the binding. No state is kept besides these final references.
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
 * Binding for activity_skill_lib_set.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivitySkillLibSetBinding implements ViewBinding {
  /**
   * Cast from the root passed to bind, so the top element of activity_skill_lib_set has to be an
   * EboThemeLayout.
   */
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * A TextView, not a Button; click handling and text go through TextView and View methods only.
   */
  @NonNull
  public final TextView deleteBt;

  /**
   * Declared as SwitchCompat, so the view under R.id.newsSwitchCompat must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat newsSwitchCompat;

  @NonNull
  public final ConstraintLayout repeatCL;

  @NonNull
  public final TextView repeatTipsTv;

  /**
   * Declared as a TextView, so setting an image on it needs TextView means such as compound
   * drawables rather than ImageView methods.
   */
  @NonNull
  public final TextView saveIv;

  /**
   * One of two SecurityWheelView fields, each bound to its own ID. Both must be present, and each
   * is checked separately.
   */
  @NonNull
  public final SecurityWheelView startHourWheelView;

  @NonNull
  public final SecurityWheelView startMinuteWheelView;

  @NonNull
  public final TextView tipClTvContent;

  @NonNull
  public final TextView titleTv;

  /**
   * A direct call skips bind's lookups entirely. The annotations do not reject nulls at runtime,
   * so every argument must already be a real view.
   */
  public ActivitySkillLibSetBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView deleteBt, @NonNull SwitchCompat newsSwitchCompat, @NonNull ConstraintLayout repeatCL, @NonNull TextView repeatTipsTv, @NonNull TextView saveIv, @NonNull SecurityWheelView startHourWheelView, @NonNull SecurityWheelView startMinuteWheelView, @NonNull TextView tipClTvContent, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.deleteBt = deleteBt;
    this.newsSwitchCompat = newsSwitchCompat;
    this.repeatCL = repeatCL;
    this.repeatTipsTv = repeatTipsTv;
    this.saveIv = saveIv;
    this.startHourWheelView = startHourWheelView;
    this.startMinuteWheelView = startMinuteWheelView;
    this.tipClTvContent = tipClTvContent;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillLibSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillLibSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and
    // attaching happens solely through addView below.
    View root = inflater.inflate(R.layout.activity_skill_lib_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so children are resolved on the same root in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static ActivitySkillLibSetBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Checks follow this order and stop at the first gap. With both wheel views missing, only
      // startHourWheelView is reported because it is checked first.
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.deleteBt;
      TextView deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
        break missingId;
      }

      id = R.id.newsSwitchCompat;
      SwitchCompat newsSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (newsSwitchCompat == null) {
        break missingId;
      }

      id = R.id.repeatCL;
      ConstraintLayout repeatCL = ViewBindings.findChildViewById(rootView, id);
      if (repeatCL == null) {
        break missingId;
      }

      id = R.id.repeatTipsTv;
      TextView repeatTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTipsTv == null) {
        break missingId;
      }

      id = R.id.saveIv;
      TextView saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.startHourWheelView;
      // The assignment casts to SecurityWheelView, so a different view class under this ID throws
      // ClassCastException rather than being treated as missing.
      SecurityWheelView startHourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (startHourWheelView == null) {
        break missingId;
      }

      id = R.id.startMinuteWheelView;
      SecurityWheelView startMinuteWheelView = ViewBindings.findChildViewById(rootView, id);
      if (startMinuteWheelView == null) {
        break missingId;
      }

      id = R.id.tipClTvContent;
      TextView tipClTvContent = ViewBindings.findChildViewById(rootView, id);
      if (tipClTvContent == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root of the wrong type fails at this cast.
      return new ActivitySkillLibSetBinding((EboThemeLayout) rootView, backIv, deleteBt, newsSwitchCompat, repeatCL, repeatTipsTv, saveIv, startHourWheelView, startMinuteWheelView, tipClTvContent, titleTv);
    }
    // Turns the ID left in id at the break into its resource name. A missing tipClTvContent, for
    // example, yields a name ending in ":id/tipClTvContent".
    String missingId = rootView.getResources().getResourceName(id);
    // No checked exception is declared, so a caller binding an unexpected layout has to catch
    // NullPointerException to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
