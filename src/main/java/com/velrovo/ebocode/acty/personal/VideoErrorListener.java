/*
 * MediaPlayer error listener shared by three screens, where the action code tells which type
 * target holds and how the error is handled. Code 0 logs the error codes and swaps a video item's
 * player for its error layout. Code 1 and any other value only log through the tag of a share
 * video activity. Every branch returns false, which under the MediaPlayer contract leaves the
 * error unhandled, so the completion listener is still called.
 */
package com.velrovo.ebocode.acty.personal;

import android.media.MediaPlayer;
import android.view.View;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.databinding.VideoviewdouyinItemBinding;
import com.velrovo.ebocode.share.ShareVideoAct;
import com.velrovo.ebocode.share.ShareVideoLandscapeAct;

import app.util2.Logger2;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final int action;
    /**
     * The type must match the action: a VideoviewdouyinItemBinding for 0, a ShareVideoAct for 1
     * and a ShareVideoLandscapeAct otherwise. A mismatch throws ClassCastException inside onError.
     */
    public final Object target;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (this.action) {
            case 0:
                VideoviewdouyinItemBinding itemView = (VideoviewdouyinItemBinding) this.target;
                Logger2.logValues("视频播放错误", what, extra);
                // The error layout replaces the player.
                itemView.errorLayout.setVisibility(View.VISIBLE);
                itemView.playerLayout.setVisibility(View.GONE);
                return false;
            case 1:
                EboBaseActivity shareActivity = (ShareVideoAct) this.target;
                int defaultIndex = ShareVideoAct.DEFAULT_INDEX;
                Logger2.log(6, shareActivity.tag, "what:" + what + " " + extra + " " + mediaPlayer);
                return false;
            default:
                EboBaseActivity landscapeActivity = (ShareVideoLandscapeAct) this.target;
                int landscapeIndex = ShareVideoLandscapeAct.DEFAULT_INDEX;
                Logger2.log(6, landscapeActivity.tag, "what:" + what + " " + extra + " " + mediaPlayer);
                return false;
        }
    }

    public VideoErrorListener(int i, Object o) {
        action = i;
        target = o;
    }
}
