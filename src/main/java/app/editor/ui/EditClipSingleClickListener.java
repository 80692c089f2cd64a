/*
 * Click handler for the single-clip trim screen: action 0 closes it, and any other action stops
 * the preview and saves the trim. Saving first makes sure the edit directory exists. For a single
 * clip it then either closes the screen, when the whole clip is kept, or hands the cut to a
 * TaskRunnable on a new thread.
 */
package app.editor.ui;

import android.view.View;

import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import app.media2.FrameExtractor;
import app.task.CoroutineUtils;
import app.tasks.TaskRunnable;
import app.util2.JsonFieldUtils;

import java.io.File;

public final class EditClipSingleClickListener implements View.OnClickListener {
    public final int action;
    public final EditClipSingleActivity owner;

    public EditClipSingleClickListener(EditClipSingleActivity activity, int action) {
        this.action = action;
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EditClipSingleActivity activity = this.owner;
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                FrameExtractor frameTask = EditClipSingleActivity.frameTask;
                activity.stopPreview();
                // With no model list, or with any count other than exactly one clip, only the
                // preview is stopped.
                if (activity.videoModels != null) {
                    File editFile = new File(JsonFieldUtils.editDirPath);
                    if (!editFile.exists()) {
                        editFile.mkdirs();
                    }

                    CoroutineUtils.prepareDirectory(editFile.getAbsolutePath());
                    if (activity.videoModels.size() == 1) {
                        String srcPath = ((EditChooseModel) activity.videoModels.get(0)).getPath();
                        // Nothing was trimmed: the clip stays as it is
                        if (activity.selectStart <= 0 && activity.selectEnd >= activity.totalDuration) {
                            activity.finish();
                        } else {
                            // Runs the cut off the UI thread. For a clip of length 10000 with
                            // selectEnd 8000, the check above fails and this path is taken.
                            new Thread(new TaskRunnable(15, activity, srcPath)).start();
                        }
                    }
                }
        }
    }
}
