/*
 * Media player prepared-listener that starts playback as soon as the player reports it is ready.
 */
package com.velrovo.ebocode.device.files;

import android.media.MediaPlayer;

public final class AutoPlayOnPrepared implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int flag = DeviceFilesDetailActivity.defaultFlag;
        mediaPlayer.start();
    }
}
