/*
 * Holds one shared set of edit settings: size, volumes, filter, overlays and texts. It turns them
 * into an exported video in two stages. mixAudio runs ffmpeg to put a music track under the clip,
 * then either reports the mixed file or passes it to exportVideo. exportVideo sets up a
 * ComposeTask and runs it on a single-thread executor, and ExportCallback receives the result.
 * Each generated path is recorded in tempFiles. Calls do nothing until enabled is true; release
 * clears enabled, cancels the running export and deletes every recorded file.
 */
package app.media2;

import android.text.TextUtils;

import com.zenlero.jni.FFmpegCmd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import callback.ExportCallback;
import compose.ComposeTask;
import editor.ExportListener;
import app.gl.FilterHolder;
import app.gl.BaseFilter;
import app.util2.JsonFieldUtils;
import app.video.options.BlockSpec;
import app.video.options.ScaleMode;
import app.task.CoroutineUtils;

public final class VideoEditor {
    public List pendingFiles = new ArrayList<>();
    public static VideoEditor instance;
    public float audioVolume;
    public BaseFilter filter;
    public boolean hasFilter;
    public int height;
    public ExportListener listener;
    public List overlays;
    public String outputPath;
    public boolean paused;
    public List texts;
    public ComposeTask exporter;
    /**
     * Every output path either stage creates is added here, and release deletes them all.
     */
    public ArrayList tempFiles;
    public float videoVolume;
    /**
     * This gate is checked first by mixAudio and exportVideo; it is volatile so a release on
     * another thread is seen by them.
     */
    public volatile boolean enabled;
    public int width;


    public VideoEditor() {
        this.tempFiles = new ArrayList();
    }

    public static VideoEditor getInstance() {
        if (instance == null) {
            synchronized (VideoEditor.class) {
                if (instance == null) {
                    instance = new VideoEditor();
                }
            }
        }
        return instance;
    }

    /**
     * position and targetPosition are passed on as the trim start and end of exportVideo. export
     * chooses between a full export and reporting the mixed file straight away.
     */
    public final void mixAudio(int position, int targetPosition, String input, String audio, boolean audioBoolean, boolean export) {
        if (!this.enabled) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String pathString = JsonFieldUtils.editTempDir + "Video_Edit_" + currentTimeMillis + ".mp4";
        this.tempFiles.add(pathString);
        // With no music there is nothing to mix, so the listener gets the untouched input as both
        // source and result.
        if (TextUtils.isEmpty(audio)) {
            ExportListener videoListener = this.listener;
            if (videoListener != null) {
                videoListener.onExportDone(input, input, false);
            }
            return;
        }
        // The duration is divided by 1000, so 12500 becomes 12.5. It is used below as the -t
        // output limit, which cuts the music to the clip's length.
        float ratio = CoroutineUtils.getDuration(input) / 1000.0f;
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-y");
        command.add("-i");
        command.add(input);
        command.add("-i");
        command.add(audio);
        command.add("-filter_complex");
        // When audioBoolean is true, both tracks are scaled by their volumes and amixed.
        // duration=first makes the result last as long as the clip's own audio. Otherwise only the
        // music is kept, scaled by audioVolume.
        if (audioBoolean) {
            StringBuilder sb = new StringBuilder();
            sb.append("[0:a]volume=");
            sb.append(this.videoVolume);
            sb.append("[a0];");
            sb.append("[1:a]volume=");
            sb.append(this.audioVolume);
            sb.append("[a1];");
            sb.append("[a0][a1]amix=inputs=2:duration=first");
            sb.append("[aout]");
            command.add(sb.toString());
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("[1:a]volume=");
            sb.append(this.audioVolume);
            sb.append("[aout]");
            command.add(sb.toString());
            command.add("-t");
            command.add(String.valueOf(ratio));
        }
        command.add("-map");
        command.add("[aout]");
        // The video stream is copied without re-encoding, and 0:v takes it from the first input,
        // the clip. Only the audio changes.
        command.add("-c:v");
        command.add("copy");
        command.add("-map");
        command.add("0:v");
        command.add(pathString);
        FFmpegCmd.execute(command.toArray(new String[command.size()]));
        if (export) {
            long currentTimeMillis2 = System.currentTimeMillis();
            // The finished file goes where the export without music goes (EditTemp is emptied).
            String pathString2 = JsonFieldUtils.editOutputDir + "Video_Edit_" + currentTimeMillis2 + ".mp4";
            this.tempFiles.add(pathString2);
            // The mixed file becomes the export's input, and true marks the result as mixed for
            // ExportCallback.
            exportVideo(position, targetPosition, pathString, pathString2, true);
        } else {
            ExportListener videoListener = this.listener;
            if (videoListener != null) {
                videoListener.onExportDone(input, pathString, false);
            }
        }
    }

    /**
     * startTime and endTime trim the source in milliseconds. The output size is width by height,
     * and the picture is fitted inside it with its aspect ratio kept.
     */
    public final void exportVideo(final long startTime, long endTime, final String input, final String output, final boolean mixed) {
        if (!this.enabled) {
            return;
        }

        ComposeTask exporter = new ComposeTask(input, output);
        // The task is stored so that release can cancel it while it runs.
        this.exporter = exporter;
        exporter.scaleMode = ScaleMode.PRESERVE_ASPECT_FIT;
        exporter.flipVertical = false;
        exporter.flipHorizontal = false;
        exporter.mute = false;
        exporter.trimStartMs = startTime;
        exporter.trimEndMs = endTime;
        exporter.outputResolution = new BlockSpec(this.width, this.height, 0);
        if (this.hasFilter) {
            BaseFilter filter = this.filter;
            if (filter instanceof FilterHolder) {
                // A FilterHolder is not passed on. A fresh BaseFilter copies its intensity and
                // keeps the holder (the chosen lookup image).
                BaseFilter baseFilter = new BaseFilter();
                baseFilter.fromHolder = true;
                baseFilter.intensity = ((FilterHolder) this.filter).intensity;
                baseFilter.holder = (FilterHolder) this.filter;
                this.exporter.filter = baseFilter;
            } else {
                this.exporter.filter = filter;
            }
        }
        List textChunks = this.overlays;
        if (textChunks != null) {
            this.exporter.overlays = textChunks;
        }
        List list3 = this.texts;
        if (list3 != null) {
            this.exporter.texts = list3;
        }
        ComposeTask task = this.exporter;
        task.listener = new ExportCallback(this, input, output, mixed);
        // An executor is created only if the task has none, and the work is queued on it, so
        // exportVideo returns before the export finishes.
        if (task.executor == null) {
            task.executor = Executors.newSingleThreadExecutor();
        }
        task.executor.execute(new TaskRunnable(1, task));
    }

    /**
     * Runs only once while enabled. It deletes every recorded path, including the mixed export
     * written to editOutputDir.
     */
    public final void release() {
        if (this.enabled) {
            enabled = false;
            if (this.exporter != null) {
                exporter.cancel();
                exporter = null;
            }
            ArrayList arrayList = this.tempFiles;
            if (arrayList != null && arrayList.size() > 0) {
                for (int i2 = 0; i2 < this.tempFiles.size(); i2++) {
                    String pathString = (String) this.tempFiles.get(i2);
                    CoroutineUtils.deleteFile(new File(pathString));
                }
            }
        }
    }

    public void setOnVideoSaveListener(ExportListener videoSaveListener) {
        this.listener = videoSaveListener;
    }



}
