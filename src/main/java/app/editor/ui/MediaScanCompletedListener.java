package app.editor.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dispatch2.TaggedDispatcher;
import app.tasks.TaskRunnable;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final TaskRunnable holder;

    public void onScanCompleted(String path, Uri uri) {
        EditActivity activity = (EditActivity) ((TaggedDispatcher)this.holder.target).target;
        // LocalBroadcastManager delivers only to receivers registered in this app's process, and
        // the broadcast goes out before finish() closes the activity.
        LocalBroadcastManager.getInstance(activity.getApplicationContext())
                .sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path.toString())));
        ((EditActivity) ((TaggedDispatcher)this.holder.target).target).finish();
    }

    public MediaScanCompletedListener(TaskRunnable task) {
        this.holder = task;
    }
}
