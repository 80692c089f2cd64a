/*
 * Runs once the landscape share activity's MediaPlayer is prepared. It widens the preview to full
 * width with wrapped height, starts playback, installs a seek listener, stores the player on the
 * activity and starts the activity's progress loop. The type field chooses the seek handling: 0
 * uses a listener that only restarts playback, and any other value uses SeekVolumeListener, which
 * also reapplies the mute state, plus a completion listener.
 */
package com.velrovo.ebocode.share;

import android.media.MediaPlayer;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrovo.ebocode.acty.personal.VideoCompletionListener;
import com.velrovo.ebocode.databinding.ActivityShareVideoLandscapeBinding;

import app.util2.Logger2;

public final class LandscapePreparedListener implements MediaPlayer.OnPreparedListener {
    // Selects which of the shared listener bodies runs
    public final int type;
    public final ShareVideoLandscapeAct activity;

    public LandscapePreparedListener(ShareVideoLandscapeAct shareVideoLandscapeAct, int type) {
        this.type = type;
        this.activity = shareVideoLandscapeAct;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int type = this.type;
        ShareVideoLandscapeAct thisObj = this.activity;
        switch (type) {
            case 0: {
                int index = ShareVideoLandscapeAct.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thisObj, "this$0");
                Logger2.log(6, thisObj.tag, new Object[]{"setOnPreparedListener"});
                // ConstraintLayout params are used here, where VideoPreparedListener uses
                // FrameLayout params for the same step.
                thisObj.getViewBinding().mPreviewVideoView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                mediaPlayer.start();
                // SeekCompleteListener with type 1 only calls start() again, so playback resumes
                // from the new position after each seek.
                mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(1));
                // The player is stored before startProgressLoop is called, so the loop starts with
                // the field already set.
                thisObj.player = mediaPlayer;
                thisObj.startProgressLoop();
                break;
            }
            default: {
                int index = ShareVideoLandscapeAct.DEFAULT_INDEX;
                Logger2.log(6, thisObj.tag, "setOnPreparedListener");
                thisObj.getViewBinding().mPreviewVideoView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                mediaPlayer.start();
                // Type 1 casts the activity to ShareVideoLandscapeAct inside SeekVolumeListener,
                // which matches thisObj here; a portrait type would fail that cast.
                mediaPlayer.setOnSeekCompleteListener(new SeekVolumeListener(thisObj, 1));
                // Only this branch installs a completion listener; type 0 leaves the player
                // without one.
                mediaPlayer.setOnCompletionListener(new VideoCompletionListener(thisObj, 2));
                thisObj.player = mediaPlayer;
                thisObj.startProgressLoop();
                break;
            }
        }
    }
}
