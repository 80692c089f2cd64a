/*
 * Wraps the view tree of invite_show_qr_code so callers reach its sixteen child views, plus the
 * root, through typed final fields instead of repeated ID lookups. The inflate overloads create
 * the tree from the layout resource and pass its root to bind. bind resolves each child in a fixed
 * order and only then constructs the holder. The binding keeps no state beyond these references.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for invite_show_qr_code.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class InviteShowQrCodeBinding implements ViewBinding {
  /**
   * The layout's own top-level view, held with its concrete type so callers can use EboThemeLayout
   * members without a cast; getRoot returns this same object.
   */
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final ConstraintLayout qrCodeContainer;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView codeImageView;

  @NonNull
  public final AppCompatImageView deviceImage;

  /**
   * function1 through function6 are six separate fields rather than an array, so code that treats
   * them as a set has to name each one.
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
  public final AppCompatImageView icon;

  /**
   * The field is typed TextView, so bind casts whatever the layout holds at level3SelectedIv to
   * that class, and a view of another class there throws ClassCastException.
   */
  @NonNull
  public final TextView level3SelectedIv;

  @NonNull
  public final ConstraintLayout moreView;

  @NonNull
  public final ConstraintLayout moreView2;

  @NonNull
  public final LinearLayout saveQrLayout;

  @NonNull
  public final ImageView timerImg;

  /**
   * Stores the references only and checks nothing, so the non-null contract holds only for
   * bindings built by bind; direct callers must supply every view themselves.
   */
  public InviteShowQrCodeBinding(@NonNull EboThemeLayout rootView, @NonNull ConstraintLayout qrCodeContainer, @NonNull AppCompatImageView backIv, @NonNull AppCompatImageView codeImageView, @NonNull AppCompatImageView deviceImage, @NonNull ImageView function1, @NonNull ImageView function2, @NonNull ImageView function3, @NonNull ImageView function4, @NonNull ImageView function5, @NonNull ImageView function6, @NonNull AppCompatImageView icon, @NonNull TextView level3SelectedIv, @NonNull ConstraintLayout moreView, @NonNull ConstraintLayout moreView2, @NonNull LinearLayout saveQrLayout, @NonNull ImageView timerImg) {
    this.rootView = rootView;
    this.qrCodeContainer = qrCodeContainer;
    this.backIv = backIv;
    this.codeImageView = codeImageView;
    this.deviceImage = deviceImage;
    this.function1 = function1;
    this.function2 = function2;
    this.function3 = function3;
    this.function4 = function4;
    this.function5 = function5;
    this.function6 = function6;
    this.icon = icon;
    this.level3SelectedIv = level3SelectedIv;
    this.moreView = moreView;
    this.moreView2 = moreView2;
    this.saveQrLayout = saveQrLayout;
    this.timerImg = timerImg;
  }

  /**
   * Satisfies ViewBinding with the covariant EboThemeLayout type and returns the same object on
   * every call.
   */
  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params declared on the XML root are dropped, and the caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static InviteShowQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteShowQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent generate the root's layout params while
    // inflate still returns the layout's own root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.invite_show_qr_code, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null here, because a null
    // parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteShowQrCodeBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Each step sets id before its lookup, so the first absent view ends the block with its ID
    // still in id, and later views are never looked up. For example, if backIv is absent,
    // qrCodeContainer is found, id becomes R.id.backIv, the break fires, and the message below
    // names backIv.
    missingId: {
      id = R.id.qrCodeContainer;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type at this assignment, so a view of a different class at this ID throws
      // ClassCastException instead of breaking.
      ConstraintLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.codeImageView;
      AppCompatImageView codeImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeImageView == null) {
        break missingId;
      }

      id = R.id.deviceImage;
      AppCompatImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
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

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.level3SelectedIv;
      TextView level3SelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (level3SelectedIv == null) {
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

      id = R.id.saveQrLayout;
      LinearLayout saveQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveQrLayout == null) {
        break missingId;
      }

      id = R.id.timerImg;
      ImageView timerImg = ViewBindings.findChildViewById(rootView, id);
      if (timerImg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the cast requires the layout root to
      // be an EboThemeLayout, otherwise ClassCastException.
      return new InviteShowQrCodeBinding((EboThemeLayout) rootView, qrCodeContainer, backIv, codeImageView, deviceImage, function1, function2, function3, function4, function5, function6, icon, level3SelectedIv, moreView, moreView2, saveQrLayout, timerImg);
    }
    // Turns the numeric ID into its full resource name for the message, which is why id must stay
    // unchanged after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
