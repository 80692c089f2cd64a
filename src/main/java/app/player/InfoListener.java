package app.player;

import android.media.MediaPlayer;
import android.util.Log;

import com.velrovo.ebocode.acty.media.picture.ImageDetailActivity;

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
                Log.i(((ImageDetailActivity) this.target).tag, "onInfo: what = " + what + ",extra = " + extra);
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
