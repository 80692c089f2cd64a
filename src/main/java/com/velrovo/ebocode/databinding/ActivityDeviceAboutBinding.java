/*
 * Maps the activity_device_about layout onto typed fields. inflate builds the tree and passes its
 * root to bind. bind finds twenty-four child views by ID, one after another, and only then calls
 * the constructor with the root cast to ConstraintLayout. Every field is final and set once, and
 * getRoot hands back that same root. Unlike the choose-image binding, this class has no inflate
 * overload that takes a parent without the attach flag.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_device_about.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityDeviceAboutBinding implements ViewBinding {
  /**
   * The object bind was given, narrowed by the cast in its return statement; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * Typed as plain View, so bind can only fail on this ID by absence, never by class; the same
   * goes for mainBg, isNewGrade, upgradeAnimView and the view-prefixed fields.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView deviceIcon2;

  @NonNull
  public final AppCompatImageView deviceIconBottom;

  @NonNull
  public final AppCompatImageView deviceIconView;

  @NonNull
  public final AppCompatImageView deviceIv;

  @NonNull
  public final TextView facBtnUpdate;

  @NonNull
  public final View isNewGrade;

  /**
   * One of three ConstraintLayout children besides the root, along with reportView and
   * upgradeView; each is found by its own ID anywhere below the root.
   */
  @NonNull
  public final ConstraintLayout layoutLogo;

  @NonNull
  public final View mainBg;

  @NonNull
  public final TextView progressTv;

  /**
   * Assigned as an androidx RecyclerView, so the layout element with this ID must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout reportView;

  /**
   * Same rule as recyclerView: the element must be a NestedScrollView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView setIv;

  @NonNull
  public final AppCompatImageView stateIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View upgradeAnimView;

  @NonNull
  public final ConstraintLayout upgradeView;

  @NonNull
  public final View viewBottomSpace;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewExtra;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Takes twenty-five positional arguments, most typed View or AppCompatImageView. A shift between
   * this list and the call at the end of bind still compiles but binds the wrong views, so keep
   * both in field order. No argument is checked here; that is left to bind.
   */
  public ActivityDeviceAboutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIv, @NonNull View bottomView, @NonNull AppCompatImageView deviceIcon2, @NonNull AppCompatImageView deviceIconBottom, @NonNull AppCompatImageView deviceIconView, @NonNull AppCompatImageView deviceIv, @NonNull TextView facBtnUpdate, @NonNull View isNewGrade, @NonNull ConstraintLayout layoutLogo, @NonNull View mainBg, @NonNull TextView progressTv, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout reportView, @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView setIv, @NonNull AppCompatImageView stateIv, @NonNull TextView titleTv, @NonNull View upgradeAnimView, @NonNull ConstraintLayout upgradeView, @NonNull View viewBottomSpace, @NonNull View viewCenter, @NonNull View viewExtra, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomView = bottomView;
    this.deviceIcon2 = deviceIcon2;
    this.deviceIconBottom = deviceIconBottom;
    this.deviceIconView = deviceIconView;
    this.deviceIv = deviceIv;
    this.facBtnUpdate = facBtnUpdate;
    this.isNewGrade = isNewGrade;
    this.layoutLogo = layoutLogo;
    this.mainBg = mainBg;
    this.progressTv = progressTv;
    this.recyclerView = recyclerView;
    this.reportView = reportView;
    this.scrollView = scrollView;
    this.setIv = setIv;
    this.stateIv = stateIv;
    this.titleTv = titleTv;
    this.upgradeAnimView = upgradeAnimView;
    this.upgradeView = upgradeView;
    this.viewBottomSpace = viewBottomSpace;
    this.viewCenter = viewCenter;
    this.viewExtra = viewExtra;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // the parent. A true attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_device_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in field order and leaves the block at the first one that finds nothing, so a
   * layout missing both deviceIv and titleTv reports only deviceIv. Each result is assigned to its
   * declared type, so a view of the wrong class throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityDeviceAboutBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.deviceIcon2;
      AppCompatImageView deviceIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon2 == null) {
        break missingId;
      }

      id = R.id.deviceIconBottom;
      AppCompatImageView deviceIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconBottom == null) {
        break missingId;
      }

      id = R.id.deviceIconView;
      AppCompatImageView deviceIconView = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconView == null) {
        break missingId;
      }

      id = R.id.deviceIv;
      AppCompatImageView deviceIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      id = R.id.facBtnUpdate;
      TextView facBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (facBtnUpdate == null) {
        break missingId;
      }

      // Plain View again, so any element type is accepted for this ID.
      id = R.id.isNewGrade;
      View isNewGrade = ViewBindings.findChildViewById(rootView, id);
      if (isNewGrade == null) {
        break missingId;
      }

      id = R.id.layoutLogo;
      ConstraintLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.mainBg;
      View mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reportView;
      ConstraintLayout reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setIv;
      AppCompatImageView setIv = ViewBindings.findChildViewById(rootView, id);
      if (setIv == null) {
        break missingId;
      }

      id = R.id.stateIv;
      AppCompatImageView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.upgradeAnimView;
      View upgradeAnimView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeAnimView == null) {
        break missingId;
      }

      id = R.id.upgradeView;
      ConstraintLayout upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      id = R.id.viewBottomSpace;
      View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.viewExtra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityDeviceAboutBinding((ConstraintLayout) rootView, backIv, bottomView, deviceIcon2, deviceIconBottom, deviceIconView, deviceIv, facBtnUpdate, isNewGrade, layoutLogo, mainBg, progressTv, recyclerView, reportView, scrollView, setIv, stateIv, titleTv, upgradeAnimView, upgradeView, viewBottomSpace, viewCenter, viewExtra, viewLeft, viewRight);
    }
    // The name comes back as package:type/entry, so a missing viewRight, the last one checked,
    // yields a message ending in id/viewRight. getResourceName throws Resources.NotFoundException
    // if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
