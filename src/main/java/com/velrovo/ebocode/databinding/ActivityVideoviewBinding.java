/*
 * Turns the activity_videoview layout, whose root is a FrameLayout, into a holder of ten child
 * views: a WsingleVideoView, two plain views, a pause image, a back image, title and description
 * texts, start and end time texts and a WsingleSeekBar. The inflate overloads all end in the
 * three-argument form, which inflates the layout and passes the root to bind. bind looks up the
 * ten children by ID in the order the fields are declared. It returns the holder only if all ten
 * are found, and otherwise throws naming the first missing ID.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.velrovo.ebocode.acty.personal.WsingleVideoView;
import com.velrovo.ebocode.utlis.WsingleSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_videoview. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityVideoviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WsingleVideoView mVideoView;

  /**
   * Declared as a plain View, so any view type carrying this ID in the layout is accepted; the
   * same holds for loadingView.
   */
  @NonNull
  public final View tempView;

  @NonNull
  public final AppCompatImageView pauseImg;

  @NonNull
  public final View loadingView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final WsingleSeekBar wsingleSeekBar;

  @NonNull
  public final TextView endTime;

  /**
   * The eleven arguments go straight into the fields with no checks; bind passes them in
   * declaration order.
   */
  public ActivityVideoviewBinding(@NonNull FrameLayout rootView, @NonNull WsingleVideoView mVideoView, @NonNull View tempView, @NonNull AppCompatImageView pauseImg, @NonNull View loadingView, @NonNull AppCompatImageView backIv, @NonNull TextView titleTv, @NonNull TextView descTv, @NonNull TextView startTime, @NonNull WsingleSeekBar wsingleSeekBar, @NonNull TextView endTime) {
    this.rootView = rootView;
    this.mVideoView = mVideoView;
    this.tempView = tempView;
    this.pauseImg = pauseImg;
    this.loadingView = loadingView;
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.descTv = descTv;
    this.startTime = startTime;
    this.wsingleSeekBar = wsingleSeekBar;
    this.endTime = endTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes the layout params; the manual addView below
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoviewBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // With ten sequential checks, any break lands on the throw, and only the first absent view in
    // this order is reported even if several are missing.
    missingId: {
      id = R.id.mVideoView;
      // If the view with this ID is not a WsingleVideoView, the assignment fails with
      // ClassCastException instead of taking the missing-view path; the same applies to the
      // WsingleSeekBar lookup below.
      WsingleVideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.tempView;
      View tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.pauseImg;
      AppCompatImageView pauseImg = ViewBindings.findChildViewById(rootView, id);
      if (pauseImg == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.wsingleSeekBar;
      // The lookup sits between startTime and endTime, so a missing seek bar is reported before
      // endTime is ever checked.
      WsingleSeekBar wsingleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (wsingleSeekBar == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityVideoviewBinding((FrameLayout) rootView, mVideoView, tempView, pauseImg, loadingView, backIv, titleTv, descTv, startTime, wsingleSeekBar, endTime);
    }
    // For example, if the first nine views are found and endTime is not, id is R.id.endTime here,
    // the nine earlier results are dropped, and the message names endTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
