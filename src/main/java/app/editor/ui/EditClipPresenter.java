package app.editor.ui;

import android.content.Context;
import android.os.Message;
import android.view.Surface;

import com.velrovo.ebocode.base.ContextRefHolder;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import java.util.List;

import app.dispatch2.TaggedDispatcher;
import app.media.MediaPlayThread;
import app.task.CoroutineUtils;
import contract.EditClipView;

/**
 * Presenter of the single-clip trim screen (EditClipSingleActivity): sizes the preview to the
 * clip and plays the clips (videoModels) on the preview surface one after the other, each within
 * its start and end time; the playback listener moves on to the next clip. playState is 1 while
 * playing and 0 once stopped.
 */
public final class EditClipPresenter extends ContextRefHolder {
    public final Context context;
    public List videoModels;
    public Surface surface;
    public int clipIndex;
    public int playState;
    public MediaPlayThread playThread;
    public final TaggedDispatcher playbackListener;

    public EditClipPresenter(Context context) {
        super(1);
        this.context = context;
        this.playbackListener = new TaggedDispatcher(25, this);
    }

    @Override
    public void initialize() {
    }

    @Override
    public void handleMessage(Message message) {
    }

    /**
     * Fits the clip at path into a preview area totalHeight tall (at most the screen width wide)
     * and tells the screen the size.
     */
    public final void setupPreview(int totalHeight, String path) {
        int[] size = CoroutineUtils.getVideoSize(path);
        int rotation = CoroutineUtils.getVideoRotation(path);
        int width = rotation == 90 || rotation == 270 ? size[1] : size[0];
        int height = rotation == 90 || rotation == 270 ? size[0] : size[1];
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (width <= 0 || height <= 0 || totalHeight <= 0) {
            return;
        }
        float scale = Math.max((float) width / screenWidth, (float) height / totalHeight);
        int previewWidth = (int) Math.ceil(width / scale);
        int previewHeight = (int) Math.ceil(height / scale);
        EditClipView view = (EditClipView) getView();
        if (view != null) {
            view.onProgressUpdate(previewWidth, previewHeight);
        }
    }

    /** Plays the clip at clipIndex (synchronized, so only one player is set up at a time). */
    public final synchronized void startPlayback() {
        if (videoModels == null || videoModels.isEmpty() || surface == null) {
            return;
        }
        if (clipIndex >= videoModels.size()) {
            clipIndex = 0;
        }
        EditChooseModel model = (EditChooseModel) videoModels.get(clipIndex);
        playThread = new MediaPlayThread(model.getPath(), surface, model.getStartTime(), model.getEndTime(), playbackListener);
        playThread.audioVolume = 1.0f;
        playState = 1;
        playThread.openTracks();
        playThread.start();
    }
}
