/*
 * Wraps the activity_sign_login layout so a screen reaches its root and twenty-nine child views
 * through typed final fields instead of repeated lookups. Callers either use one of the inflate
 * overloads, which always end in bind, or pass a root inflated elsewhere straight to bind. bind
 * looks up each child by ID in a fixed order, stops at the first absent one and throws with that
 * view's resource name. It calls the constructor only when every lookup succeeds. The instance
 * holds nothing but these references, each set once and never reassigned.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_sign_login, the sign-in / sign-up screen: phone or e-mail tabs, region, account, password or code, confirm, mode switches and the agreement line.
 */
public final class ActivitySignLoginBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout rather than found by ID, so the layout's top
   * element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every child field here, filled from the view whose ID equals the field name, here
   * R.id.btnConfirm. It is never null once bind has returned.
   */
  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView btnPasswordShow;

  /**
   * A TextView rather than a Button, so only TextView and View methods are reachable through this
   * field without a cast.
   */
  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final ImageView downView;

  /**
   * One of three EditText inputs on this screen, with editPhoneOrEmail and editTextPwd. Each is a
   * separate ID and each is checked on its own in bind.
   */
  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhoneOrEmail;

  @NonNull
  public final EditText editTextPwd;

  @NonNull
  public final ConstraintLayout forgotConstraintLayout;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgPhoneNum;

  @NonNull
  public final ConstraintLayout layoutStates;

  @NonNull
  public final ConstraintLayout loginPwCard;

  @NonNull
  public final ConstraintLayout lverificationCodeCard;

  /**
   * Declared as NestedScrollView, so bind's lookup for R.id.mNestedScrollView fails with a
   * ClassCastException if the layout puts a different view class under that ID.
   */
  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final ImageView signUpOrLoginImg;

  @NonNull
  public final TextView signUpOrLoginTv;

  @NonNull
  public final ConstraintLayout switchLoginConstraintLayout;

  @NonNull
  public final ImageView switchLoginImg;

  @NonNull
  public final ConstraintLayout switchLoginOrSignUpConstraintLayout;

  @NonNull
  public final TextView switchLoginTv;

  @NonNull
  public final ImageView textByBottomIv;

  @NonNull
  public final TextView textByBottomTv;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textLeftHint;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLoginOrSignUp;

  @NonNull
  public final TextView tvPhoneNum;

  public ActivitySignLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnConfirm, @NonNull ImageView btnPasswordShow, @NonNull TextView btnSendCode, @NonNull ImageView downView, @NonNull EditText editCode, @NonNull EditText editPhoneOrEmail, @NonNull EditText editTextPwd, @NonNull ConstraintLayout forgotConstraintLayout, @NonNull ImageView imgEmail, @NonNull ImageView imgPhoneNum, @NonNull ConstraintLayout layoutStates, @NonNull ConstraintLayout loginPwCard, @NonNull ConstraintLayout lverificationCodeCard, @NonNull NestedScrollView mNestedScrollView, @NonNull ImageView signUpOrLoginImg, @NonNull TextView signUpOrLoginTv, @NonNull ConstraintLayout switchLoginConstraintLayout, @NonNull ImageView switchLoginImg, @NonNull ConstraintLayout switchLoginOrSignUpConstraintLayout, @NonNull TextView switchLoginTv, @NonNull ImageView textByBottomIv, @NonNull TextView textByBottomTv, @NonNull TextView textHint, @NonNull TextView textLeftHint, @NonNull TextView textState, @NonNull TextView tvArea, @NonNull TextView tvEmail, @NonNull TextView tvLoginOrSignUp, @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnPasswordShow = btnPasswordShow;
    this.btnSendCode = btnSendCode;
    this.downView = downView;
    this.editCode = editCode;
    this.editPhoneOrEmail = editPhoneOrEmail;
    this.editTextPwd = editTextPwd;
    this.forgotConstraintLayout = forgotConstraintLayout;
    this.imgEmail = imgEmail;
    this.imgPhoneNum = imgPhoneNum;
    this.layoutStates = layoutStates;
    this.loginPwCard = loginPwCard;
    this.lverificationCodeCard = lverificationCodeCard;
    this.mNestedScrollView = mNestedScrollView;
    this.signUpOrLoginImg = signUpOrLoginImg;
    this.signUpOrLoginTv = signUpOrLoginTv;
    this.switchLoginConstraintLayout = switchLoginConstraintLayout;
    this.switchLoginImg = switchLoginImg;
    this.switchLoginOrSignUpConstraintLayout = switchLoginOrSignUpConstraintLayout;
    this.switchLoginTv = switchLoginTv;
    this.textByBottomIv = textByBottomIv;
    this.textByBottomTv = textByBottomTv;
    this.textHint = textHint;
    this.textLeftHint = textLeftHint;
    this.textState = textState;
    this.tvArea = tvArea;
    this.tvEmail = tvEmail;
    this.tvLoginOrSignUp = tvLoginOrSignUp;
    this.tvPhoneNum = tvPhoneNum;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout-specific
   * type without a cast; it is the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the inflated root has no
    // parent-derived layout params and is not added anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so LayoutInflater never attaches the root itself and a
    // non-null parent only supplies layout params. Attaching happens only through the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_sign_login, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the last child of parent, after inflation has already finished.
      parent.addView(root);
    }
    // Children are resolved against the new root whether or not it was attached, so the result is
    // the same binding in both cases.
    return bind(root);
  }

  /**
   * Neither inflates nor attaches anything, so it also works on a root obtained some other way, as
   * long as that root holds every required ID.
   */
  @NonNull
  public static ActivitySignLoginBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump to the error code below with one break,
    // skipping the rest of the lookups and the constructor. The label shares its name with the
    // String declared after the block, which Java allows because labels and variables live in
    // separate namespaces.
    missingId: {
      // Lookups run in this order and only the first absent view is reported. If btnConfirm and
      // editCode were both missing, the message would name btnConfirm alone.
      id = R.id.btnConfirm;
      // ViewBindings.findChildViewById searches the views inside rootView, not rootView itself,
      // and yields null when no view has the ID. The result is cast to the variable's type on
      // assignment, so a view of another class under this ID throws ClassCastException here
      // instead of reaching the null check.
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnPasswordShow;
      ImageView btnPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordShow == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.downView;
      ImageView downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editPhoneOrEmail;
      EditText editPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.editTextPwd;
      EditText editTextPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwd == null) {
        break missingId;
      }

      id = R.id.forgotConstraintLayout;
      ConstraintLayout forgotConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotConstraintLayout == null) {
        break missingId;
      }

      id = R.id.imgEmail;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.imgPhoneNum;
      ImageView imgPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneNum == null) {
        break missingId;
      }

      id = R.id.layoutStates;
      ConstraintLayout layoutStates = ViewBindings.findChildViewById(rootView, id);
      if (layoutStates == null) {
        break missingId;
      }

      id = R.id.loginPwCard;
      ConstraintLayout loginPwCard = ViewBindings.findChildViewById(rootView, id);
      if (loginPwCard == null) {
        break missingId;
      }

      id = R.id.lverificationCodeCard;
      ConstraintLayout lverificationCodeCard = ViewBindings.findChildViewById(rootView, id);
      if (lverificationCodeCard == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.signUpOrLoginImg;
      ImageView signUpOrLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (signUpOrLoginImg == null) {
        break missingId;
      }

      id = R.id.signUpOrLoginTv;
      TextView signUpOrLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (signUpOrLoginTv == null) {
        break missingId;
      }

      id = R.id.switchLoginConstraintLayout;
      ConstraintLayout switchLoginConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginConstraintLayout == null) {
        break missingId;
      }

      id = R.id.switchLoginImg;
      ImageView switchLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginImg == null) {
        break missingId;
      }

      id = R.id.switchLoginOrSignUpConstraintLayout;
      ConstraintLayout switchLoginOrSignUpConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginOrSignUpConstraintLayout == null) {
        break missingId;
      }

      id = R.id.switchLoginTv;
      TextView switchLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (switchLoginTv == null) {
        break missingId;
      }

      id = R.id.textByBottomIv;
      ImageView textByBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (textByBottomIv == null) {
        break missingId;
      }

      id = R.id.textByBottomTv;
      TextView textByBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (textByBottomTv == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textLeftHint;
      TextView textLeftHint = ViewBindings.findChildViewById(rootView, id);
      if (textLeftHint == null) {
        break missingId;
      }

      id = R.id.textState;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLoginOrSignUp;
      TextView tvLoginOrSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOrSignUp == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. The cast of rootView is the
      // point where a root of another type fails.
      return new ActivitySignLoginBinding((ConstraintLayout) rootView, btnConfirm, btnPasswordShow, btnSendCode, downView, editCode, editPhoneOrEmail, editTextPwd, forgotConstraintLayout, imgEmail, imgPhoneNum, layoutStates, loginPwCard, lverificationCodeCard, mNestedScrollView, signUpOrLoginImg, signUpOrLoginTv, switchLoginConstraintLayout, switchLoginImg, switchLoginOrSignUpConstraintLayout, switchLoginTv, textByBottomIv, textByBottomTv, textHint, textLeftHint, textState, tvArea, tvEmail, tvLoginOrSignUp, tvPhoneNum);
    }
    // Turns the numeric ID held at the break into its full resource name. A missing tvArea, for
    // example, gives a name ending in ":id/tvArea". getResourceName throws
    // Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // No checked exception is declared, so code that must survive a mismatched layout has to catch
    // NullPointerException. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

