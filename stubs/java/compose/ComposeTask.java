package compose;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.gl.BaseFilter;
import app.video.composer.ComposerListener;
import app.video.options.BlockSpec;
import app.video.options.ScaleMode;

/**
 * Stand-in for the GPU video re-encoder (Mp4Composer-android's Mp4Composer: MediaCodec decode,
 * OpenGL filter and overlays, MediaCodec encode; not on Maven Central, and no codec or GL runs
 * here). The settings are kept as the callers set them, but run() does no re-encoding: it copies
 * srcPath to destPath unchanged (no scaling, trimming, filter, overlays or muting), reporting
 * progress, then onCompleted, onCanceled (after cancel(); the partial output is deleted) or
 * onFailed (unreadable input or write error). The executor is shut down at the end, as the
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
            long total = Math.max(1L, in.length());
            long done = 0;
            boolean stopped = false;
            try (InputStream input = new FileInputStream(in); OutputStream output = new FileOutputStream(out)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    if (canceled) {
                        stopped = true;
                        break;
                    }
                    output.write(buffer, 0, read);
                    done += read;
                    if (listener != null) {
                        listener.onProgress(Math.min(1.0, (double) done / total));
                    }
                }
            }
            if (stopped || canceled) {
                out.delete();
                if (listener != null) {
                    listener.onCanceled();
                }
            } else if (listener != null) {
                listener.onProgress(1.0);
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
