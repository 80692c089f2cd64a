/*
 * Gives typed access to eleven required children of activity_electronic_pet_list and to its
 * ConstraintLayout root. inflate builds the view tree and optionally attaches it. bind then finds
 * each child by ID in order, failing on the first one absent. Once built, the binding only holds
 * final references to those views.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EPetImageView;
import com.velrovo.ebocode.custom.view.SecuritySwitchCompat;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_electronic_pet_list.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityElectronicPetListBinding implements ViewBinding {
  /**
   * The root, stored after bind's cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addIv;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final TextView interactiveModeTv;

  @NonNull
  public final SecuritySwitchCompat itemSw;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final EPetImageView petBgIv;

  @NonNull
  public final TextView playTimeTv;

  @NonNull
  public final TextView repeatTv;

  @NonNull
  public final TextView skillTv;

  /**
   * Typed as plain View, so any view class under this ID meets bind's check.
   */
  @NonNull
  public final View supportedFeatureLayout;

  /**
   * Stores the references without checks; bind is the step that guarantees none is null.
   */
  public ActivityElectronicPetListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView addIv, @NonNull AppCompatImageView backIv, @NonNull ConstraintLayout defaultLayout, @NonNull TextView interactiveModeTv, @NonNull SecuritySwitchCompat itemSw, @NonNull RecyclerView mRecyclerView, @NonNull EPetImageView petBgIv, @NonNull TextView playTimeTv, @NonNull TextView repeatTv, @NonNull TextView skillTv, @NonNull View supportedFeatureLayout) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.backIv = backIv;
    this.defaultLayout = defaultLayout;
    this.interactiveModeTv = interactiveModeTv;
    this.itemSw = itemSw;
    this.mRecyclerView = mRecyclerView;
    this.petBgIv = petBgIv;
    this.playTimeTv = playTimeTv;
    this.repeatTv = repeatTv;
    this.skillTv = skillTv;
    this.supportedFeatureLayout = supportedFeatureLayout;
  }

  /**
   * Returns the root already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicPetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout parameters are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicPetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root rather than parent; attaching is
    // done separately.
    View root = inflater.inflate(R.layout.activity_electronic_pet_list, parent, false);
    // attachToParent true needs a non-null parent, or the next line fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the view already in parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast after the lookups throws ClassCastException.
   */
  @NonNull
  public static ActivityElectronicPetListBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // A break from any failed check skips the return and falls through to the error code below.
    missingId: {
      id = R.id.addIv;
      AppCompatImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.defaultLayout;
      ConstraintLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.interactiveModeTv;
      TextView interactiveModeTv = ViewBindings.findChildViewById(rootView, id);
      if (interactiveModeTv == null) {
        break missingId;
      }

      id = R.id.itemSw;
      // The assignment casts to SecuritySwitchCompat, so a view of a different class here throws
      // ClassCastException instead of being reported as missing.
      SecuritySwitchCompat itemSw = ViewBindings.findChildViewById(rootView, id);
      if (itemSw == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.petBgIv;
      EPetImageView petBgIv = ViewBindings.findChildViewById(rootView, id);
      if (petBgIv == null) {
        break missingId;
      }

      id = R.id.playTimeTv;
      TextView playTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (playTimeTv == null) {
        break missingId;
      }

      id = R.id.repeatTv;
      TextView repeatTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTv == null) {
        break missingId;
      }

      id = R.id.skillTv;
      TextView skillTv = ViewBindings.findChildViewById(rootView, id);
      if (skillTv == null) {
        break missingId;
      }

      id = R.id.supportedFeatureLayout;
      View supportedFeatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportedFeatureLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; argument order must match the constructor's
      // parameters.
      return new ActivityElectronicPetListBinding((ConstraintLayout) rootView, addIv, backIv, defaultLayout, interactiveModeTv, itemSw, mRecyclerView, petBgIv, playTimeTv, repeatTv, skillTv, supportedFeatureLayout);
    }
    // id still holds the ID that failed, so a missing skillTv gives a message ending in
    // id/skillTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
