/*
 * Restarts playback as soon as a seek finishes and queues message 1 on the owner's messenger 100
 * ms later; PreviewCompletionListener removes that message when playback ends.
 */
package app.editor.ui;

import android.media.MediaPlayer;

public final class PreviewSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final PreviewPlayerHandler owner;

    @Override
    public void onSeekComplete(MediaPlayer player) {
        player.start();
        owner.messenger.sendEmptyMessageDelayed(1, 100L);
    }

    public PreviewSeekCompleteListener(PreviewPlayerHandler editPreviewHandler) {
        this.owner = editPreviewHandler;
    }
}
