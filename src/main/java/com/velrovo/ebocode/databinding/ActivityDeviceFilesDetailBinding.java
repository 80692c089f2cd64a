/*
 * Maps the activity_device_files_detail layout onto typed fields. inflate builds the tree and
 * passes its root to bind, which resolves eleven children by ID in field order. bind then calls
 * the constructor with the root cast to ConstraintLayout. The fields are final, and getRoot
 * returns that same root.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_device_files_detail.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityDeviceFilesDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView btnDetail;

  @NonNull
  public final LinearLayoutCompat cancelLayout;

  @NonNull
  public final LinearLayoutCompat deleteLayout;

  @NonNull
  public final LinearLayoutCompat downLayout;

  @NonNull
  public final AppCompatImageView leftIv;

  /**
   * Bound as the platform VideoView, so the element under this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final FrameLayout mVideoViewLayout;

  @NonNull
  public final AppCompatImageView picImageView;

  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * The arguments are positional, four of them AppCompatImageView and four LinearLayoutCompat, so
   * swapping two of a kind still compiles but binds the wrong views. Nothing is checked here; bind
   * does the lookups.
   */
  public ActivityDeviceFilesDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backIv, @NonNull AppCompatImageView btnDetail, @NonNull LinearLayoutCompat cancelLayout, @NonNull LinearLayoutCompat deleteLayout, @NonNull LinearLayoutCompat downLayout, @NonNull AppCompatImageView leftIv, @NonNull VideoView mVideoView, @NonNull FrameLayout mVideoViewLayout, @NonNull AppCompatImageView picImageView, @NonNull LinearLayoutCompat shareLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnDetail = btnDetail;
    this.cancelLayout = cancelLayout;
    this.deleteLayout = deleteLayout;
    this.downLayout = downLayout;
    this.leftIv = leftIv;
    this.mVideoView = mVideoView;
    this.mVideoViewLayout = mVideoViewLayout;
    this.picImageView = picImageView;
    this.shareLayout = shareLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFilesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFilesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root rather than the parent is returned and bound.
    // With attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_device_files_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first ID that finds nothing, so only that one is reported. A view that is found
   * but has an incompatible class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityDeviceFilesDetailBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      AppCompatImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      LinearLayoutCompat cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayoutCompat deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.downLayout;
      LinearLayoutCompat downLayout = ViewBindings.findChildViewById(rootView, id);
      if (downLayout == null) {
        break missingId;
      }

      id = R.id.leftIv;
      AppCompatImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      // Each lookup starts from rootView, so mVideoView is found whether or not it sits inside
      // mVideoViewLayout. The order of these two checks only decides which one is reported when
      // both are absent.
      id = R.id.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.mVideoViewLayout;
      FrameLayout mVideoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mVideoViewLayout == null) {
        break missingId;
      }

      id = R.id.picImageView;
      AppCompatImageView picImageView = ViewBindings.findChildViewById(rootView, id);
      if (picImageView == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only once all eleven children were found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityDeviceFilesDetailBinding((ConstraintLayout) rootView, backIv, btnDetail, cancelLayout, deleteLayout, downLayout, leftIv, mVideoView, mVideoViewLayout, picImageView, shareLayout, titleTv);
    }
    // If titleTv, the last ID checked, is the one missing, id still holds R.id.titleTv and the
    // message ends in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
