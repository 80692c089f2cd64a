/*
 * Runs on its own thread, pulling frames evenly spaced over a video's length through one
 * MediaMetadataRetriever. Each frame is saved through FrameCapture.saveFrame and handed to the
 * FrameCapture sink together with its time. cancel() may be called from another thread. It sets
 * the sink's running flag under cancelLock, and the loop checks that flag before each frame.
 */
package app.media2;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

import app.editor.ui.ActivityHandler;

/**
 * 单线程多帧视频处理器
 */
public final class FrameExtractor extends Thread{

    public final String sourcePath;

    public final String label;

    public final long startTime;

    public final long duration;

    /**
     * Fewer than two frames is raised to two in run(), so the start and the end are always taken.
     */
    public final int frameCount;

    public final FrameCapture sink;

    /**
     * Guards the sink's running flag between cancel() and the loop's check in isCancelled().
     */
    private final Object cancelLock = new Object();

    public FrameExtractor(int width, int height, ActivityHandler mActHandler, String sourcePath, String label, long duration, int frameCount) {
        this.sourcePath = sourcePath;
        this.label = label;
        this.startTime = 0;
        this.duration = duration;
        this.frameCount = frameCount;
        this.sink = new FrameCapture(mActHandler);
    }

    @Override
    public void run() {
        super.run();
        synchronized (this) {
            FrameCapture sink = this.sink;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(sourcePath);
            int count = frameCount;
            if (count <= 1) {
                count = 2;
            }
            int lastIndex = count - 1;
            // Example with duration 10000 and frameCount 5: lastIndex is 4 and interval is 2500,
            // so frames are taken at 0, 2500, 5000 and 7500. The last frame goes to 9200, because
            // the interval is above 1000.
            long interval = (duration - startTime) / lastIndex;
            for (int index = 0; index < count; index++) {
                // Cancelling stops before the next frame is saved; frames already posted stay
                // posted.
                if (isCancelled()) {
                    release(retriever);
                    break;
                }
                long time = index * interval + startTime;
                if (index == lastIndex) {
                    // 最后一帧：间隔较大时取结束前 800ms 处
                    if (interval > 1000L) {
                        long lastTime = duration - 800L;
                        sink.postFrame(lastTime, FrameCapture.saveFrame(retriever, lastTime, label));
                    } else {
                        sink.postFrame(duration, FrameCapture.saveFrame(retriever, duration, label));
                    }
                } else {
                    sink.postFrame(time, FrameCapture.saveFrame(retriever, time, label));
                }
            }
            release(retriever);
        }
    }

    private boolean isCancelled() {
        synchronized (cancelLock) {
            // True once cancel() has set the flag, which makes the loop stop.
            return sink.running;
        }
    }

    public void cancel() {
        synchronized (cancelLock) {
            if(sink != null) {
                sink.running = true;
            }
        }
    }

    /**
     * MediaMetadataRetriever.release() declares an IOException; a failed release is only logged.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
