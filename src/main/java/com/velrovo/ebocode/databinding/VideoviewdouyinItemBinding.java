/*
 * Inflates or binds the videoviewdouyin_item layout and keeps typed references to its root
 * FrameLayout and fourteen child views. The inflate overloads all go through the three-argument
 * form, which passes the root to bind. bind looks up every child by ID in a fixed order and builds
 * the binding only when all are present; otherwise it throws for the first ID it could not find.
 * Once built, each field refers to a view inside the same root.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * Binding for videoviewdouyin_item. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class VideoviewdouyinItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final WsingleVideoView mVideoView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final View clickView;

  @NonNull
  public final AppCompatImageView pauseImgTemp;

  @NonNull
  public final AppCompatImageView loadingImg;

  @NonNull
  public final View stateView;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout seekView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final WsingleSeekBar wsingleSeekBar;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Only stores the references; it does not check that the children belong to rootView, so bind is
   * the path that ensures that.
   */
  public VideoviewdouyinItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout playerLayout, @NonNull WsingleVideoView mVideoView, @NonNull AppCompatImageView cover, @NonNull View clickView, @NonNull AppCompatImageView pauseImgTemp, @NonNull AppCompatImageView loadingImg, @NonNull View stateView, @NonNull TextView titleTV, @NonNull TextView contentTv, @NonNull LinearLayout seekView, @NonNull TextView startTime, @NonNull WsingleSeekBar wsingleSeekBar, @NonNull TextView endTime, @NonNull LinearLayout errorLayout) {
    this.rootView = rootView;
    this.playerLayout = playerLayout;
    this.mVideoView = mVideoView;
    this.cover = cover;
    this.clickView = clickView;
    this.pauseImgTemp = pauseImgTemp;
    this.loadingImg = loadingImg;
    this.stateView = stateView;
    this.titleTV = titleTV;
    this.contentTv = contentTv;
    this.seekView = seekView;
    this.startTime = startTime;
    this.wsingleSeekBar = wsingleSeekBar;
    this.endTime = endTime;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoviewdouyinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoviewdouyinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static VideoviewdouyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. Passing parent still lets the inflater
    // build the root's layout params from it, and the view is added by hand below when asked. An
    // attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.videoviewdouyin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws even though the root may already be
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static VideoviewdouyinItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // A break from this labelled block skips the constructor call and lands on the error path
    // after the block. Only a full run through all fourteen lookups reaches the return.
    missingId: {
      id = R.id.playerLayout;
      // findChildViewById searches the children of rootView, not rootView itself, so the root
      // cannot stand in for a missing child.
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      WsingleVideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.pauseImgTemp;
      AppCompatImageView pauseImgTemp = ViewBindings.findChildViewById(rootView, id);
      if (pauseImgTemp == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      AppCompatImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.stateView;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.seekView;
      LinearLayout seekView = ViewBindings.findChildViewById(rootView, id);
      if (seekView == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.wsingleSeekBar;
      WsingleSeekBar wsingleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (wsingleSeekBar == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException before any binding
      // is made.
      return new VideoviewdouyinItemBinding((FrameLayout) rootView, playerLayout, mVideoView, cover, clickView, pauseImgTemp, loadingImg, stateView, titleTV, contentTv, seekView, startTime, wsingleSeekBar, endTime, errorLayout);
    }
    // The numeric ID is turned into its resource name so the message names the view. For example,
    // a layout without errorLayout fails only after the first thirteen lookups succeed, and the
    // message carries errorLayout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
