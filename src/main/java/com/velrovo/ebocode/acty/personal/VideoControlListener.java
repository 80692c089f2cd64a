/*
 * Connects the player screen's controls to its VideoView. The two action callbacks set the shared
 * paused flag and the pause image, and a progress change seeks the video. onSuccess sets paused
 * false and shows the image, while onFailure sets it true and hides it; the click and completion
 * listeners use the same flag.
 */
package com.velrovo.ebocode.acty.personal;

import android.view.View;
import android.widget.VideoView;

import com.velrovo.ebocode.databinding.ActivityVideoviewBinding;

import app.util2.DimensionUtils;
import app.util2.Logger2;
import invite.ProgressCallback;

public final class VideoControlListener implements ActionCallback, ProgressCallback {
    public final VideoViewAct activity;

    public VideoControlListener(VideoViewAct videoViewAct) {
        this.activity = videoViewAct;
    }

    @Override
    public void onProgressEnd() {}

    @Override
    public void onFailure() {
        VideoViewAct videoViewAct = this.activity;
        videoViewAct.paused = true;
        videoViewAct.getViewBinding().pauseImg.setVisibility(View.GONE);
        Logger2.info("开始播放");
    }

    @Override
    public void onSuccess() {
        VideoViewAct videoViewAct = this.activity;
        videoViewAct.paused = false;
        videoViewAct.getViewBinding().pauseImg.setVisibility(View.VISIBLE);
        Logger2.info("暂停播放");
    }

    @Override
    public void onProgressChanged(float f, boolean z) {
        // Only a change whose flag z is true moves the video; others are ignored.
        if (z) {
            VideoViewAct videoViewAct = this.activity;
            VideoView videoView = videoViewAct.getViewBinding().mVideoView;
            // Progress f is a percentage, so the position is duration times f divided by 100.
            // Example: a 200000 ms video at f 25 seeks to 50000 ms and shows that time in endTime.
            float position = videoViewAct.getViewBinding().mVideoView.getDuration() * f;
            float percent = 100;
            videoView.seekTo((int) (position / percent));
            videoViewAct.getViewBinding().endTime
                    .setText(DimensionUtils.formatDuration((long) (videoViewAct.getViewBinding().mVideoView.getDuration() * f / percent)));
            if (!videoViewAct.paused) {
                videoViewAct.getViewBinding().mVideoView.start();
            }
        }
    }
}
