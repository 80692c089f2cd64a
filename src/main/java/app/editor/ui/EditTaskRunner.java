package app.editor.ui;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.widget.OverScroller;

import app.dispatch2.TaggedDispatcher;
import app.media2.MediaListener;
import app.media2.VideoEditor;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.jni.FFmpegCmd;
import com.lwkandroid.imagepicker.widget.crop.CropView;

import fling.FlingHelper;
import fling.FlingState;
import scroller.Analytics;
import storage.StoragePaths;
import zoom.MatrixView;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 starts a VideoEditor export of a range of a file. Kinds 1 and 2 step a fling on a
 * CropView or a MatrixView. lastX and lastY hold the range for kind 0 and the previous scroller
 * position for flings.
 */
public final class EditTaskRunner implements Runnable {
    public final Object target;
    public int lastX;
    public int lastY;
    public final int kind;
    public final Object payload;

    @Override
    public void run() {
        switch(kind){
            case 0: {
                VideoEditor videoEditor = VideoEditor.getInstance();
                // For kind 0, lastX and lastY are the start and end. The constructor always sets
                // the start to 0.
                int start = lastX;
                int end = lastY;
                String lastFilename = (String) payload;
                // Nothing runs unless the editor is enabled and has at least one pending file.
                if (videoEditor.enabled) {
                    List list = videoEditor.pendingFiles;
                    if (list != null && list.size() > 0) {
                        MediaListener mediaListener = videoEditor.listener;
                        if (mediaListener != null) {
                            ((EditActivity) ((TaggedDispatcher) mediaListener).target).isExporting = true;
                        }
                        // tempFiles is cleared or created, so each export starts with an empty
                        // list.
                        ArrayList tempFiles = videoEditor.tempFiles;
                        if (tempFiles != null) {
                            tempFiles.clear();
                        } else {
                            videoEditor.tempFiles = new ArrayList<>();
                        }
                        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                        metadataRetriever.setDataSource(lastFilename);
                        // Key 16 is METADATA_KEY_HAS_AUDIO. Any non-null value counts as having
                        // audio.
                        String extractMetadata = metadataRetriever.extractMetadata(16);
                        Log.e("b", "hasAudio--->" + extractMetadata);
                        boolean hasAudio;
                        if (extractMetadata == null) {
                            hasAudio = false;
                        }else {
                            hasAudio = true;
                        }
                        // The retriever is released before any ffmpeg work starts.
                        metadataRetriever.release();
                        // Only a single pending file is processed; with several, this runner does
                        // nothing.
                        if(videoEditor.pendingFiles.size() == 1) {
                            if (videoEditor.hasFilter) {
                                // When paused, audio is mixed straight into outputPath. The last
                                // argument is true here, with a filter, and false in the
                                // unfiltered branch.
                                if (videoEditor.paused) {
                                    videoEditor.mixAudio(start, end, lastFilename, videoEditor.outputPath, hasAudio, true);
                                    return;
                                }
                                long currentTimeMillis = System.currentTimeMillis();
                                String volumeOutput = StoragePaths.editOutputDir + "Video_Edit_" + currentTimeMillis + ".mp4";
                                boolean isAddAudio;
                                // The audio is rewritten only when the volume is below 1.0 and a
                                // track exists. Otherwise the original file goes to export with
                                // isAddAudio false. A volume of 0.5 gives the filter
                                // "[0:a]volume=0.5[aout]".
                                if (videoEditor.videoVolume < 1.0d && hasAudio) {
                                    if (videoEditor.enabled) {
                                        // Lower the original audio track, copying the video stream unchanged
                                        ArrayList<String> command = new ArrayList<>();
                                        command.add("ffmpeg");
                                        command.add("-y");
                                        command.add("-i");
                                        command.add(lastFilename);
                                        command.add("-filter_complex");
                                        command.add("[0:a]volume=" + videoEditor.videoVolume + "[aout]");
                                        command.add("-map");
                                        command.add("[aout]");
                                        command.add("-c:v");
                                        command.add("copy");
                                        command.add("-map");
                                        command.add("0:v");
                                        command.add(volumeOutput);
                                        FFmpegCmd.execute((String[]) command.toArray(new String[command.size()]));
                                    }
                                    isAddAudio = true;
                                } else {
                                    volumeOutput = lastFilename;
                                    isAddAudio = false;
                                }
                                if (videoEditor.enabled) {
                                    long currentTimeMillis2 = System.currentTimeMillis();
                                    String exportOutput = StoragePaths.editOutputDir + "Video_Edit_" + currentTimeMillis2 + ".mp4";
                                    // Only the export output is recorded in tempFiles; the
                                    // volume-adjusted file is not.
                                    videoEditor.tempFiles.add(exportOutput);
                                    videoEditor.exportVideo(start, end, volumeOutput, exportOutput, isAddAudio);
                                    return;
                                }
                            } else if (videoEditor.paused) {
                                videoEditor.mixAudio(start, end, lastFilename, videoEditor.outputPath, hasAudio, false);
                                return;
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                Analytics fling = (Analytics) payload;
                FlingState flingState = (FlingState) fling;
                // When the scroller has finished or has no new offset, the runner returns without
                // reposting, which ends the animation.
                if (flingState.scroller.isFinished() || !fling.computeScrollOffset()) {
                    return;
                }
                int newX = flingState.scroller.getCurrX();
                int newY = flingState.scroller.getCurrY();
                CropView _this = (CropView) target;
                // The matrix moves by the previous position minus the current one. For example,
                // lastX 0 and newX 40 shift it by -40.
                _this.l.postTranslate((float) (lastX - newX), (float) (lastY - newY));
                _this.setImageMatrix(CropView.a(_this));
                // The position is stored after translating, so the next frame applies only the new
                // delta.
                lastX = newX;
                lastY = newY;
                // Reposting on each animation frame continues the fling until the scroller stops.
                _this.postOnAnimation(this);
                break;
            }
            default: {
                OverScroller scroller = (OverScroller) payload;
                if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                    return;
                }
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                MatrixView _this = (MatrixView) target;
                _this.displayMatrix.postTranslate((float) (lastX - newX), (float) (lastY - newY));
                _this.applyDisplayMatrix();
                lastX = newX;
                lastY = newY;
                _this.imageView.postOnAnimation(this);
                break;
            }
        }
    }

    /**
     * The end goes into lastY, and the start is fixed at 0.
     */
    public EditTaskRunner(EditActivity editActivity, int end, String path) {
        this.kind = 0;
        this.target = editActivity;
        this.lastX = 0;
        this.lastY = end;
        this.payload = path;
    }

    public EditTaskRunner(CropView cropView, Context context) {
        this.kind = 1;
        this.lastX = 0;
        this.lastY = 0;
        this.target = cropView;
        this.payload = new FlingHelper(context);
    }


    public EditTaskRunner(MatrixView zoomState, Context context) {
        this.kind = 2;
        this.lastX = 0;
        this.lastY = 0;
        this.target = zoomState;
        this.payload = new OverScroller(context);
    }
}
