/*
 * Reacts to the end of playback on three video screens, chosen by label; the activity must be the
 * matching type or the cast fails. Label 0 expects a VideoViewAct, label 1 a ShareVideoAct, and
 * any other label a ShareVideoLandscapeAct. The player screen resets its controls, while both
 * share screens seek back to the start of the chosen clip range.
 */
package com.velrovo.ebocode.acty.personal;

import android.media.MediaPlayer;
import android.view.View;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.databinding.ActivityShareVideoBinding;
import com.velrovo.ebocode.databinding.ActivityShareVideoLandscapeBinding;
import com.velrovo.ebocode.databinding.ActivityVideoviewBinding;
import com.velrovo.ebocode.share.ShareVideoAct;
import com.velrovo.ebocode.share.ShareVideoLandscapeAct;

import app.util2.DimensionUtils;
import app.util2.Logger2;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final EboBaseActivity activity;
    public final int label;

    public VideoCompletionListener(EboBaseActivity activity, int i) {
        this.label = i;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (this.label) {
            case 0: {
                VideoViewAct videoViewAct = (VideoViewAct) this.activity;
                // Clears paused, shows the pause image and sets the end time text to the full
                // duration, so the controls show the finished state.
                videoViewAct.paused = false;
                videoViewAct.getViewBinding().pauseImg.setVisibility(View.VISIBLE);
                videoViewAct.getViewBinding().endTime
                        .setText(DimensionUtils.formatDuration(videoViewAct.getViewBinding().mVideoView.getDuration()));
                Logger2.info("播放结束");
                break;
            }
            case 1:
                // Moves the player to the range's start position, truncated to int as in the
                // landscape case.
                mp.seekTo((int) ((ShareVideoAct) this.activity).getViewBinding().mClipRangeView.getStartProgress());
                break;
            default: {
                ShareVideoLandscapeAct landscapeAct = (ShareVideoLandscapeAct) this.activity;
                // The range's progress is the position in ms, truncated to int.
                mp.seekTo((int) (landscapeAct.getViewBinding()).mClipRangeView.getStartProgress());
                break;
            }
        }
    }

}
