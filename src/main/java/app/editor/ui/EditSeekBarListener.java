/*
 * Handles seek bars on EditActivity, with the behaviour picked by kind. Kinds 0 and 1 echo the
 * live value into the original-volume and added-volume labels. On release, they turn the progress
 * into a 0–1 volume on the activity's VideoPlaybackController and its player. Any other kind
 * ignores live changes and snaps to a quarter step on release.
 */
package app.editor.ui;

import android.widget.SeekBar;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

public final class EditSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditActivity activity;
    public final int kind;

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean z) {
        switch(kind){
            case 0:
                activity.originalVolumeValue.setText(String.valueOf(value));
                break;
            case 1:
                activity.addedVolumeValue.setText(String.valueOf(value));
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch(kind){
            case 0:
                VideoPlaybackController playbackController = activity.presenter;
                // The original sound's volume is stored on the controller (as speed) and then
                // copied to the player. Progress 75 gives 0.75.
                playbackController.speed = seekBar.getProgress() / 100.0f;
                playbackController.player.audioVolume = playbackController.speed;
                break;
            case 1:
                VideoPlaybackController controller = activity.presenter;
                // Progress 40 gives 0.4 for the added audio; the value is stored on the controller
                // first and then copied to its player's external volume.
                controller.volume = seekBar.getProgress() / 100.0f;
                controller.player.externalAudioVolume = controller.volume;
                break;
            default:
                // Snap to the nearest quarter step
                int progress = seekBar.getProgress();

                // The thresholds sit halfway between steps: 12 snaps to 0, 37 to 25, 38 to 50 and
                // 88 to 100; values below 0 or above 100 still fall into the end branches.
                if (progress < 13) {
                    seekBar.setProgress(0);
                } else if (progress >= 13 && progress < 38) {
                    seekBar.setProgress(25);
                } else if (progress >= 38 && progress < 63) {
                    seekBar.setProgress(50);
                } else if (progress >= 63 && progress < 88) {
                    seekBar.setProgress(75);
                } else if (progress >= 88) {
                    seekBar.setProgress(100);
                }
                break;
        }
    }

    public EditSeekBarListener(EditActivity editActivity, int kind) {
        this.kind = kind;
        this.activity = editActivity;
    }
}
