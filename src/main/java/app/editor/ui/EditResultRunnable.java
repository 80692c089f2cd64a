/*
 * Shows and closes the save dialog of the single-clip trim screen and returns the saved clip to
 * the caller. state.owner must be the TaskRunnable whose target is that screen. Mode 0 shows the
 * dialog. Any other mode dismisses it, wraps the path in state.result into a model covering the
 * whole new file, and finishes the screen with RESULT_OK.
 */
package app.editor.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.velrovo.ebocode.base.CancelListener;
import com.velrovo.ebocode.device.live.ControlOrProgressDialog;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import callback.ComposeCallback;
import app.task.CoroutineUtils;
import app.tasks.TaskRunnable;

import java.io.File;
import java.util.ArrayList;

public final class EditResultRunnable implements Runnable {
    public final int mode;
    public final ComposeCallback state;

    public EditResultRunnable(ComposeCallback state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ComposeCallback state = this.state;
        switch (mode) {
            case 0:
                EditClipSingleActivity editClipSingleActivity = (EditClipSingleActivity) ((TaskRunnable) state.owner).target;
                // The dialog is built on first use and reused afterwards, with its message reset.
                if (editClipSingleActivity.liveDevice == null) {
                    editClipSingleActivity.liveDevice = new ControlOrProgressDialog(editClipSingleActivity, "save...");
                } else {
                    editClipSingleActivity.liveDevice.setMessage("save...");
                }
                editClipSingleActivity.liveDevice.show();
                editClipSingleActivity.liveDevice.setOnCancelListener(new CancelListener(3, editClipSingleActivity));
                break;
            default:
                Dialog dialog = ((EditClipSingleActivity) ((TaskRunnable) state.owner).target).liveDevice;
                if (dialog != null) {
                    dialog.dismiss();
                }

                EditClipSingleActivity editClipSingle = (EditClipSingleActivity) ((TaskRunnable) state.owner).target;
                // state.result must hold the output file path as a String.
                String target = (String) state.result;

                ArrayList editModels = new ArrayList();
                EditChooseModel editModel = new EditChooseModel();
                // The model covers the full output: start 0 and end equal to its duration, so a
                // duration of 5000 gives the range 0 to 5000. The same path also serves as the
                // thumbnail source, and the file name is its last path segment.
                long duration = CoroutineUtils.getVideoDuration(target);
                editModel.setPath(target);
                editModel.setThumbnail(target);
                editModel.setFileName((new File(target)).getName());
                editModel.setDuration(duration);
                editModel.setStartTime(0L);
                editModel.setEndTime(duration);
                editModel.setIndex(0);
                editModel.setChecked(false);
                editModels.add(editModel);
                Intent targetIntent = new Intent();
                targetIntent.putExtra("VIDEO_MODEL", editModel);
                // The caller reads the model from the "VIDEO_MODEL" extra.
                editClipSingle.setResult(Activity.RESULT_OK, targetIntent);
                editClipSingle.finish();
                break;
        }
    }
}
