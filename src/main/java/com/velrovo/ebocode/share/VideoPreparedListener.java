/*
 * Handles a prepared MediaPlayer for screens chosen by type. Types 0 and 1 cast the activity to
 * ShareVideoAct. Both size mPreviewVideoView to full width and wrapped height, start playback,
 * store the player in mediaPlayer and call playPreview. Type 0 adds a seek listener that only
 * restarts playback, and type 1 also logs, reapplies mute after seeks and sets a completion
 * listener. Any other value casts to VideoViewFeedBackAct and starts its videoView, hides
 * loadingView and dismisses the loading dialog. A type that does not fit the activity passed in
 * throws ClassCastException at the cast.
 */
package com.velrovo.ebocode.share;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import com.velrovo.ebocode.acty.personal.VideoCompletionListener;
import com.velrovo.ebocode.acty.personal.VideoViewFeedBackAct;
import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.databinding.ActivityShareVideoBinding;
import com.velrovo.ebocode.databinding.ActivityVideoviewfeedbackBinding;

import app.util2.Logger2;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    // Selects which of the shared listener bodies runs
    public final int type;
    public final EboBaseActivity activity;

    public VideoPreparedListener(EboBaseActivity eboBaseActivity, int type) {
        this.type = type;
        this.activity = eboBaseActivity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int type = this.type;
        EboBaseActivity thisObj = this.activity;
        switch (type) {
            case 0: {
                ShareVideoAct act = (ShareVideoAct) thisObj;
                int index = ShareVideoAct.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, "this$0");
                // FrameLayout params are used here, where LandscapePreparedListener uses
                // ConstraintLayout params for the same step.
                act.getViewBinding().mPreviewVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                mediaPlayer.start();
                // Type 0 of SeekCompleteListener only calls start() after a seek and leaves the
                // volume untouched.
                mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(0));
                // The player is stored before playPreview runs, so that method finds the field
                // already set.
                act.mediaPlayer = mediaPlayer;
                act.playPreview();
                break;
            }
            case 1: {
                ShareVideoAct act = (ShareVideoAct) thisObj;
                int index = ShareVideoAct.DEFAULT_INDEX;
                Logger2.log(6, act.tag, "setOnPreparedListener");
                act.getViewBinding().mPreviewVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                mediaPlayer.start();
                // SeekVolumeListener type 0 casts to ShareVideoAct, which matches act, and reads
                // mute from voiceCloseGroup after each seek.
                mediaPlayer.setOnSeekCompleteListener(new SeekVolumeListener(act, 0));
                mediaPlayer.setOnCompletionListener(new VideoCompletionListener(act, 1));
                // The field is assigned after the listeners are attached, so anything reading it
                // later gets a fully configured player.
                act.mediaPlayer = mediaPlayer;
                act.playPreview();
                break;
            }
            default: {
                VideoViewFeedBackAct act = (VideoViewFeedBackAct) thisObj;
                int index = VideoViewFeedBackAct.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, "this$0");
                // Feedback branch: playback starts and a view is set to GONE before the
                // loading dialog is dismissed.
                Logger2.info("  视频加载完成,准备好播放视频的回调");
                // The mediaPlayer argument is not used in this branch; playback is started through
                // the binding's videoView, and no player is stored.
                act.getViewBinding().videoView.start();
                act.getViewBinding().loadingView.setVisibility(View.GONE);
                act.getLoadingDialog().dismiss();
                break;
            }
        }
    }
}
