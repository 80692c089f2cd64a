/*
 * Holds the preview MediaPlayer and a MessageHandler bound to this object. The preview listeners
 * share it to reach the player, the view and the message queue; its own initialize and
 * handleMessage are empty.
 */
package app.editor.ui;

import android.os.Message;

import android.media.MediaPlayer;

import com.velrovo.ebocode.base.ContextRefHolder;

import playback.MessageHandler;

public final class PreviewPlayerHandler extends ContextRefHolder {

    public PreviewPlayerHandler() {
        super(1);
    }

    public MediaPlayer player;
    public final MessageHandler messenger = new MessageHandler(this);

    @Override public void initialize() {
    }

    @Override
    public void handleMessage(Message message) {
    }
}
