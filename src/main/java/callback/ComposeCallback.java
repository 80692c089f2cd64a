package callback;

import android.app.Dialog;

import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import app.editor.ui.ChooseFragmentTask;
import app.editor.ui.ClipTask;
import app.editor.ui.DismissDialogRunnable;
import app.editor.ui.EditResultRunnable;
import app.editor.ui.ExportCallbackTask;
import app.task.CoroutineUtils;
import app.tasks.TaskRunnable;
import app.video.composer.ComposerListener;

/**
 * Hears the editor's compose and trim jobs (ComposeTask, CoroutineUtils.clipVideo/trimVideo);
 * result is the output path. Kind 7: one chosen clip re-encoded for the clip screen (owner the
 * chooser fragment): the clip takes the new file and the next one starts, or the clip screen opens
 * after the last. Kind 8: the single-clip screen's trim (owner the TaskRunnable whose target is
 * that screen): the trimmed clip goes back as the screen's result. Kind 9: the clip screen's trim
 * of a single clip (owner the ClipTask): the trimmed file opens in the edit screen. Kind 10: one
 * clip of the clip screen's trimmed range (owner the EditClipActivity): the next clip is trimmed,
 * and after the last the trimmed clips are merged.
 */
public final class ComposeCallback implements ComposerListener {
    public final Object owner;
    public final Object result;
    public final int kind;

    public ComposeCallback(Object owner, Object result, int kind) {
        this.owner = owner;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onProgress(double progress) {
    }

    @Override
    public void onCompleted() {
        switch (kind) {
            case 7: {
                EditChooseFragment fragment = (EditChooseFragment) owner;
                if (fragment.isCancelled) {
                    return;
                }
                // The clip list takes a copy pointing at the new file, so the chooser's own models
                // keep their paths.
                EditChooseModel source = fragment.clipModels.get(fragment.clipIndex);
                EditChooseModel model = new EditChooseModel();
                model.setPath((String) result);
                model.setThumbnail((String) result);
                model.setFileName(source.getFileName());
                model.setDuration(source.getDuration());
                model.setStartTime(source.getStartTime());
                model.setEndTime(source.getEndTime());
                model.setIndex(source.getIndex());
                model.setTransitionId(source.getTransitionId());
                fragment.clipModels.set(fragment.clipIndex, model);
                fragment.clipIndex++;
                if (fragment.clipIndex >= fragment.clipModels.size()) {
                    fragment.cancelCompose(true);
                    fragment.mainHandler.post(new ChooseFragmentTask(fragment, 1));
                    fragment.openClipActivity();
                } else {
                    fragment.composeNextClip();
                }
                break;
            }
            case 8: {
                EditClipSingleActivity activity = (EditClipSingleActivity) ((TaskRunnable) owner).target;
                activity.runOnUiThread(new EditResultRunnable(this, 1));
                break;
            }
            case 9: {
                ClipTask task = (ClipTask) owner;
                task.activity.uiHandler.post(new ExportCallbackTask(this, 1));
                break;
            }
            default: {
                EditClipActivity activity = (EditClipActivity) owner;
                if (activity.selectedIndex < activity.clipList.size() - 1) {
                    activity.selectedIndex++;
                    EditClipActivity.splitCurrentClip(activity);
                } else {
                    activity.selectedIndex = 0;
                    EditClipActivity.exportMergedVideo(activity, activity.createdClips);
                }
                break;
            }
        }
    }

    @Override
    public void onCanceled() {
        onFailed();
    }

    @Override
    public void onFailed() {
        if (kind == 7) {
            EditChooseFragment fragment = (EditChooseFragment) owner;
            fragment.cancelCompose(true);
            fragment.mainHandler.post(new DismissDialogRunnable(this, 0));
            return;
        }
        if (kind == 9) {
            CoroutineUtils.clipFinished = true;
        } else if (kind == 10) {
            EditClipActivity activity = (EditClipActivity) owner;
            activity.selectedIndex = 0;
            activity.createdClips.clear();
        }
        if (progressDialog() != null) {
            progressDialogHost().runOnUiThread(new DismissDialogRunnable(this, 1));
        }
    }

    /** The progress dialog of the screen this job belongs to (null when none was shown). */
    public Dialog progressDialog() {
        switch (kind) {
            case 7:
                return ((EditChooseFragment) owner).uploadTask;
            case 8:
                return ((EditClipSingleActivity) ((TaskRunnable) owner).target).liveDevice;
            case 9:
                return ((ClipTask) owner).activity.progressDialog;
            default:
                return ((EditClipActivity) owner).progressDialog;
        }
    }

    private android.app.Activity progressDialogHost() {
        switch (kind) {
            case 7:
                return ((EditChooseFragment) owner).getActivity();
            case 8:
                return (EditClipSingleActivity) ((TaskRunnable) owner).target;
            case 9:
                return ((ClipTask) owner).activity;
            default:
                return (EditClipActivity) owner;
        }
    }
}
