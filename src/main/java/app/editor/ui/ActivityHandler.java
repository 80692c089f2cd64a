/*
 * Feeds decoded thumbnail frames into the frame adapter of one of three editing screens, on this
 * handler's thread. Each constructor fixes the screen kind in what and keeps the screen only
 * through a weak reference. A closed screen can therefore be collected, and later messages for it
 * are dropped. When a screen's adapter holds as many items as its frame counter, the current
 * clip's extraction is ended and the next clip, if any, is started, so clips are processed one
 * after another.
 */
package app.editor.ui;

import android.os.Handler;
import android.os.Message;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;

import app.editor.model.FrameInfo;
import app.media2.FrameCapture;
import app.media2.FrameExtractor;

import java.lang.ref.WeakReference;

public final class ActivityHandler extends Handler {
    /**
     * Weak, so queued messages do not keep a finished screen alive; get() returns null once the
     * screen is collected.
     */
    public final WeakReference activityRef;
    /**
     * Screen kind set by the constructor: 0 for EditActivity, 1 for EditClipActivity, 2 for
     * EditClipSingleActivity. handleMessage casts the referent according to this value.
     */
    public final int what;

    public ActivityHandler(EditActivity activity) {
        this.what = 0;
        this.activityRef = new WeakReference(activity);
    }

    public ActivityHandler(EditClipActivity activity) {
        this.what = 1;
        this.activityRef = new WeakReference(activity);
    }

    public ActivityHandler(EditClipSingleActivity activity) {
        this.what = 2;
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = this.what;
        WeakReference weakReference = this.activityRef;
        switch (what) {
            case 0: {
                EditActivity clipEditor = (EditActivity) weakReference.get();
                // Only message code 0 is handled, and its obj must be a FrameInfo; other codes,
                // and a screen that has been collected, are ignored.
                if (msg.what == 0 && clipEditor != null) {
                    FrameInfo frameInfo = (FrameInfo) msg.obj;
                    clipEditor.clipFrameAdapter.addItem(frameInfo);
                    if (EditActivity.frameExtractor != null) {
                        // Exact equality: the completion step runs only when the adapter's item
                        // count, after this add, matches processedFrames.
                        if (clipEditor.processedFrames == clipEditor.clipFrameAdapter.items.size()) {
                            FrameExtractor frameTask = EditActivity.frameExtractor;
                            // Locks on the extractor object while touching its sink, which may be
                            // null.
                            synchronized (frameTask) {
                                FrameCapture frameRunnable = frameTask.sink;
                                if (frameRunnable != null) {
                                    frameRunnable.running = true;
                                }
                            }

                            // Advances only while a later clip exists. With 3 clips and index 1 it
                            // moves to 2 and starts extraction; at index 2 it stops.
                            if (clipEditor.currentClipIndex < clipEditor.videoModels.size() - 1) {
                                ++clipEditor.currentClipIndex;
                                clipEditor.startFrameExtraction();
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                EditClipActivity editActivity = (EditClipActivity) weakReference.get();
                if (msg.what == 0 && editActivity != null) {
                    FrameInfo frameInfo = (FrameInfo) msg.obj;
                    editActivity.frameAdapter.addItem(frameInfo);
                    if (EditClipActivity.thumbTask != null) {
                        if (editActivity.framesDone == editActivity.frameAdapter.items.size()) {
                            // Same completion step as the first branch, but the task is ended with
                            // cancel() and the next clip is started with startThumbnailTask.
                            EditClipActivity.thumbTask.cancel();
                            if (editActivity.currentIndex < editActivity.clipList.size() - 1) {
                                ++editActivity.currentIndex;
                                editActivity.startThumbnailTask();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                EditClipSingleActivity clipEditorSingle = (EditClipSingleActivity) weakReference.get();
                if (msg.what == 0 && clipEditorSingle != null) {
                    FrameInfo frameInfo = (FrameInfo) msg.obj;
                    clipEditorSingle.frameAdapter.addItem(frameInfo);
                    // Third screen kind: completion is checked against totalThumbsAdded, and the
                    // next clip is loaded through loadCurrentClip.
                    if (EditClipSingleActivity.frameTask != null && clipEditorSingle.totalThumbsAdded == clipEditorSingle.frameAdapter.items.size()) {
                        EditClipSingleActivity.frameTask.cancel();
                        if (clipEditorSingle.currentClipIndex < clipEditorSingle.videoModels.size() - 1) {
                            ++clipEditorSingle.currentClipIndex;
                            clipEditorSingle.loadCurrentClip();
                        }
                    }
                }
            }
        }
    }
}
