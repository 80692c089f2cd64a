/*
 * Runs after a seek completes: it restarts the player and reapplies the mute choice held in the
 * activity's voiceCloseGroup view. Selected means volume 0 on both channels, and anything else
 * means full volume 1. Type 0 casts the activity to ShareVideoAct and any other value to
 * ShareVideoLandscapeAct, so the type must match the activity passed in or the cast throws
 * ClassCastException.
 */
package com.velrovo.ebocode.share;

import android.media.MediaPlayer;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.databinding.ActivityShareVideoBinding;
import com.velrovo.ebocode.databinding.ActivityShareVideoLandscapeBinding;

public final class SeekVolumeListener implements MediaPlayer.OnSeekCompleteListener {
    // Selects which of the shared listener bodies runs
    public final int type;
    public final EboBaseActivity activity;

    public SeekVolumeListener(EboBaseActivity eboBaseActivity, int type) {
        this.type = type;
        this.activity = eboBaseActivity;
    }

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        int type = this.type;
        EboBaseActivity thisObj = this.activity;
        switch (type) {
            case 0:
                ShareVideoAct shareVideoAct = (ShareVideoAct) thisObj;
                mediaPlayer.start();
                // The view's selected state, not any player setting, decides the volume, so a seek
                // cannot leave the sound out of step with what the toggle shows.
                if (shareVideoAct.getViewBinding().voiceCloseGroup.isSelected()) {
                    mediaPlayer.setVolume(0.0f, 0.0f);
                    break;
                } else {
                    mediaPlayer.setVolume(1.0f, 1.0f);
                    break;
                }
            default:
                ShareVideoLandscapeAct shareVideoLandscapeAct = (ShareVideoLandscapeAct) thisObj;
                mediaPlayer.start();
                if (shareVideoLandscapeAct.getViewBinding().voiceCloseGroup.isSelected()) {
                    mediaPlayer.setVolume(0.0f, 0.0f);
                    break;
                } else {
                    mediaPlayer.setVolume(1.0f, 1.0f);
                    break;
                }
        }
    }
}
