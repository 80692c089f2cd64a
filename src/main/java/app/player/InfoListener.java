package app.player;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Only kind 0 logs. Every kind leaves info events unhandled.
 */
public final class InfoListener implements MediaPlayer.OnInfoListener {
    public final int kind;
    public final Object target;

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        switch (this.kind) {
            case 0:
                // The tag is the target's simple class name, as the screens' own tag field is.
                Log.i(this.target.getClass().getSimpleName(), "onInfo: what = " + what + ",extra = " + extra);
                // Returning false leaves the event to the player's default handling.
                return false;
            default:
                return false;
        }
    }

    public InfoListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
