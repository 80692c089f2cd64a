/*
 * Inflates activity_invite_detail and verifies that 35 child views are present, keeping 20 of them
 * plus the EboThemeLayout root as public fields. All the work happens in the single inflate
 * method: it inflates without a parent, looks each child up in order inside a labeled block, and
 * on the first miss throws NullPointerException naming that id. There is no bind method and no
 * parent-taking overload, so this binding cannot wrap an already-inflated view or attach itself to
 * a container.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.velrovo.ebocode.custom.view.ShadowView;
import com.zenlero.ebo.intl.R;

/**
 * Holds only the views callers use; the other 15 looked-up children are required by inflate but
 * not stored, so removing any of them from the layout still makes inflate throw.
 */
public final class ActivityInviteDetailBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final Button actionBt;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * function1 through function6 are six separate ImageView fields, each bound to the id of the
   * same name.
   */
  @NonNull
  public final ImageView function1;

  @NonNull
  public final ImageView function2;

  @NonNull
  public final ImageView function3;

  @NonNull
  public final ImageView function4;

  @NonNull
  public final ImageView function5;

  @NonNull
  public final ImageView function6;

  @NonNull
  public final Button inviteBt;

  /**
   * level3SelectedImg holds an ImageView and level3SelectedIv a TextView; inflate requires both.
   */
  @NonNull
  public final ImageView level3SelectedImg;

  @NonNull
  public final TextView level3SelectedIv;

  @NonNull
  public final ConstraintLayout moreView;

  @NonNull
  public final ConstraintLayout moreView2;

  @NonNull
  public final LinearLayout personInfoLayout;

  @NonNull
  public final AppCompatImageView portraitIv;

  @NonNull
  public final ImageView timerImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userRegionTv;

  /**
   * Takes the root followed by 20 children in field order; inflate passes them positionally, so
   * reordering parameters here needs the call in inflate reordered to match, otherwise same-typed
   * views would swap without a compile error.
   */
  public ActivityInviteDetailBinding(@NonNull EboThemeLayout rootView, @NonNull Button actionBt,
      @NonNull AppCompatImageView backIv, @NonNull ImageView function1, @NonNull ImageView function2,
      @NonNull ImageView function3, @NonNull ImageView function4, @NonNull ImageView function5,
      @NonNull ImageView function6, @NonNull Button inviteBt, @NonNull ImageView level3SelectedImg,
      @NonNull TextView level3SelectedIv, @NonNull ConstraintLayout moreView,
      @NonNull ConstraintLayout moreView2, @NonNull LinearLayout personInfoLayout,
      @NonNull AppCompatImageView portraitIv, @NonNull ImageView timerImg,
      @NonNull TextView titleTv, @NonNull TextView userIdTv, @NonNull TextView userNameTv,
      @NonNull TextView userRegionTv) {
    this.rootView = rootView;
    this.actionBt = actionBt;
    this.backIv = backIv;
    this.function1 = function1;
    this.function2 = function2;
    this.function3 = function3;
    this.function4 = function4;
    this.function5 = function5;
    this.function6 = function6;
    this.inviteBt = inviteBt;
    this.level3SelectedImg = level3SelectedImg;
    this.level3SelectedIv = level3SelectedIv;
    this.moreView = moreView;
    this.moreView2 = moreView2;
    this.personInfoLayout = personInfoLayout;
    this.portraitIv = portraitIv;
    this.timerImg = timerImg;
    this.titleTv = titleTv;
    this.userIdTv = userIdTv;
    this.userNameTv = userNameTv;
    this.userRegionTv = userRegionTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returned as View although the field is an EboThemeLayout; read rootView for the specific
    // type.
    return rootView;
  }

  @NonNull
  public static ActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied, and the result is never
    // attached to anything.
    View rootView = inflater.inflate(R.layout.activity_invite_detail, null, false);
    int id;
    // The labeled block gives every lookup one shared failure path; id is updated before each
    // lookup, so a break leaves it naming the child that was missing.
    missingId: {
      // Lookups follow alphabetical order of id names, so when several children are missing the
      // error names the alphabetically first one, beginning with actionBt.
      id = R.id.actionBt;
      Button actionBt = ViewBindings.findChildViewById(rootView, id);
      if (actionBt == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.function1;
      ImageView function1 = ViewBindings.findChildViewById(rootView, id);
      if (function1 == null) {
        break missingId;
      }

      id = R.id.function2;
      ImageView function2 = ViewBindings.findChildViewById(rootView, id);
      if (function2 == null) {
        break missingId;
      }

      id = R.id.function3;
      ImageView function3 = ViewBindings.findChildViewById(rootView, id);
      if (function3 == null) {
        break missingId;
      }

      id = R.id.function4;
      ImageView function4 = ViewBindings.findChildViewById(rootView, id);
      if (function4 == null) {
        break missingId;
      }

      id = R.id.function5;
      ImageView function5 = ViewBindings.findChildViewById(rootView, id);
      if (function5 == null) {
        break missingId;
      }

      id = R.id.function6;
      ImageView function6 = ViewBindings.findChildViewById(rootView, id);
      if (function6 == null) {
        break missingId;
      }

      id = R.id.inviteBt;
      Button inviteBt = ViewBindings.findChildViewById(rootView, id);
      if (inviteBt == null) {
        break missingId;
      }

      // leftLine is looked up only to require it; its value is not passed to the constructor.
      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      // The level1 and level2 image and text views, like level3Iv, are checked for presence but
      // not kept; only level3SelectedImg and level3SelectedIv reach the binding.
      id = R.id.level1Iv;
      ImageView level1Iv = ViewBindings.findChildViewById(rootView, id);
      if (level1Iv == null) {
        break missingId;
      }

      id = R.id.level1SelectedIv;
      TextView level1SelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (level1SelectedIv == null) {
        break missingId;
      }

      id = R.id.level2Iv;
      ImageView level2Iv = ViewBindings.findChildViewById(rootView, id);
      if (level2Iv == null) {
        break missingId;
      }

      id = R.id.level2SelectedIv;
      TextView level2SelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (level2SelectedIv == null) {
        break missingId;
      }

      id = R.id.level3Iv;
      ImageView level3Iv = ViewBindings.findChildViewById(rootView, id);
      if (level3Iv == null) {
        break missingId;
      }

      id = R.id.level3SelectedImg;
      ImageView level3SelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (level3SelectedImg == null) {
        break missingId;
      }

      id = R.id.level3SelectedIv;
      TextView level3SelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (level3SelectedIv == null) {
        break missingId;
      }

      // Typed as ShadowView, so a view with this id of another class fails here with
      // ClassCastException.
      id = R.id.levelCardView;
      ShadowView levelCardView = ViewBindings.findChildViewById(rootView, id);
      if (levelCardView == null) {
        break missingId;
      }

      id = R.id.levelTitleTv;
      TextView levelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTitleTv == null) {
        break missingId;
      }

      // This id is read from androidx.loader.R instead of the app's R; the layout's child must
      // carry that same id value for the lookup to find it.
      id = androidx.loader.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // lineLevel, lineLevel2 and lineLevel3 are plain Views that must exist but are not stored.
      id = R.id.lineLevel;
      View lineLevel = ViewBindings.findChildViewById(rootView, id);
      if (lineLevel == null) {
        break missingId;
      }

      id = R.id.lineLevel2;
      View lineLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (lineLevel2 == null) {
        break missingId;
      }

      id = R.id.lineLevel3;
      View lineLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (lineLevel3 == null) {
        break missingId;
      }

      id = R.id.moreView;
      ConstraintLayout moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.moreView2;
      ConstraintLayout moreView2 = ViewBindings.findChildViewById(rootView, id);
      if (moreView2 == null) {
        break missingId;
      }

      id = R.id.personInfoLayout;
      LinearLayout personInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (personInfoLayout == null) {
        break missingId;
      }

      id = R.id.portraitIv;
      AppCompatImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
      if (portraitIv == null) {
        break missingId;
      }

      // rightLine and tempViewXian are further presence-only checks on plain Views.
      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.tempViewXian;
      View tempViewXian = ViewBindings.findChildViewById(rootView, id);
      if (tempViewXian == null) {
        break missingId;
      }

      id = R.id.timerImg;
      ImageView timerImg = ViewBindings.findChildViewById(rootView, id);
      if (timerImg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // userCardView, a second ShadowView, is required but not stored, unlike the user text views
      // that follow.
      id = R.id.userCardView;
      ShadowView userCardView = ViewBindings.findChildViewById(rootView, id);
      if (userCardView == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userRegionTv;
      TextView userRegionTv = ViewBindings.findChildViewById(rootView, id);
      if (userRegionTv == null) {
        break missingId;
      }

      // Reached only after all 35 lookups succeed; the arguments are positional, and the root cast
      // throws ClassCastException if the layout's top view is not an EboThemeLayout.
      return new ActivityInviteDetailBinding((EboThemeLayout) rootView, actionBt, backIv, function1,
          function2, function3, function4, function5, function6, inviteBt, level3SelectedImg,
          level3SelectedIv, moreView, moreView2, personInfoLayout, portraitIv, timerImg, titleTv,
          userIdTv, userNameTv, userRegionTv);
    }
    // getResourceName yields a name in package:type/entry form, ending in id/actionBt when
    // actionBt is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
