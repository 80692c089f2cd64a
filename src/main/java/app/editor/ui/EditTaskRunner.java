/*
 * Starts a single-file export on VideoEditor's shared instance. run() does nothing unless the
 * editor is enabled and has pending files. When both hold, it flags the listener's EditActivity as
 * exporting, empties or creates the temp-file list, and checks the source for audio. With exactly
 * one pending file it takes one of two paths. When paused, it mixes audio straight to the editor's
 * output path. With a filter and not paused, it may first write a volume-lowered copy through
 * FFmpeg, then exports that copy or the source to a new temp file.
 */
package app.editor.ui;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import app.dispatch2.TaggedDispatcher;
import app.media2.VideoEditor;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.jni.FFmpegCmd;

import app.util2.JsonFieldUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 starts a VideoEditor export of a range of a file; lastX and lastY hold the range.
 */
public final class EditTaskRunner implements Runnable {
    public final Object target;
    /**
     * lastX starts at 0 and lastY at the end value passed in; run() reads both, right at its
     * start, as the export range.
     */
    public int lastX;
    public int lastY;
    /**
     * The constructor sets kind to 0, so run() takes case 0.
     */
    public final int kind;
    public final Object payload;

    @Override
    public void run() {
        switch(kind){
            case 0: {
                VideoEditor videoEditor = VideoEditor.getInstance();
                int start = lastX;
                int end = lastY;
                // The payload is the source file path; setDataSource throws if the path cannot be
                // opened.
                String lastFilename = (String) payload;
                if (videoEditor.enabled) {
                    List list = videoEditor.pendingFiles;
                    // A null or empty pending list skips everything, including the export flag and
                    // the temp-file reset.
                    if (list != null && list.size() > 0) {
                        Object mediaListener = videoEditor.listener;
                        // The listener must be a TaggedDispatcher whose target is an EditActivity,
                        // or the casts throw.
                        if (mediaListener != null) {
                            ((EditActivity) ((TaggedDispatcher) mediaListener).target).exportStarted = true;
                        }
                        ArrayList tempFiles = videoEditor.tempFiles;
                        // Each run starts with an empty temp-file list, and one is created when
                        // none exists.
                        if (tempFiles != null) {
                            tempFiles.clear();
                        } else {
                            videoEditor.tempFiles = new ArrayList<>();
                        }
                        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
                        metadataRetriever.setDataSource(lastFilename);
                        // Any non-null value counts as having audio.
                        String extractMetadata = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                        Log.e("b", "hasAudio--->" + extractMetadata);
                        boolean hasAudio;
                        if (extractMetadata == null) {
                            hasAudio = false;
                        }else {
                            hasAudio = true;
                        }
                        // A failure to release is only printed; the hasAudio result already read
                        // still stands.
                        try {
                            metadataRetriever.release();
                        } catch (java.io.IOException e) {
                            e.printStackTrace();
                        }
                        // With more than one pending file, nothing is exported here beyond the
                        // setup above.
                        if(videoEditor.pendingFiles.size() == 1) {
                            if (videoEditor.hasFilter) {
                                // Paused with a filter: audio is mixed from the source straight
                                // into the editor's output path with the last flag true, and no
                                // temp file is added.
                                if (videoEditor.paused) {
                                    videoEditor.mixAudio(start, end, lastFilename, videoEditor.outputPath, hasAudio, true);
                                    return;
                                }
                                long currentTimeMillis = System.currentTimeMillis();
                                // The volume-lowered copy is named from the current time, as
                                // editOutputDir + Video_Edit_<millis>.mp4.
                                String volumeOutput = JsonFieldUtils.editOutputDir + "Video_Edit_" + currentTimeMillis + ".mp4";
                                boolean isAddAudio;
                                // The copy is made only when the original volume is below 1.0 and
                                // the source has audio; otherwise the source itself feeds the
                                // export and isAddAudio is false.
                                if (videoEditor.videoVolume < 1.0d && hasAudio) {
                                    if (videoEditor.enabled) {
                                        // Lower the original audio track, copying the video stream unchanged
                                        ArrayList<String> command = new ArrayList<>();
                                        command.add("ffmpeg");
                                        command.add("-y");
                                        command.add("-i");
                                        command.add(lastFilename);
                                        command.add("-filter_complex");
                                        // With videoVolume 0.5 the filter reads
                                        // [0:a]volume=0.5[aout], which halves the first input's
                                        // audio.
                                        command.add("[0:a]volume=" + videoEditor.videoVolume + "[aout]");
                                        command.add("-map");
                                        command.add("[aout]");
                                        command.add("-c:v");
                                        command.add("copy");
                                        command.add("-map");
                                        command.add("0:v");
                                        // -y lets FFmpeg overwrite an existing file of the same
                                        // name; the scaled audio is mapped first, then the first
                                        // input's video.
                                        command.add(volumeOutput);
                                        FFmpegCmd.execute(command.toArray(new String[command.size()]));
                                    }
                                    isAddAudio = true;
                                } else {
                                    volumeOutput = lastFilename;
                                    isAddAudio = false;
                                }
                                if (videoEditor.enabled) {
                                    long currentTimeMillis2 = System.currentTimeMillis();
                                    String exportOutput = JsonFieldUtils.editOutputDir + "Video_Edit_" + currentTimeMillis2 + ".mp4";
                                    // The export target is recorded in tempFiles, under a second
                                    // timestamped name, before exportVideo starts.
                                    videoEditor.tempFiles.add(exportOutput);
                                    videoEditor.exportVideo(start, end, volumeOutput, exportOutput, isAddAudio);
                                    return;
                                }
                            } else if (videoEditor.paused) {
                                // Paused without a filter: the same mix as above, but with the
                                // last flag false.
                                videoEditor.mixAudio(start, end, lastFilename, videoEditor.outputPath, hasAudio, false);
                                return;
                            }
                        }
                    }
                }
                // Any case not handled above ends with no export started.
                return;
            }
        }
    }

    public EditTaskRunner(EditActivity editActivity, int end, String path) {
        this.kind = 0;
        this.target = editActivity;
        this.lastX = 0;
        this.lastY = end;
        this.payload = path;
    }
}
