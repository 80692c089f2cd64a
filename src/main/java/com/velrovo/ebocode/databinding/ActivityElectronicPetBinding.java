/*
 * Gives typed access to fourteen required children of activity_electronic_pet, whose root is a
 * CoordinatorLayout. inflate builds the view tree and bind looks up each child by ID in a fixed
 * order. The first ID that is not found aborts the binding with a NullPointerException naming that
 * ID. The binding only holds final references, so its fields stay as bind found them.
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
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.EPetGuideBgLayout;
import com.velrovo.ebocode.custom.view.EPetImageView;
import com.zenlero.ebo.intl.R;

// layout-extra: emptyMask:android.view.View emptyTv:android.widget.TextView spaceView:androidx.appcompat.widget.AppCompatImageView

/**
 * Binding for activity_electronic_pet.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityElectronicPetBinding implements ViewBinding {
  /**
   * The root view, stored after bind's cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ConstraintLayout bottomConstraintLayout;

  @NonNull
  public final EPetImageView bottomImageView;

  @NonNull
  public final AppCompatImageView closeTv;

  @NonNull
  public final AppCompatImageView emailIv;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final EPetGuideBgLayout mGuideLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed as plain View, so any view class under this ID passes bind's check.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final EPetImageView petBgIv;

  @NonNull
  public final TextView petHistoryTv;

  @NonNull
  public final AppCompatImageView setBgIv;

  @NonNull
  public final AppCompatImageView setIv;

  @NonNull
  public final AppCompatImageView showMoreIv;

  /**
   * Assigns fields without checks; bind is the step that ensures each one is present.
   */
  public ActivityElectronicPetBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView backIv, @NonNull ConstraintLayout bottomConstraintLayout, @NonNull EPetImageView bottomImageView, @NonNull AppCompatImageView closeTv, @NonNull AppCompatImageView emailIv, @NonNull Group emptyGroup, @NonNull EPetGuideBgLayout mGuideLayout, @NonNull RecyclerView mRecyclerView, @NonNull View maskView, @NonNull EPetImageView petBgIv, @NonNull TextView petHistoryTv, @NonNull AppCompatImageView setBgIv, @NonNull AppCompatImageView setIv, @NonNull AppCompatImageView showMoreIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.bottomImageView = bottomImageView;
    this.closeTv = closeTv;
    this.emailIv = emailIv;
    this.emptyGroup = emptyGroup;
    this.mGuideLayout = mGuideLayout;
    this.mRecyclerView = mRecyclerView;
    this.maskView = maskView;
    this.petBgIv = petBgIv;
    this.petHistoryTv = petHistoryTv;
    this.setBgIv = setBgIv;
    this.setIv = setIv;
    this.showMoreIv = showMoreIv;
  }

  /**
   * Returns the CoordinatorLayout root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicPetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout parameters are not generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the inflated root rather than parent; attaching is done on the next
    // line instead.
    View root = inflater.inflate(R.layout.activity_electronic_pet, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing child throws while the view is already in
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a CoordinatorLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityElectronicPetBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Each failed check breaks to the code after this block.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomConstraintLayout;
      ConstraintLayout bottomConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraintLayout == null) {
        break missingId;
      }

      id = R.id.bottomImageView;
      // The assignment casts to EPetImageView, so a view of another class under this ID throws
      // ClassCastException rather than breaking out.
      EPetImageView bottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageView == null) {
        break missingId;
      }

      id = R.id.closeTv;
      AppCompatImageView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.emailIv;
      AppCompatImageView emailIv = ViewBindings.findChildViewById(rootView, id);
      if (emailIv == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      // Group is looked up like any other view and must be present as well.
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.mGuideLayout;
      EPetGuideBgLayout mGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (mGuideLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.petBgIv;
      EPetImageView petBgIv = ViewBindings.findChildViewById(rootView, id);
      if (petBgIv == null) {
        break missingId;
      }

      id = R.id.petHistoryTv;
      TextView petHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (petHistoryTv == null) {
        break missingId;
      }

      id = R.id.setBgIv;
      AppCompatImageView setBgIv = ViewBindings.findChildViewById(rootView, id);
      if (setBgIv == null) {
        break missingId;
      }

      id = R.id.setIv;
      AppCompatImageView setIv = ViewBindings.findChildViewById(rootView, id);
      if (setIv == null) {
        break missingId;
      }

      id = R.id.showMoreIv;
      AppCompatImageView showMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (showMoreIv == null) {
        break missingId;
      }

      // Runs only if all fourteen lookups succeeded, and the argument order must match the
      // constructor's parameters.
      return new ActivityElectronicPetBinding((CoordinatorLayout) rootView, backIv, bottomConstraintLayout, bottomImageView, closeTv, emailIv, emptyGroup, mGuideLayout, mRecyclerView, maskView, petBgIv, petHistoryTv, setBgIv, setIv, showMoreIv);
    }
    // id still holds the failing ID, so a missing maskView gives a message ending in id/maskView.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child surfaces here at bind time, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
