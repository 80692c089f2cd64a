/*
 * Plays one chosen clip at a time through a MediaDecodeThread drawing to the stored surface,
 * optionally mixed with an external audio track, then resizes the edit preview if the clip's
 * aspect ratio differs from the last one. Callers set clips, clipIndex, surface and the audio
 * fields before calling playCurrentClip; the decoder's events go to an ImagePickerBuilder built
 * with this controller. adjustPreviewSize writes the computed size to the EditActivity returned by
 * getView and posts EditActivityTask action 1 to apply it.
 */
package app.editor.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.view.Surface;

import app.media.MediaDecodeThread;
import app.task.CoroutineUtils;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import java.util.List;

/**
 * Plays the chosen clips on a surface and fits the edit preview to each clip's size.
 */
public final class VideoPlaybackController extends ContextRefHolder {

    /**
     * Size of the last clip whose preview was fitted; both are 0 until the first fit, which skips
     * the ratio check.
     */
    public int videoWidth;
    public int videoHeight;

    public String audioPath;
    /**
     * Defaults to 0.5 and is passed to the decoder as the external audio volume.
     */
    public float volume;
    /**
     * Defaults to 1.0 and is passed to the decoder as audioVolume, not as a playback rate.
     */
    public float speed;
    /**
     * Start point of the external audio for clips after the first; the first clip always starts it
     * at 0.
     */
    public long startOffset;
    public int clipIndex;
    public List clips;

    public MediaDecodeThread player;
    public Surface surface;
    public final Context context;
    public final ImagePickerBuilder playerListener;

    @Override
    public final void initialize() {
    }

    @Override
    public void handleMessage(Message message) {
    }

    {
        speed = 1.0f;
        volume = 0.5f;
        startOffset = 0;
        playerListener = new ImagePickerBuilder(this);
    }

    public VideoPlaybackController(Context context) {
        super(1);
        this.context = context;
    }

    public final void adjustPreviewSize(Context context, String path) {
        int[] dimensions = CoroutineUtils.getVideoSize(path);
        int width = dimensions[0];
        int height = dimensions[1];
        // Equal size, or an equal width-to-height ratio as a float, leaves the preview alone:
        // 1280×720 after 1920×1080 returns here since both give 1.7777778.
        if (width == videoWidth && height == videoHeight) return;
        if (height != 0 && videoHeight != 0 && (float) width / height == (float) videoWidth / videoHeight) return;

        videoWidth = width;
        videoHeight = height;

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int orientation = context.getResources().getConfiguration().orientation;
        float scale;
        // The larger ratio fits the clip inside the screen; landscape swaps the screen sides in
        // the comparison. A 1920×1080 clip on a 1080×2400 portrait screen gives max(1.78, 0.45) =
        // 1.78 and a preview of about 1080×608.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            scale = Math.max((float) width / screenWidth, (float) height / screenHeight);
        } else {
            scale = Math.max((float) width / screenHeight, (float) height / screenWidth);
        }
        int previewWidth = (int) Math.ceil(width / scale);
        int previewHeight = (int) Math.ceil(height / scale);

        // getView must return the EditActivity here, or the cast throws.
        EditActivity activity = (EditActivity) getView();
        activity.videoViewWidth = previewWidth;
        activity.videoViewHeight = previewHeight;
        int initPosition = activity.previewHeight / 2;
        int initPreviewHeight = previewHeight / 2;
        activity.runOnUiThread(new EditActivityTask(activity, 1));
    }

    /**
     * Synchronized on this controller, so concurrent calls run one after another.
     */
    public final synchronized void playCurrentClip() {
        // Null or empty clips means nothing plays.
        if (clips == null || clips.size() <= 0) {
            return;
        }
        if (clipIndex == 0) {
            if (clips != null && clips.size() > 0) {
                for (int i = 0; i < clips.size(); i++) {
                    ((EditChooseModel) clips.get(i)).getDuration();
                }
            }
        }
        // clipIndex must be within clips; the model's start and end times bound the decoded range.
        EditChooseModel model = (EditChooseModel) clips.get(clipIndex);
        String path = model.getPath();
        long startMs = model.getStartTime();
        long endMs = model.getEndTime();

        // Each call creates a new decoder and replaces the reference held in player.
        player = new MediaDecodeThread(path, surface, startMs, endMs, playerListener);
        player.audioVolume = speed;
        if (clipIndex == 0) {
            player.externalAudioStartMs = 0;
        } else {
            player.externalAudioStartMs = startOffset;
        }
        player.externalAudioPath = audioPath;
        player.externalAudioVolume = volume;
        // Tracks are opened before start, and the preview is fitted only after playback begins.
        player.openTracks();
        player.start();
        adjustPreviewSize(context, path);
    }
}
