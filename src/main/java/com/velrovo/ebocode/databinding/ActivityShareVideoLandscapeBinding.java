/*
 * Gives typed, non-null references to the thirteen child views of the
 * activity_share_video_landscape layout and its ConstraintLayout root. Each inflate overload ends
 * in the three-argument form: it inflates the layout without attaching it, adds the root to the
 * parent only on request, and hands the root to bind. bind walks the child IDs in the
 * constructor's parameter order and, at the first one absent, throws a NullPointerException naming
 * it. When nothing is absent, bind casts the root and builds the holder, whose fields are final
 * and assigned once.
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
 * Binding for activity_share_video_landscape (ShareVideoLandscapeAct): the preview video, the trim bar (clip frames and range with its length), sound on/off, the watermark toggles, back, share and save.
 */
public final class ActivityShareVideoLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout child with its own ID, distinct from rootView despite sharing its
   * type.
   */
  @NonNull
  public final ConstraintLayout clipLayout;

  @NonNull
  public final TextView clipTimeTv;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Custom view types here and in mClipRecyclerView are reached through a generic lookup. The cast
   * therefore happens at each assignment in bind, and a view of another class under these IDs
   * throws ClassCastException there.
   */
  @NonNull
  public final ClipRangeView mClipRangeView;

  @NonNull
  public final ClipRecyclerView mClipRecyclerView;

  @NonNull
  public final VideoView mPreviewVideoView;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final LinearLayout voiceCloseGroup;

  @NonNull
  public final TextView voiceTv;

  /**
   * Besides waterMarLayout and waterMarkCloseIv, this layout has a third watermark-named child.
   * All three are checked independently by their own IDs.
   */
  @NonNull
  public final LinearLayout waterLayout;

  @NonNull
  public final FrameLayout waterMarLayout;

  @NonNull
  public final AppCompatImageView waterMarkCloseIv;

  /**
   * Stores its arguments directly, without validation. Only instances built by bind are known to
   * hold real views.
   */
  public ActivityShareVideoLandscapeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clipLayout, @NonNull TextView clipTimeTv, @NonNull AppCompatImageView ivBack, @NonNull ClipRangeView mClipRangeView, @NonNull ClipRecyclerView mClipRecyclerView, @NonNull VideoView mPreviewVideoView, @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull LinearLayout voiceCloseGroup, @NonNull TextView voiceTv, @NonNull LinearLayout waterLayout, @NonNull FrameLayout waterMarLayout, @NonNull AppCompatImageView waterMarkCloseIv) {
    this.rootView = rootView;
    this.clipLayout = clipLayout;
    this.clipTimeTv = clipTimeTv;
    this.ivBack = ivBack;
    this.mClipRangeView = mClipRangeView;
    this.mClipRecyclerView = mClipRecyclerView;
    this.mPreviewVideoView = mPreviewVideoView;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.voiceCloseGroup = voiceCloseGroup;
    this.voiceTv = voiceTv;
    this.waterLayout = waterLayout;
    this.waterMarLayout = waterMarLayout;
    this.waterMarkCloseIv = waterMarkCloseIv;
  }

  /**
   * Returns the root already cast to ConstraintLayout by bind, so no further cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareVideoLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root tag's layout_ attributes produce no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareVideoLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root rather than the parent.
    // When attachToParent is true, addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_video_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareVideoLandscapeBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // A failed lookup exits this block through break and skips the return. For example, if the
    // first ten views exist but waterLayout does not, the exception names waterLayout, and
    // waterMarLayout and waterMarkCloseIv are never looked up.
    missingId: {
      id = R.id.clipLayout;
      ConstraintLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.clipTimeTv;
      TextView clipTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (clipTimeTv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.waterLayout;
      LinearLayout waterLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterLayout == null) {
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

      // All thirteen lookups succeeded. This cast is the only check that the root really is a
      // ConstraintLayout, and it throws ClassCastException otherwise.
      return new ActivityShareVideoLandscapeBinding((ConstraintLayout) rootView, clipLayout, clipTimeTv, ivBack, mClipRangeView, mClipRecyclerView, mPreviewVideoView, tvSave, tvShare, voiceCloseGroup, voiceTv, waterLayout, waterMarLayout, waterMarkCloseIv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
