package app.player;

import android.media.MediaPlayer;

import com.zenlero.enabotandroidvideoeditor.activity.EditPreviewActivity;

import app.editor.ui.PreviewPlayerHandler;

import contract.PreviewView;

import app.task.CoroutineUtils;

/**
 * Kind 0 served the older media detail screen (ImageDetailActivity), which is left out of the
 * build with the other older media screens, and does nothing. Any other kind expects a
 * PreviewPlayerHandler whose view is an EditPreviewActivity.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The current detail screen (DeviceFilesDetailActivity) starts its video with its own
                // listener.
                break;
            default:
                mediaPlayer.start();
                PreviewPlayerHandler previewPlayerHandler = (PreviewPlayerHandler) target;
                PreviewView previewView = (PreviewView) previewPlayerHandler.getView();
                int duration = mediaPlayer.getDuration();
                EditPreviewActivity editPreviewActivity = (EditPreviewActivity) previewView;
                // getDuration returns milliseconds, so the seek bar range is the clip length in
                // milliseconds.
                editPreviewActivity.progressSeekBar.setMax(duration);
                String durationText = CoroutineUtils.formatDuration(duration);
                editPreviewActivity.totalProgressText.setText(durationText);
                // Posts message 1 on the handler's messenger after 100 ms.
                previewPlayerHandler.messenger.sendEmptyMessageDelayed(1, 100L);
                break;
        }
    }

    public PreparedListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
