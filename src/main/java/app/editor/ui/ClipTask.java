/*
 * Runs one step of trimming a single clip for EditClipActivity, with the step picked by mode. Mode
 * 0 clears the activity's created clips, sets CoroutineUtils.clipFinished, dismisses the progress
 * dialog and opens the given path as a single video. Any other mode trims path to the activity's
 * rangeStart to rangeEnd into a new timestamped mp4 under JsonFieldUtils.outputDir and passes
 * progress and the result to a ComposeCallback built around this task. EditClipClickListener
 * starts mode 1 on a new thread.
 */
package app.editor.ui;

import android.app.Dialog;

import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import callback.ComposeCallback;

import app.task.CoroutineUtils;
import app.util2.JsonFieldUtils;

import android.widget.Toast;

import java.io.IOException;

/**
 * Worker tasks for trimming and post-processing.
 */
public final class ClipTask implements Runnable {

    public final int mode;
    public final EditClipActivity activity;
    public final String path;

    public ClipTask(final EditClipActivity activity, final String path, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.createdClips.clear();
                // The finished flag is set before the dialog closes and the video opens.
                CoroutineUtils.clipFinished = true;
                final Dialog dialog = activity.progressDialog;
                // The dialog may never have been created, so dismissal is skipped when it is null.
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.openSingleVideo(path);
                break;
            default:
                try {
                // The file name is built from the current time in milliseconds, for example
                // Video_Clip_1700000000000.mp4, so a trim started in a later millisecond writes a
                // different file.
                final String newVideoSavePath = JsonFieldUtils.outputDir + "Video_Clip_" + System.currentTimeMillis() + ".mp4";
                // The callback keeps this task as its owner; ExportCallbackTask later casts that
                // owner back to ClipTask to reach the activity.
                CoroutineUtils.clipVideo(path, newVideoSavePath, activity.rangeStart, activity.rangeEnd, new ComposeCallback(this, newVideoSavePath, 9));
                } catch (IOException e) {
                    e.printStackTrace();
                    // This catch runs on the worker thread, so the dialog and toast are posted to
                    // the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Dialog failedDialog = activity.progressDialog;
                            if (failedDialog != null) {
                                failedDialog.dismiss();
                            }
                            Toast.makeText(activity, "Video clip failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }
}
