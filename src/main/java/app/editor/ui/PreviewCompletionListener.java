/*
 * When preview playback ends, turns auto-play off on the EditPreviewActivity and shows its play
 * button. It also removes any pending message 1 that PreviewSeekCompleteListener queued on the
 * owner's messenger.
 */
package app.editor.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.zenlero.enabotandroidvideoeditor.activity.EditPreviewActivity;

public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PreviewPlayerHandler owner;

    public void onCompletion(MediaPlayer player) {
        EditPreviewActivity previewActivity = (EditPreviewActivity) owner.getView();
        previewActivity.autoPlay = false;
        previewActivity.playButton.setVisibility(View.VISIBLE);
        owner.messenger.removeMessages(1);
    }


    public PreviewCompletionListener(PreviewPlayerHandler previewHandler) {
        this.owner = previewHandler;
    }
}
