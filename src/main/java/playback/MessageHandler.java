package playback;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenlero.enabotandroidvideoeditor.activity.EditPreviewActivity;

import app.editor.ui.PreviewPlayerHandler;
import app.task.CoroutineUtils;

/**
 * Message 1 of the editor's video preview: moves the seek bar and the position text to the
 * player's position, and again every 100 ms while it plays.
 */
public final class MessageHandler extends Handler {
    public final PreviewPlayerHandler owner;

    public MessageHandler(PreviewPlayerHandler owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        MediaPlayer player = owner.player;
        Object view = owner.getView();
        if (player == null || !(view instanceof EditPreviewActivity)) {
            return;
        }
        EditPreviewActivity activity = (EditPreviewActivity) view;
        int position = player.getCurrentPosition();
        activity.progressSeekBar.setProgress(position);
        activity.currentProgressText.setText(CoroutineUtils.formatDuration(position));
        if (player.isPlaying()) {
            sendEmptyMessageDelayed(1, 100L);
        }
    }
}
