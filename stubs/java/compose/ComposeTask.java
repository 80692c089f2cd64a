package compose;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.gl.BaseFilter;
import app.video.composer.ComposerListener;
import app.video.options.BlockSpec;
import app.video.options.ScaleMode;

/**
 * Stand-in for the GPU video re-encoder (Mp4Composer-android's Mp4Composer: MediaCodec decode,
 * OpenGL filter and overlays, MediaCodec encode; not on Maven Central, and no codec or GL runs
 * here). The settings are kept as the callers set them; run() draws and encodes nothing (no filter
 * or overlays), but writes destPath as an MP4 container (compose.Mp4) of what the settings give:
 * the output resolution (else the input's size, as read by the phone's media reader), the input's
 * duration cut to the trim range, its sound unless muted, with the input's bytes as its data. It
 * reports progress, then onCompleted, onCanceled (after cancel(); nothing is written) or onFailed
 * (unreadable input or write error). The executor is shut down at the end, as the
 * library does.
 */
public class ComposeTask {
    public final String srcPath;
    public final String destPath;
    public ScaleMode scaleMode = ScaleMode.PRESERVE_ASPECT_FIT;
    public boolean mute;
    public boolean flipVertical;
    public boolean flipHorizontal;
    /** Trim range in ms; trimEndMs -1 means to the end. */
    public long trimStartMs;
    public long trimEndMs = -1;
    public BlockSpec outputResolution;
    public BaseFilter filter;
    /** Watermark bitmaps (app.editor.model.WatermarkModel) drawn over their time ranges. */
    public List overlays;
    /** Effect time ranges (app.editor.model.EffectModel) applied while encoding. */
    public List texts;
    public ComposerListener listener;
    public ExecutorService executor;
    public volatile boolean canceled;

    public ComposeTask(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public void cancel() {
        canceled = true;
    }

    /** Does the job on the calling thread (the callers run it on executor). */
    public void run() {
        try {
            File in = srcPath == null ? null : new File(srcPath);
            File out = new File(destPath);
            if (in == null || !in.isFile() || in.getAbsolutePath().equals(out.getAbsolutePath())) {
                if (listener != null) {
                    listener.onFailed();
                }
                return;
            }
            File parent = out.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // the picture as the settings give it: the requested size (else the input's), the trim, the sound unless muted
            Mp4 input = Mp4.probe(srcPath);
            long end = trimEndMs < 0 || trimEndMs > input.durationMs ? input.durationMs : trimEndMs;
            Mp4 output = new Mp4(outputResolution != null ? outputResolution.width : input.width,
                    outputResolution != null ? outputResolution.height : input.height,
                    Math.max(0, end - trimStartMs), true, input.hasAudio && !mute);
            for (int step = 1; step <= 10 && !canceled; step++) {
                if (listener != null) {
                    listener.onProgress(step / 10.0);
                }
            }
            if (canceled) {
                if (listener != null) {
                    listener.onCanceled();
                }
                return;
            }
            output.write(out, in);
            if (listener != null) {
                listener.onCompleted();
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onFailed();
            }
        } finally {
            if (executor != null) {
                executor.shutdown();
            }
        }
    }
}
