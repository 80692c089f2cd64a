/*
 * Gives typed, non-null references to the views of the activity_share_image layout. Both inflate
 * overloads reach the three-argument form, which inflates the layout detached, adds it to the
 * parent if asked, and calls bind. bind checks the six child IDs in the same order as the
 * constructor parameters and throws at the first absent one. When all six are found, bind casts
 * the root to ConstraintLayout and the constructor stores the views in final fields that never
 * change afterwards.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.share.view.ShareImageView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_share_image (ShareImageAct): the picture with its watermark (mPreviewImageView inside shareContent, the area that is saved or shared), the add-watermark button, back, share and save.
 */
public final class ActivityShareImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  /**
   * findChildViewById is generic, so the cast to ShareImageView happens at the assignment in bind.
   * A view with this ID of another class therefore fails there with ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final ShareImageView mPreviewImageView;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final FrameLayout shareContent;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final LinearLayout waterLayout;

  /**
   * Assigns without checking; only bind proves that each view exists.
   */
  public ActivityShareImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIv, @NonNull ShareImageView mPreviewImageView, @NonNull TextView saveTv, @NonNull FrameLayout shareContent, @NonNull TextView shareTv, @NonNull LinearLayout waterLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.mPreviewImageView = mPreviewImageView;
    this.saveTv = saveTv;
    this.shareContent = shareContent;
    this.shareTv = shareTv;
    this.waterLayout = waterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout root even when a parent is
    // given. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareImageBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // A break jumps past the return to the throw with id still set to the failed lookup. For
    // example, if shareContent is absent, the message names shareContent and shareTv and
    // waterLayout are never looked up.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.mPreviewImageView;
      ShareImageView mPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (mPreviewImageView == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.shareContent;
      FrameLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.waterLayout;
      LinearLayout waterLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterLayout == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a ConstraintLayout, or this cast throws.
      return new ActivityShareImageBinding((ConstraintLayout) rootView, backIv, mPreviewImageView, saveTv, shareContent, shareTv, waterLayout);
    }
    // getResourceName gives the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
