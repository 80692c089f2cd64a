/*
 * Gives typed, non-null references to the thirteen child views of the activity_share_video layout
 * plus its ConstraintLayout root. inflate, with or without a parent, funnels into the
 * three-argument overload, which inflates detached, optionally adds the root to the parent, and
 * then calls bind. bind looks up the children in alphabetical field order, the same order as the
 * constructor parameters, and gives up at the first absent ID by throwing with that ID's name. A
 * complete match yields one immutable holder whose fields are set once by the constructor.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.share.view.ClipRangeView;
import com.velrovo.ebocode.share.view.ClipRecyclerView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_share_video (ShareVideoAct): the preview video, the trim bar (clip frames and range with its length), sound on/off, the watermark toggles, back, share and save.
 */
public final class ActivityShareVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addWaterLayout;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView clipDurationText;

  /**
   * Shares the root's ConstraintLayout type but is a separate child, found under its own ID.
   */
  @NonNull
  public final ConstraintLayout clipLayout;

  /**
   * This field and mClipRecyclerView have custom view types. Because findChildViewById is generic,
   * the cast happens at each assignment in bind, so a view of another class under these IDs throws
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final ClipRangeView mClipRangeView;

  @NonNull
  public final ClipRecyclerView mClipRecyclerView;

  @NonNull
  public final VideoView mPreviewVideoView;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final LinearLayout voiceCloseGroup;

  @NonNull
  public final TextView voiceTv;

  @NonNull
  public final FrameLayout waterMarLayout;

  @NonNull
  public final AppCompatImageView waterMarkCloseIv;

  public ActivityShareVideoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addWaterLayout, @NonNull AppCompatImageView backIv, @NonNull TextView clipDurationText, @NonNull ConstraintLayout clipLayout, @NonNull ClipRangeView mClipRangeView, @NonNull ClipRecyclerView mClipRecyclerView, @NonNull VideoView mPreviewVideoView, @NonNull TextView saveTv, @NonNull TextView shareTv, @NonNull LinearLayout voiceCloseGroup, @NonNull TextView voiceTv, @NonNull FrameLayout waterMarLayout, @NonNull AppCompatImageView waterMarkCloseIv) {
    this.rootView = rootView;
    this.addWaterLayout = addWaterLayout;
    this.backIv = backIv;
    this.clipDurationText = clipDurationText;
    this.clipLayout = clipLayout;
    this.mClipRangeView = mClipRangeView;
    this.mClipRecyclerView = mClipRecyclerView;
    this.mPreviewVideoView = mPreviewVideoView;
    this.saveTv = saveTv;
    this.shareTv = shareTv;
    this.voiceCloseGroup = voiceCloseGroup;
    this.voiceTv = voiceTv;
    this.waterMarLayout = waterMarLayout;
    this.waterMarkCloseIv = waterMarkCloseIv;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout; this is the same object bind cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so any layout_ attributes on the root tag produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root even when parent is given.
    // Attaching is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareVideoBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Each null result breaks straight to the throw below, leaving later lookups undone. For
    // example, if addWaterLayout and backIv are present but clipDurationText is missing, the
    // message names clipDurationText and the remaining ten IDs are never looked up.
    missingId: {
      id = R.id.addWaterLayout;
      LinearLayout addWaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWaterLayout == null) {
        break missingId;
      }

      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clipDurationText;
      TextView clipDurationText = ViewBindings.findChildViewById(rootView, id);
      if (clipDurationText == null) {
        break missingId;
      }

      id = R.id.clipLayout;
      ConstraintLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.mClipRangeView;
      ClipRangeView mClipRangeView = ViewBindings.findChildViewById(rootView, id);
      if (mClipRangeView == null) {
        break missingId;
      }

      id = R.id.mClipRecyclerView;
      ClipRecyclerView mClipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mClipRecyclerView == null) {
        break missingId;
      }

      id = R.id.mPreviewVideoView;
      VideoView mPreviewVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mPreviewVideoView == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.voiceCloseGroup;
      LinearLayout voiceCloseGroup = ViewBindings.findChildViewById(rootView, id);
      if (voiceCloseGroup == null) {
        break missingId;
      }

      id = R.id.voiceTv;
      TextView voiceTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceTv == null) {
        break missingId;
      }

      id = R.id.waterMarLayout;
      FrameLayout waterMarLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterMarLayout == null) {
        break missingId;
      }

      id = R.id.waterMarkCloseIv;
      AppCompatImageView waterMarkCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkCloseIv == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must still be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityShareVideoBinding((ConstraintLayout) rootView, addWaterLayout, backIv, clipDurationText, clipLayout, mClipRangeView, mClipRecyclerView, mPreviewVideoView, saveTv, shareTv, voiceCloseGroup, voiceTv, waterMarLayout, waterMarkCloseIv);
    }
    // Only reached through a break; getResourceName renders id in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
