/*
 * Plays a list of trimmed clips one at a time into a surface. resetTo picks the clip and clears
 * the ready and transition state. startPlayback then reads that clip's path and trim range, sizes
 * and rotates the view, and starts a new MediaPlayThread that decodes into inputSurface and
 * reports to progressListener. totalDuration sums the clip lengths.
 */
package app.editor.ui;

import android.os.Message;

import android.content.Context;
import android.view.Surface;

import app.dispatch.ObjectDispatcher;
import app.dispatch2.TaggedDispatcher;
import contract.EditClipView;
import app.media.DecoderThread;
import app.media.MediaPlayThread;
import app.task.CoroutineUtils;

import com.velrovo.ebocode.base.ContextRefHolder;
import com.zenlero.enabotandroidvideoeditor.clip.GlVideoView;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import java.util.List;

public final class ClipPlaybackController extends ContextRefHolder {
    public final Context context;
    public int currentIndex;
    /**
     * Holds EditChooseModel entries; null and empty both mean there is nothing to play.
     */
    public List clips;
    public MediaPlayThread currentTask;
    public DecoderThread pendingTask;
    public boolean startPending;
    public GlVideoView videoView;
    public Surface inputSurface;
    public Surface outputSurface;
    public boolean ready;
    public long timeOffset;
    public final ObjectDispatcher progressListener;
    public final TaggedDispatcher completionListener;

    public ClipPlaybackController(Context context) {
        super(1);
        this.context = context;
        this.currentIndex = 0;
        this.timeOffset = 0;
        this.progressListener = new ObjectDispatcher(28, this);
        this.completionListener = new TaggedDispatcher(24, this);
    }

    public final boolean hasClips() {
        return this.clips != null && this.clips.size() > 0;
    }

    /**
     * The index is stored unchecked; startPlayback later reads clips.get(currentIndex), which
     * throws if the index is outside the list.
     */
    public final void resetTo(int index) {
        this.startPending = true;
        this.ready = false;
        this.videoView.setStartTransition(false);
        this.timeOffset = 0;
        this.currentIndex = index;
    }

    public final void loadClip(int index, String path) {
        // Width and height are read from the file itself; the rotation value goes straight to
        // View.setRotation, which takes degrees.
        int[] size = CoroutineUtils.getVideoSize(path);
        int width = size[0];
        int height = size[1];
        int rotation = CoroutineUtils.getVideoRotation(path);
        this.videoView.setRotation((float) rotation);
        // getView must return an EditClipView here, or the cast fails.
        EditClipView clipView = (EditClipView) this.getView();
        clipView.setVideoSize(width, height);
    }

    public final long totalDuration() {
        // Returns 0 when there are no clips; otherwise the sum, e.g. clips of 3000 and 4500 give
        // 7500, in whatever unit getDuration uses.
        long total = 0L;
        if (this.hasClips()) {
            total = 0L;

            for (int clipIndex = 0; clipIndex < this.clips.size(); ++clipIndex) {
                total += ((EditChooseModel) this.clips.get(clipIndex)).getDuration();
            }
        }

        return total;
    }

    @Override
    public final void initialize() {

    }

    /**
     * Synchronized so two starts cannot interleave while currentTask is replaced; does nothing
     * when there are no clips.
     */
    public final synchronized void startPlayback() {
        if (this.hasClips()) {
            if (this.currentIndex == 0) {
                this.totalDuration();
            }

            EditChooseModel model = (EditChooseModel) this.clips.get(this.currentIndex);
            String path = model.getPath();
            long startTime = model.getStartTime();
            long endTime = model.getEndTime();
            this.loadClip(0, path);
            if (this.currentTask != null) {
                this.currentTask = null;
            }

            MediaPlayThread playThread = new MediaPlayThread(path, this.inputSurface, startTime, endTime, this.progressListener);
            this.currentTask = playThread;
            // Tracks are opened on the calling thread, before the play thread starts.
            this.currentTask.audioVolume = 1.0F;
            this.currentTask.openTracks();
            this.currentTask.start();
        }

    }

    @Override
    public void handleMessage(Message message) {
    }
}
