/*
 * Dispatches clicks on the clip editor's controls by the mode given at construction. Mode 0 closes
 * the activity. Mode 1 detaches the preview, makes sure the output directory exists, and then
 * either opens a single untrimmed clip directly, trims a single clip on a ClipTask thread, or
 * hands several clips to a ClipLayoutRunner thread (mode 2 when untrimmed, 3 when trimmed). Any
 * other mode closes the transition picker, restores the main controls and restarts the preview at
 * the clip whose transition was being chosen, using the pendingIndex that TransitionClickListener
 * stored.
 */
package app.editor.ui;

import android.view.View;

import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import app.media2.FrameExtractor;
import app.task.CoroutineUtils;
import app.util2.JsonFieldUtils;

import java.io.File;

/**
 * Dispatches clicks on clip editor controls.
 */
public final class EditClipClickListener implements View.OnClickListener {

    public final int mode;
    public final EditClipActivity activity;

    public EditClipClickListener(final EditClipActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                final FrameExtractor task = EditClipActivity.thumbTask;
                // The preview is detached before any output work begins.
                activity.detachPresenter();
                if (activity.clipList != null) {
                    final File mediaStorageDir = new File(JsonFieldUtils.outputDir);
                    if (!mediaStorageDir.exists()) mediaStorageDir.mkdirs();
                    // The directory is created first and then handed to prepareDirectory by its
                    // absolute path.
                    CoroutineUtils.prepareDirectory(mediaStorageDir.getAbsolutePath());
                    if (activity.clipList.size() == 1) {
                        final String singlePath = ((EditChooseModel) activity.clipList.get(0)).getPath();
                        // A range that covers the whole clip means no trim: rangeStart 0 with
                        // rangeEnd equal to totalDuration opens the source path without starting a
                        // ClipTask.
                        if (activity.rangeStart <= 0 && activity.rangeEnd >= activity.totalDuration) {
                            activity.openSingleVideo(singlePath);
                        } else {
                            // Trimming runs on a new thread; ClipTask mode 1 starts the clip and
                            // reports back through its callback.
                            final Thread clipThread = new Thread(new ClipTask(activity, singlePath, 1));
                            clipThread.start();
                        }
                    } else {
                        // The same whole-range test picks between the two ClipLayoutRunner modes
                        // for multiple clips.
                        if (activity.rangeStart <= 0 && activity.rangeEnd >= activity.totalDuration) {
                            final Thread processThread = new Thread(new ClipLayoutRunner(activity, 2));
                            processThread.start();
                        } else {
                            final Thread processThread2 = new Thread(new ClipLayoutRunner(activity, 3));
                            processThread2.start();
                        }
                    }
                }
                break;
            default:
                // These four visibility changes undo the ones TransitionClickListener makes when
                // it opens the picker.
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.transitionLayout.setVisibility(View.GONE);
                activity.backButton.setVisibility(View.VISIBLE);
                activity.nextButton.setVisibility(View.VISIBLE);
                // The strip is rebound so the newly chosen transition icon shows.
                activity.clipAdapter.notifyDataSetChanged();
                final ClipPlaybackController preview = activity.presenter;
                // The preview position is reset to the start before the selected clip is applied.
                preview.currentIndex = 0;
                preview.timeOffset = 0L;
                final int mx = activity.pendingIndex;
                final EditChooseModel selectedModel = (EditChooseModel) activity.clipList.get(mx);
                // With transition id 0 the preview fields are set directly to begin at clip mx;
                // any other id goes through resetTo(mx).
                if (selectedModel.getTransitionId() == 0) {
                    // No transition: restart the preview at the selected clip.
                    preview.startPending = false;
                    preview.ready = false;
                    preview.videoView.setStartTransition(false);
                    preview.timeOffset = 0L;
                    preview.currentIndex = mx;
                } else {
                    preview.resetTo(mx);
                }
                // Detaching and then reattaching the presenter makes the preview pick up the reset
                // fields.
                activity.detachPresenter();
                activity.attachPresenter();
                break;
        }
    }
}
