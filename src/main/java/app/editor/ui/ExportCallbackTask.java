package app.editor.ui;

import android.app.Dialog;

import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import com.google.android.gms.internal.measurement.j3_2;

/**
 * Reports the progress and result of a clip export back to the activity.
 */
public final class ExportCallbackTask implements Runnable {

    public final int mode;
    public final j3_2 task;

    public ExportCallbackTask(final j3_2 task, final int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public void run() {
        // Mode 0 shows the save progress. Other modes close the dialog and open the exported file.
        switch (mode) {
            case 0:
                EditClipActivity.showSaveProgress(((ClipTask) task.c).activity);
                break;
            default:
                final Dialog dialog = ((ClipTask) task.c).activity.progressDialog;
                // The dialog is null when no progress was ever shown.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((ClipTask) task.c).activity.openSingleVideo((String) task.b);
                break;
        }
    }
}
