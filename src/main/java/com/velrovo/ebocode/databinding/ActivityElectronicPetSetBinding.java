/*
 * Wraps the inflated activity_electronic_pet_set layout in an object with a typed reference to
 * each of its 20 named child views plus the layout root. inflate always inflates detached, adds
 * the view to a parent by hand if asked, and then hands the root to bind; bind can also be called
 * on a view inflated elsewhere. bind resolves the IDs one at a time in a fixed order. It either
 * builds the binding with every reference present or throws, naming the first ID it could not
 * find.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_electronic_pet_set.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityElectronicPetSetBinding implements ViewBinding {
  /**
   * The view that was handed to bind, taken by cast rather than by ID lookup; getRoot returns this
   * same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activeInteractionRow;

  @NonNull
  public final SwitchCompat activeInteractionSwitch;

  @NonNull
  public final TextView audioEffectText;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView interactiveFamilyTv;

  @NonNull
  public final TextView interactivePetTv;

  @NonNull
  public final ConstraintLayout periodTimeRow;

  @NonNull
  public final TextView periodTimeText;

  @NonNull
  public final ConstraintLayout playTimeRow;

  @NonNull
  public final TextView playTimeText;

  @NonNull
  public final ConstraintLayout playTimesRow;

  @NonNull
  public final TextView playTimesText;

  @NonNull
  public final ConstraintLayout playTogetherRow;

  @NonNull
  public final SwitchCompat playTogetherSwitch;

  @NonNull
  public final ConstraintLayout repeatDaysRow;

  @NonNull
  public final TextView repeatDaysText;

  /**
   * Typed AppCompatButton; if the layout element with this ID became another view class, the
   * generic lookup in bind would fail with a ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatButton saveIv;

  @NonNull
  public final ConstraintLayout skillRow;

  @NonNull
  public final TextView skillText;

  @NonNull
  public final SwitchCompat wakeUpSwitch;

  public ActivityElectronicPetSetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout activeInteractionRow, @NonNull SwitchCompat activeInteractionSwitch, @NonNull TextView audioEffectText, @NonNull AppCompatImageView backIv, @NonNull TextView interactiveFamilyTv, @NonNull TextView interactivePetTv, @NonNull ConstraintLayout periodTimeRow, @NonNull TextView periodTimeText, @NonNull ConstraintLayout playTimeRow, @NonNull TextView playTimeText, @NonNull ConstraintLayout playTimesRow, @NonNull TextView playTimesText, @NonNull ConstraintLayout playTogetherRow, @NonNull SwitchCompat playTogetherSwitch, @NonNull ConstraintLayout repeatDaysRow, @NonNull TextView repeatDaysText, @NonNull AppCompatButton saveIv, @NonNull ConstraintLayout skillRow, @NonNull TextView skillText, @NonNull SwitchCompat wakeUpSwitch) {
    this.rootView = rootView;
    this.activeInteractionRow = activeInteractionRow;
    this.activeInteractionSwitch = activeInteractionSwitch;
    this.audioEffectText = audioEffectText;
    this.backIv = backIv;
    this.interactiveFamilyTv = interactiveFamilyTv;
    this.interactivePetTv = interactivePetTv;
    this.periodTimeRow = periodTimeRow;
    this.periodTimeText = periodTimeText;
    this.playTimeRow = playTimeRow;
    this.playTimeText = playTimeText;
    this.playTimesRow = playTimesRow;
    this.playTimesText = playTimesText;
    this.playTogetherRow = playTogetherRow;
    this.playTogetherSwitch = playTogetherSwitch;
    this.repeatDaysRow = repeatDaysRow;
    this.repeatDaysText = repeatDaysText;
    this.saveIv = saveIv;
    this.skillRow = skillRow;
    this.skillText = skillText;
    this.wakeUpSwitch = wakeUpSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicPetSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and its
    // layout_* attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicPetSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is the view bind needs; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_electronic_pet_set, parent, false);
    // This branch needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached by the time bind runs, so a missing ID throws after the parent
    // has gained the child.
    return bind(root);
  }

  @NonNull
  public static ActivityElectronicPetSetBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the throw below;
    // finishing the block always returns, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.activeInteractionRow;
      // findChildViewById searches below each direct child of rootView and never matches rootView
      // itself; it returns null when rootView is not a ViewGroup, and then activeInteractionRow is
      // the ID reported.
      ConstraintLayout activeInteractionRow = ViewBindings.findChildViewById(rootView, id);
      if (activeInteractionRow == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so if both activeInteractionSwitch and wakeUpSwitch
      // were absent, only activeInteractionSwitch would be named.
      id = R.id.activeInteractionSwitch;
      SwitchCompat activeInteractionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activeInteractionSwitch == null) {
        break missingId;
      }

      id = R.id.audioEffectText;
      TextView audioEffectText = ViewBindings.findChildViewById(rootView, id);
      if (audioEffectText == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.interactiveFamilyTv;
      TextView interactiveFamilyTv = ViewBindings.findChildViewById(rootView, id);
      if (interactiveFamilyTv == null) {
        break missingId;
      }

      id = R.id.interactivePetTv;
      TextView interactivePetTv = ViewBindings.findChildViewById(rootView, id);
      if (interactivePetTv == null) {
        break missingId;
      }

      id = R.id.periodTimeRow;
      ConstraintLayout periodTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (periodTimeRow == null) {
        break missingId;
      }

      id = R.id.periodTimeText;
      TextView periodTimeText = ViewBindings.findChildViewById(rootView, id);
      if (periodTimeText == null) {
        break missingId;
      }

      id = R.id.playTimeRow;
      ConstraintLayout playTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (playTimeRow == null) {
        break missingId;
      }

      id = R.id.playTimeText;
      TextView playTimeText = ViewBindings.findChildViewById(rootView, id);
      if (playTimeText == null) {
        break missingId;
      }

      id = R.id.playTimesRow;
      ConstraintLayout playTimesRow = ViewBindings.findChildViewById(rootView, id);
      if (playTimesRow == null) {
        break missingId;
      }

      id = R.id.playTimesText;
      TextView playTimesText = ViewBindings.findChildViewById(rootView, id);
      if (playTimesText == null) {
        break missingId;
      }

      id = R.id.playTogetherRow;
      ConstraintLayout playTogetherRow = ViewBindings.findChildViewById(rootView, id);
      if (playTogetherRow == null) {
        break missingId;
      }

      id = R.id.playTogetherSwitch;
      SwitchCompat playTogetherSwitch = ViewBindings.findChildViewById(rootView, id);
      if (playTogetherSwitch == null) {
        break missingId;
      }

      id = R.id.repeatDaysRow;
      ConstraintLayout repeatDaysRow = ViewBindings.findChildViewById(rootView, id);
      if (repeatDaysRow == null) {
        break missingId;
      }

      id = R.id.repeatDaysText;
      TextView repeatDaysText = ViewBindings.findChildViewById(rootView, id);
      if (repeatDaysText == null) {
        break missingId;
      }

      id = R.id.saveIv;
      AppCompatButton saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.skillRow;
      ConstraintLayout skillRow = ViewBindings.findChildViewById(rootView, id);
      if (skillRow == null) {
        break missingId;
      }

      id = R.id.skillText;
      TextView skillText = ViewBindings.findChildViewById(rootView, id);
      if (skillText == null) {
        break missingId;
      }

      id = R.id.wakeUpSwitch;
      SwitchCompat wakeUpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpSwitch == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityElectronicPetSetBinding((ConstraintLayout) rootView, activeInteractionRow, activeInteractionSwitch, audioEffectText, backIv, interactiveFamilyTv, interactivePetTv, periodTimeRow, periodTimeText, playTimeRow, playTimeText, playTimesRow, playTimesText, playTogetherRow, playTogetherSwitch, repeatDaysRow, repeatDaysText, saveIv, skillRow, skillText, wakeUpSwitch);
    }
    // getResourceName turns the id held at the break into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
