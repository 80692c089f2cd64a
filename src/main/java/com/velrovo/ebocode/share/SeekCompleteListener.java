/*
 * Restarts a MediaPlayer whenever a seek completes, so a seek on a paused or finished preview
 * resumes playback. Both type values run the same start() call: VideoPreparedListener creates type
 * 0 and LandscapePreparedListener creates type 1.
 */
package com.velrovo.ebocode.share;

import android.media.MediaPlayer;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    // Selects which of the shared listener bodies runs
    public final int type;

    public SeekCompleteListener(int type) {
        this.type = type;
    }

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0: {
                int index = ShareVideoAct.DEFAULT_INDEX;
                mediaPlayer.start();
                break;
            }
            default: {
                int index = ShareVideoLandscapeAct.DEFAULT_INDEX;
                mediaPlayer.start();
                break;
            }
        }
    }
}
