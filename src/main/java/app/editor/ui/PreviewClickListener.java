/*
 * Click handler for the preview screen that pauses or resumes playback, or else closes the
 * activity. The branch follows the activity's autoPlay flag, not the player's state. Resuming
 * starts the player and posts message 1 to the presenter's messenger after 100 ms; pausing pauses
 * only a player that is playing, and the play button is shown exactly while paused.
 */
package app.editor.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.zenlero.enabotandroidvideoeditor.activity.EditPreviewActivity;

/**
 * Toggles preview playback for action 0 and closes the preview otherwise.
 */
public final class PreviewClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final EditPreviewActivity activity;

    public PreviewClickListener(EditPreviewActivity activity, int case_) {
        super();
        this.action = case_;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                if (activity.autoPlay) {
                    activity.autoPlay = false;
                    PreviewPlayerHandler presenter = activity.presenter;
                    MediaPlayer player = presenter.player;
                    if (player != null && player.isPlaying()) {
                        presenter.player.pause();
                    }
                    activity.playButton.setVisibility(View.VISIBLE);
                } else {
                    activity.autoPlay = true;
                    PreviewPlayerHandler presenter = activity.presenter;
                    MediaPlayer player = presenter.player;
                    // With no player yet, only the flag and the button change; playback isn't
                    // started and no message is posted.
                    if (player != null) {
                        player.start();
                        presenter.messenger.sendEmptyMessageDelayed(1, 100L);
                    }
                    activity.playButton.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                activity.finish();
                return;
            }
        }
    }
}
