/*
 * Reports every MediaPlayer error as unhandled, so the player then calls its completion listener.
 */
package app.editor.ui;

import android.media.MediaPlayer;

public final class NoOpPlayerErrorListener implements MediaPlayer.OnErrorListener {

    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
