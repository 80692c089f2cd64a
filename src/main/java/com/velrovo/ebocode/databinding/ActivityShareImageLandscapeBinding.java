/*
 * Gives typed, non-null references to the views of the activity_share_image_landscape layout. The
 * two inflate overloads both reach the three-argument form, which inflates the layout without
 * attaching it, calls addView only when asked, then passes the root to bind. bind looks up six
 * child IDs one after another and abandons the binding at the first missing one, naming it in a
 * NullPointerException. After a full match, bind casts the root to ConstraintLayout and the
 * constructor fills the final fields.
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
 * Binding for activity_share_image_landscape (ShareImageLandscapeAct): the picture with its watermark (ivThumbnailShare inside shareContent, the area that is saved or shared), the add-watermark button, back, share and save.
 */
public final class ActivityShareImageLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Cast to the custom ShareImageView at the assignment in bind, because findChildViewById is
   * generic. A different view class under this ID throws ClassCastException there.
   */
  @NonNull
  public final ShareImageView ivThumbnailShare;

  @NonNull
  public final FrameLayout shareContent;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final LinearLayout waterLayout;

  /**
   * Plain assignment with no checks. The non-null guarantee comes from bind, not from this
   * constructor.
   */
  public ActivityShareImageLandscapeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull ShareImageView ivThumbnailShare, @NonNull FrameLayout shareContent, @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull LinearLayout waterLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivThumbnailShare = ivThumbnailShare;
    this.shareContent = shareContent;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.waterLayout = waterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareImageLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareImageLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root rather than the parent.
    // addView then attaches it, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_image_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareImageLandscapeBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Lookups run in constructor-parameter order, so that order decides which ID is reported. For
    // example, with tvSave absent, the exception names tvSave, while tvShare and waterLayout are
    // skipped even if they are also absent.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivThumbnailShare;
      ShareImageView ivThumbnailShare = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailShare == null) {
        break missingId;
      }

      id = R.id.shareContent;
      FrameLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.waterLayout;
      LinearLayout waterLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterLayout == null) {
        break missingId;
      }

      // Reached only after all six views were found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityShareImageLandscapeBinding((ConstraintLayout) rootView, ivBack, ivThumbnailShare, shareContent, tvSave, tvShare, waterLayout);
    }
    // The numeric ID is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
