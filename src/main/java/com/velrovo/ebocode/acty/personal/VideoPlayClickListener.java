/*
 * Handles the player screen's clicks by label: labels 0 and 1 run the same play/pause toggle, and
 * any other label closes the screen. Every label drops clicks that ClickThrottle reports as rapid.
 */
package com.velrovo.ebocode.acty.personal;

import android.view.View;

import com.velrovo.ebocode.databinding.ActivityVideoviewBinding;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final VideoViewAct activity;
    public final int label;

    public VideoPlayClickListener(View view, VideoViewAct videoViewAct, int i) {
        this.label = i;
        this.activity = videoViewAct;
    }

    @Override
    public final void onClick(View v) {
        switch (this.label) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                VideoViewAct videoViewAct = this.activity;
                // The action is chosen from the shared paused flag: when it is true the click
                // pauses the video, otherwise it starts it. The flag is not changed here;
                // VideoControlListener and VideoCompletionListener set it.
                if (videoViewAct.paused) {
                    videoViewAct.getViewBinding().mVideoView.pause();
                } else {
                    videoViewAct.getViewBinding().mVideoView.start();
                }
                return;
            case 1:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                VideoViewAct videoViewAct2 = this.activity;
                if (videoViewAct2.paused) {
                    videoViewAct2.getViewBinding().mVideoView.pause();
                } else {
                    videoViewAct2.getViewBinding().mVideoView.start();
                }
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.finish();
                return;
        }
    }
}
