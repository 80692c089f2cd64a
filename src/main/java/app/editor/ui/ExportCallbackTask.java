/*
 * Carries a ComposeCallback result from a ClipTask trim back to EditClipActivity, casting the
 * callback's owner to ClipTask to reach the activity. Mode 0 shows the save progress, and any
 * other mode dismisses the progress dialog and opens the callback's result, cast to String, as a
 * single video.
 */
package app.editor.ui;

import android.app.Dialog;

import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import callback.ComposeCallback;

/**
 * Reports the progress and result of a clip export back to the activity.
 */
public final class ExportCallbackTask implements Runnable {

    public final int mode;
    public final ComposeCallback task;

    public ExportCallbackTask(final ComposeCallback task, final int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // The owner must be a ClipTask, as set when ClipTask built the callback.
                EditClipActivity.showSaveProgress(((ClipTask) task.owner).activity);
                break;
            default:
                final Dialog dialog = ((ClipTask) task.owner).activity.progressDialog;
                // The dialog is dismissed only if it exists, and the result path is then opened.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((ClipTask) task.owner).activity.openSingleVideo((String) task.result);
                break;
        }
    }
}
