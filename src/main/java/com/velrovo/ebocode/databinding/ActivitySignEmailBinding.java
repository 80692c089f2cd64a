/*
 * Gives typed, non-null references to the fourteen child views of the activity_sign_email layout
 * and its LinearLayout root. All inflate calls pass through the three-argument overload, which
 * inflates without attaching, attaches with addView on request, and then calls bind. bind fetches
 * each child by ID in constructor-parameter order and ends at the first absent one, throwing with
 * its resource name. With every child present, bind casts the root to LinearLayout and the
 * constructor assigns the final fields once.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.acty.settings.PasswordStrengthView;
import com.velrovo.ebocode.custom.view.LevelLineView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_sign_email, the password step of sign-up (e-mail and phone alike): password twice with show toggles, level line and strength, hints, confirm and skip.
 */
public final class ActivitySignEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * An image view rather than a Button; the type must match the layout's view class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnConfirm;

  /**
   * This view and btnPasswordShow2 have separate IDs and are separate views, as are editTextPwd
   * and editTextPwd2, so each pair member is looked up and checked on its own.
   */
  @NonNull
  public final AppCompatImageView btnPasswordShow;

  @NonNull
  public final AppCompatImageView btnPasswordShow2;

  @NonNull
  public final EditText editTextPwd;

  @NonNull
  public final EditText editTextPwd2;

  @NonNull
  public final TextView levelTv;

  /**
   * LevelLineView and, further down, PasswordStrengthView are custom types. The generic lookup
   * casts to them at the assignment in bind, so a mismatched view class fails there before the
   * null check.
   */
  @NonNull
  public final LevelLineView mLevelLineView;

  @NonNull
  public final TextView passwordStrengthTv;

  @NonNull
  public final TextView strengthLabel;

  @NonNull
  public final PasswordStrengthView strengthView;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textRequirement;

  @NonNull
  public final TextView tvSkipSet;

  /**
   * Assigns all fifteen arguments without checks. Only bind establishes that they are real views
   * of the declared types.
   */
  public ActivitySignEmailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backIv, @NonNull AppCompatImageView btnConfirm, @NonNull AppCompatImageView btnPasswordShow, @NonNull AppCompatImageView btnPasswordShow2, @NonNull EditText editTextPwd, @NonNull EditText editTextPwd2, @NonNull TextView levelTv, @NonNull LevelLineView mLevelLineView, @NonNull TextView passwordStrengthTv, @NonNull TextView strengthLabel, @NonNull PasswordStrengthView strengthView, @NonNull TextView textHint, @NonNull TextView textRequirement, @NonNull TextView tvSkipSet) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnConfirm = btnConfirm;
    this.btnPasswordShow = btnPasswordShow;
    this.btnPasswordShow2 = btnPasswordShow2;
    this.editTextPwd = editTextPwd;
    this.editTextPwd2 = editTextPwd2;
    this.levelTv = levelTv;
    this.mLevelLineView = mLevelLineView;
    this.passwordStrengthTv = passwordStrengthTv;
    this.strengthLabel = strengthLabel;
    this.strengthView = strengthView;
    this.textHint = textHint;
    this.textRequirement = textRequirement;
    this.tvSkipSet = tvSkipSet;
  }

  /**
   * Returns the LinearLayout that bind cast the incoming root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root tag's layout_ attributes yield no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root even with a parent.
    // attaching is done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignEmailBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Lookups run in the order listed, and the first null breaks to the throw. For example, if the
    // six views from backIv through editTextPwd2 exist but levelTv does not, the message names
    // levelTv and the seven later IDs, down to tvSkipSet, are not looked up.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnPasswordShow;
      AppCompatImageView btnPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordShow == null) {
        break missingId;
      }

      id = R.id.btnPasswordShow2;
      AppCompatImageView btnPasswordShow2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordShow2 == null) {
        break missingId;
      }

      id = R.id.editTextPwd;
      EditText editTextPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwd == null) {
        break missingId;
      }

      id = R.id.editTextPwd2;
      EditText editTextPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwd2 == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.mLevelLineView;
      LevelLineView mLevelLineView = ViewBindings.findChildViewById(rootView, id);
      if (mLevelLineView == null) {
        break missingId;
      }

      id = R.id.passwordStrengthTv;
      TextView passwordStrengthTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthTv == null) {
        break missingId;
      }

      id = R.id.strengthLabel;
      TextView strengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (strengthLabel == null) {
        break missingId;
      }

      id = R.id.strengthView;
      PasswordStrengthView strengthView = ViewBindings.findChildViewById(rootView, id);
      if (strengthView == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textRequirement;
      TextView textRequirement = ViewBindings.findChildViewById(rootView, id);
      if (textRequirement == null) {
        break missingId;
      }

      id = R.id.tvSkipSet;
      TextView tvSkipSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipSet == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found. A root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ActivitySignEmailBinding((LinearLayout) rootView, backIv, btnConfirm, btnPasswordShow, btnPasswordShow2, editTextPwd, editTextPwd2, levelTv, mLevelLineView, passwordStrengthTv, strengthLabel, strengthView, textHint, textRequirement, tvSkipSet);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

