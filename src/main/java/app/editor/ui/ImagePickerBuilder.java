package app.editor.ui;

import android.app.Activity;

import com.lwkandroid.imagepicker.data.ImagePickerCropParams;
import com.lwkandroid.imagepicker.data.ImagePickerOptions;
import com.lwkandroid.imagepicker.ui.grid.view.ImageDataActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import app.media.DecodeProgressListener;

/**
 * Two jobs under one name, picked by kind. Kind 15 builds an image-picker request: set options and
 * crop parameters, then start(activity, requestCode) opens the picker, whose result comes back to
 * the activity's onActivityResult under requestCode. Kind 0 listens to the edit screen's playback
 * (VideoPlaybackController): it keeps the screen's playback position (across all clips, in ms),
 * moves the effect bar while an effect is held, and plays the clips one after the other in a loop.
 */
public final class ImagePickerBuilder implements DecodeProgressListener {
    public final int kind;
    public final ImagePickerOptions options;
    public final VideoPlaybackController controller;

    public ImagePickerBuilder(int kind, int unused) {
        this.kind = kind;
        this.options = new ImagePickerOptions();
        this.controller = null;
    }

    public ImagePickerBuilder(VideoPlaybackController controller) {
        this.kind = 0;
        this.options = null;
        this.controller = controller;
    }

    public ImagePickerBuilder setCropParams(ImagePickerCropParams params) {
        options.setCropParams(params);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        ImageDataActivity.start(activity, options, requestCode);
    }

    @Override
    public void onDecodeDuration(long duration) {
    }

    @Override
    public void onDecodeProgress(long ms) {
        Object view = controller.getView();
        if (!(view instanceof EditActivity) || controller.clips == null || controller.clips.isEmpty()) {
            return;
        }
        EditActivity activity = (EditActivity) view;
        EditChooseModel clip = (EditChooseModel) controller.clips.get(controller.clipIndex);
        activity.elapsedTime = controller.startOffset + Math.max(0L, ms - clip.getStartTime());
        if (activity.effectPressed) {
            activity.lastProgress = (int) activity.elapsedTime;
            activity.runOnUiThread(new EditActivityTask(activity, 2));
        }
    }

    @Override
    public void onDecodeComplete(boolean aborted) {
        if (aborted || controller.clips == null || controller.clips.isEmpty()) {
            return;
        }
        EditChooseModel clip = (EditChooseModel) controller.clips.get(controller.clipIndex);
        if (controller.clipIndex >= controller.clips.size() - 1) {
            controller.clipIndex = 0;
            controller.startOffset = 0;
        } else {
            controller.clipIndex++;
            controller.startOffset += clip.getEndTime() - clip.getStartTime();
        }
        controller.playCurrentClip();
    }
}
