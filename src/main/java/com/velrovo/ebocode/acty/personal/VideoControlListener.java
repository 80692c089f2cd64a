package com.velrovo.ebocode.acty.personal;

import android.widget.VideoView;

import com.velrovo.ebocode.databinding.ActivityVideoviewBinding;

import app.util2.DimensionUtils;
import app.util2.Logger2;
import invite.VideoSeekListener;

public final class VideoControlListener implements ActionCallback, VideoSeekListener {
    public final VideoViewAct activity;

    public VideoControlListener(VideoViewAct videoViewAct) {
        this.activity = videoViewAct;
    }

    @Override
    public void onSeekEnd() {}

    @Override
    public void onFailure() {
        VideoViewAct videoViewAct = this.activity;
        videoViewAct.paused = true;
        ((ActivityVideoviewBinding) videoViewAct.getViewBinding()).playIv.setVisibility(8);
        Logger2.info("开始播放");
    }

    @Override
    public void onSuccess() {
        VideoViewAct videoViewAct = this.activity;
        videoViewAct.paused = false;
        ((ActivityVideoviewBinding) videoViewAct.getViewBinding()).playIv.setVisibility(0);
        Logger2.info("暂停播放");
    }

    @Override
    public void onSeek(float f, boolean z) {
        // Only seeks with z true move the video, and f is treated as a percentage. For example, f
        // of 25 on a 200000 ms video seeks to 50000. durationTv then shows that position rather
        // than the total length.
        if (z) {
            VideoViewAct videoViewAct = this.activity;
            VideoView videoView = ((ActivityVideoviewBinding) videoViewAct.getViewBinding()).videoView;
            float position = ((ActivityVideoviewBinding) videoViewAct.getViewBinding()).videoView.getDuration() * f;
            float percent = 100;
            videoView.seekTo((int) (position / percent));
            ((ActivityVideoviewBinding) videoViewAct.getViewBinding()).durationTv
                    .setText(DimensionUtils.formatDuration((long) (((ActivityVideoviewBinding) videoViewAct.getViewBinding()).videoView.getDuration() * f / percent)));
            if (!videoViewAct.paused) {
                ((ActivityVideoviewBinding) videoViewAct.getViewBinding()).videoView.start();
            }
        }
    }
}
