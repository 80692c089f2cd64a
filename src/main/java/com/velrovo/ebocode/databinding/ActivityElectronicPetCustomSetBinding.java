/*
 * Gives typed access to eighteen required children of activity_electronic_pet_custom_set and to
 * its ConstraintLayout root. inflate builds the view tree from the layout and bind then finds each
 * child by ID in the order the fields are declared. If all are found, the constructor stores them
 * in final fields. Otherwise bind throws, naming the first ID that was missing.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EPetImageView;
import com.zenlero.ebo.intl.R;

// layout-extra: spaceView:androidx.core.widget.NestedScrollView titleTv:android.widget.TextView

/**
 * Binding for activity_electronic_pet_custom_set.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityElectronicPetCustomSetBinding implements ViewBinding {
  /**
   * The root view, stored after bind's cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat audioEffectSetLayout;

  @NonNull
  public final TextView audioTipsTv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView interactiveFamilyTv;

  @NonNull
  public final TextView interactivePetTv;

  @NonNull
  public final LinearLayoutCompat laserSetLayout;

  @NonNull
  public final SwitchCompat mLaserSw;

  @NonNull
  public final LinearLayoutCompat modeSetLayout;

  @NonNull
  public final TextView modeTipsTv;

  @NonNull
  public final EPetImageView petBgIv;

  @NonNull
  public final LinearLayoutCompat repeatSetLayout;

  @NonNull
  public final TextView repeatTipsTv;

  @NonNull
  public final AppCompatButton saveIv;

  @NonNull
  public final LinearLayoutCompat startTimeLayout;

  @NonNull
  public final TextView startTimeTipsTv;

  @NonNull
  public final LinearLayoutCompat timeSetLayout;

  @NonNull
  public final TextView timeTipsTv;

  @NonNull
  public final SwitchCompat wakeUpSwitch;

  public ActivityElectronicPetCustomSetBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat audioEffectSetLayout, @NonNull TextView audioTipsTv, @NonNull AppCompatImageView backIv, @NonNull TextView interactiveFamilyTv, @NonNull TextView interactivePetTv, @NonNull LinearLayoutCompat laserSetLayout, @NonNull SwitchCompat mLaserSw, @NonNull LinearLayoutCompat modeSetLayout, @NonNull TextView modeTipsTv, @NonNull EPetImageView petBgIv, @NonNull LinearLayoutCompat repeatSetLayout, @NonNull TextView repeatTipsTv, @NonNull AppCompatButton saveIv, @NonNull LinearLayoutCompat startTimeLayout, @NonNull TextView startTimeTipsTv, @NonNull LinearLayoutCompat timeSetLayout, @NonNull TextView timeTipsTv, @NonNull SwitchCompat wakeUpSwitch) {
    this.rootView = rootView;
    this.audioEffectSetLayout = audioEffectSetLayout;
    this.audioTipsTv = audioTipsTv;
    this.backIv = backIv;
    this.interactiveFamilyTv = interactiveFamilyTv;
    this.interactivePetTv = interactivePetTv;
    this.laserSetLayout = laserSetLayout;
    this.mLaserSw = mLaserSw;
    this.modeSetLayout = modeSetLayout;
    this.modeTipsTv = modeTipsTv;
    this.petBgIv = petBgIv;
    this.repeatSetLayout = repeatSetLayout;
    this.repeatTipsTv = repeatTipsTv;
    this.saveIv = saveIv;
    this.startTimeLayout = startTimeLayout;
    this.startTimeTipsTv = startTimeTipsTv;
    this.timeSetLayout = timeSetLayout;
    this.timeTipsTv = timeTipsTv;
    this.wakeUpSwitch = wakeUpSwitch;
  }

  /**
   * Overrides getRoot with the narrower ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicPetCustomSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; a throw from bind happens after any attach.
   */
  @NonNull
  public static ActivityElectronicPetCustomSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent, which bind needs; a
    // non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_electronic_pet_custom_set, parent, false);
    // Passing true with a null parent fails on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and unattached paths both go through bind's checks.
    return bind(root);
  }

  /**
   * Works on a tree inflated by any means, but the root must be a ConstraintLayout or the final
   * cast throws.
   */
  @NonNull
  public static ActivityElectronicPetCustomSetBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Failed lookups break out of this labeled block; only full success returns from inside it.
    missingId: {
      id = R.id.audioEffectSetLayout;
      // Lookups run in field order, so if several IDs are absent the first one here,
      // audioEffectSetLayout, is the one reported.
      LinearLayoutCompat audioEffectSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioEffectSetLayout == null) {
        break missingId;
      }

      id = R.id.audioTipsTv;
      TextView audioTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTipsTv == null) {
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

      id = R.id.laserSetLayout;
      LinearLayoutCompat laserSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (laserSetLayout == null) {
        break missingId;
      }

      id = R.id.mLaserSw;
      // The assignment casts to SwitchCompat, so a view of another class under this ID throws
      // ClassCastException rather than counting as missing.
      SwitchCompat mLaserSw = ViewBindings.findChildViewById(rootView, id);
      if (mLaserSw == null) {
        break missingId;
      }

      id = R.id.modeSetLayout;
      LinearLayoutCompat modeSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeSetLayout == null) {
        break missingId;
      }

      id = R.id.modeTipsTv;
      TextView modeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTipsTv == null) {
        break missingId;
      }

      id = R.id.petBgIv;
      EPetImageView petBgIv = ViewBindings.findChildViewById(rootView, id);
      if (petBgIv == null) {
        break missingId;
      }

      id = R.id.repeatSetLayout;
      LinearLayoutCompat repeatSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatSetLayout == null) {
        break missingId;
      }

      id = R.id.repeatTipsTv;
      TextView repeatTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTipsTv == null) {
        break missingId;
      }

      id = R.id.saveIv;
      // The type checked here is AppCompatButton, whatever the field's name suggests.
      AppCompatButton saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.startTimeLayout;
      LinearLayoutCompat startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.startTimeTipsTv;
      TextView startTimeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTipsTv == null) {
        break missingId;
      }

      id = R.id.timeSetLayout;
      LinearLayoutCompat timeSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSetLayout == null) {
        break missingId;
      }

      id = R.id.timeTipsTv;
      TextView timeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTipsTv == null) {
        break missingId;
      }

      id = R.id.wakeUpSwitch;
      SwitchCompat wakeUpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpSwitch == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; many arguments share a type, so a swapped
      // pair would still compile and must match the constructor's order.
      return new ActivityElectronicPetCustomSetBinding((ConstraintLayout) rootView, audioEffectSetLayout, audioTipsTv, backIv, interactiveFamilyTv, interactivePetTv, laserSetLayout, mLaserSw, modeSetLayout, modeTipsTv, petBgIv, repeatSetLayout, repeatTipsTv, saveIv, startTimeLayout, startTimeTipsTv, timeSetLayout, timeTipsTv, wakeUpSwitch);
    }
    // Turns id into a name of the form package:id/entry, so a missing wakeUpSwitch gives a message
    // ending in id/wakeUpSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing required child at bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
