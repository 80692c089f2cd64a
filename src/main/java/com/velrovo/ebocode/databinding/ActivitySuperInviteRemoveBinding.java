/*
 * Binds activity_super_invite_remove, exposing its root and seventeen children as typed fields.
 * Among the children are six separately bound function image slots and a Button bound to removeBt.
 * The inflate overloads inflate the layout detached, attach it when asked, and pass the root to
 * bind. bind resolves every ID in declaration order, throws with the resource name of the first
 * one absent, and otherwise builds the binding from all the views it found. The instance keeps
 * only these final references.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

// layout-extra: leftLine:android.view.View level1Iv:android.widget.ImageView level1SelectedIv:android.widget.TextView level2Iv:android.widget.ImageView level2SelectedIv:android.widget.TextView level3Iv:android.widget.ImageView levelCardView:com.velrovo.ebocode.custom.view.ShadowView levelTitleTv:android.widget.TextView line1:android.view.View lineLevel:android.view.View lineLevel2:android.view.View lineLevel3:android.view.View moreView:androidx.constraintlayout.widget.ConstraintLayout moreView2:androidx.constraintlayout.widget.ConstraintLayout rightLine:android.view.View userCardView:com.velrovo.ebocode.custom.view.ShadowView

/**
 * Binding for activity_super_invite_remove.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivitySuperInviteRemoveBinding implements ViewBinding {
  /**
   * Not looked up by ID: bind casts the root it receives, so the layout must start with an
   * EboThemeLayout.
   */
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * function1 through function6 are six distinct ImageView fields, each tied to its own ID. A
   * layout change that drops one of them makes bind fail on that ID.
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

  /**
   * Declared as a TextView, so text calls work on it directly while ImageView methods would need a
   * different field type.
   */
  @NonNull
  public final TextView level3SelectedIv;

  /**
   * A LinearLayout; changing this container to another layout class in the XML would make bind's
   * cast fail.
   */
  @NonNull
  public final LinearLayout personInfoLayout;

  @NonNull
  public final AppCompatImageView portraitIv;

  /**
   * The only Button on this screen; it is checked in bind like every other child.
   */
  @NonNull
  public final Button removeBt;

  @NonNull
  public final TextView selectNumTv;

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
   * Stores the references without validating them. Only bind guarantees every view was found, so
   * direct callers carry that duty themselves.
   */
  public ActivitySuperInviteRemoveBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull ImageView function1, @NonNull ImageView function2, @NonNull ImageView function3, @NonNull ImageView function4, @NonNull ImageView function5, @NonNull ImageView function6, @NonNull TextView level3SelectedIv, @NonNull LinearLayout personInfoLayout, @NonNull AppCompatImageView portraitIv, @NonNull Button removeBt, @NonNull TextView selectNumTv, @NonNull ImageView timerImg, @NonNull TextView titleTv, @NonNull TextView userIdTv, @NonNull TextView userNameTv, @NonNull TextView userRegionTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.function1 = function1;
    this.function2 = function2;
    this.function3 = function3;
    this.function4 = function4;
    this.function5 = function5;
    this.function6 = function6;
    this.level3SelectedIv = level3SelectedIv;
    this.personInfoLayout = personInfoLayout;
    this.portraitIv = portraitIv;
    this.removeBt = removeBt;
    this.selectNumTv = selectNumTv;
    this.timerImg = timerImg;
    this.titleTv = titleTv;
    this.userIdTv = userIdTv;
    this.userNameTv = userNameTv;
    this.userRegionTv = userRegionTv;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperInviteRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperInviteRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told never to attach. The parent, when given, only shapes the root's
    // layout params until addView runs below.
    View root = inflater.inflate(R.layout.activity_super_invite_remove, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, after inflation has already finished.
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySuperInviteRemoveBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The lookups form one chain. If function4 is absent, function5, function6 and every later
      // ID are never searched, and the error names function4.
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.function1;
      // The lookup result is cast to ImageView on assignment, so an unexpected view class under
      // this ID throws ClassCastException here instead of reaching the null check.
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

      id = R.id.level3SelectedIv;
      TextView level3SelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (level3SelectedIv == null) {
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

      id = R.id.removeBt;
      // Declared as Button, so a TextView or other non-Button view under R.id.removeBt fails here
      // with ClassCastException.
      Button removeBt = ViewBindings.findChildViewById(rootView, id);
      if (removeBt == null) {
        break missingId;
      }

      id = R.id.selectNumTv;
      TextView selectNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selectNumTv == null) {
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

      // Runs only after all seventeen lookups succeeded. The root's type is checked here, by the
      // cast.
      return new ActivitySuperInviteRemoveBinding((EboThemeLayout) rootView, backIv, function1, function2, function3, function4, function5, function6, level3SelectedIv, personInfoLayout, portraitIv, removeBt, selectNumTv, timerImg, titleTv, userIdTv, userNameTv, userRegionTv);
    }
    // Converts the failing ID to its resource name for the message. A missing userRegionTv, for
    // example, gives a name ending in ":id/userRegionTv".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the fixed prefix plus that name, and no checked exception is declared,
    // so it reaches whatever caught or did not catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
