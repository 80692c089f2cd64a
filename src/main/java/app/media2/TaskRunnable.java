/*
 * Carries out a small job chosen by a kind code: kind 0 hides a ToastView message, and kind 1
 * prepares a ComposeTask and runs it. For composing, it first checks that the source file opens.
 * It then reads the rotation and the resolution with two separate MediaMetadataRetriever instances
 * and fills in the filter, scale mode and output size the caller left unset. Finally it calls
 * composer.run() on the current thread. Every setup step that fails reports onFailed() to the
 * task's listener, if one is set, and returns without running the task.
 */
package app.media2;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.gl.BaseFilter;
import app.video.composer.ComposerListener;
import app.video.options.BlockSpec;
import app.video.options.ScaleMode;

import compose.ComposeTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;



public final class TaskRunnable implements Runnable {

    // 0：隐藏 toast
    // 1：视频合成
    // 2：无操作
    // 其他：不做任何处理
    public final int kind;

    /**
     * The object acted on; run() casts it to ToastView for kind 0 and to ComposeTask for kind 1,
     * so it must match the kind.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int index = this.kind;
        // Kinds 3 (a switch-button toggle animation) and 4 (a spring-animation frame tick) were
        // internals of outside widget libraries that nothing in the app constructs.
        if (index == 0) {
            ToastView toastView = (ToastView) this.target;
            toastView.messageView.setVisibility(View.GONE);
        } else if (index == 1) {
            ComposeTask composer = (ComposeTask) this.target;
            File srcFile = new File(composer.srcPath);
            FileInputStream fis;
            try {
                // Every failure before run() reports onFailed() and returns.
                fis = new FileInputStream(srcFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ComposerListener listener = composer.listener;
                if (listener != null) {
                    listener.onFailed();
                }

                return;
            }

            try {
                // The source only has to be readable here; the task opens it again itself.
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
                ComposerListener listener = composer.listener;
                if (listener != null) {
                    listener.onFailed();
                }

                return;
            }

            // 读取视频旋转角度
            int videoRotation = 0;
            MediaMetadataRetriever rotationRetriever = new MediaMetadataRetriever();
            boolean rotationSourceSet = true;
            try {
                rotationRetriever.setDataSource(composer.srcPath);
            } catch (Exception e) {
                Log.e("MediaMetadataRetriever", "getVideoRotation error");
                // On a failed setDataSource the retriever is released here and the flag skips the
                // metadata read.
                release(rotationRetriever);
                rotationSourceSet = false;
            }
            if (rotationSourceSet) {
                String rotation = rotationRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                release(rotationRetriever);
                if (!TextUtils.isEmpty(rotation)) {
                    videoRotation = Integer.parseInt(rotation);
                }
            }

            // 读取视频分辨率
            BlockSpec inputResolution = null;
            MediaMetadataRetriever resolutionRetriever = new MediaMetadataRetriever();
            boolean resolutionSourceSet = true;
            try {
                resolutionRetriever.setDataSource(composer.srcPath);
            } catch (Exception e) {
                Log.e("MediaMetadataRetriever", "getVideoResolution error");
                release(resolutionRetriever);
                resolutionSourceSet = false;
            }
            if (resolutionSourceSet) {
                String width = resolutionRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = resolutionRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                // A missing width or height leaves inputResolution null, which fails the task
                // below.
                if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
                    int parsedWidth = Integer.parseInt(width);
                    int parsedHeight = Integer.parseInt(height);
                    release(resolutionRetriever);
                    inputResolution = new BlockSpec(parsedWidth, parsedHeight, 0);
                } else {
                    release(resolutionRetriever);
                }
            }

            if (inputResolution == null) {
                ComposerListener listener = composer.listener;
                if (listener != null) {
                    listener.onFailed();
                }

                return;
            }

            // Defaults are written back into the task itself, so composer.run() sees them.
            if (composer.filter == null) {
                composer.filter = new BaseFilter();
            }

            if (composer.scaleMode == null) {
                composer.scaleMode = ScaleMode.PRESERVE_ASPECT_FIT;
            }

            int inputResolutionHeight = inputResolution.height;
            int inputResolutionWidth = inputResolution.width;
            // An output size set by the caller is kept as given; only a missing one is derived.
            if (composer.outputResolution == null) {
                if (composer.scaleMode == ScaleMode.CUSTOM) {
                    // CUSTOM keeps the stored frame size with no swap for rotation.
                    composer.outputResolution = inputResolution;
                } else {
                    // The task takes no rotation of its own, so the total rotation is the one
                    // stored in the file.
                    int outputRotation = videoRotation % 360;
                    // A quarter turn swaps the sides, e.g. 1920x1080 stored with rotation 90 gives
                    // 1080x1920; a rotation of 450 reduces to 90 the same way.
                    if (outputRotation != 90 && outputRotation != 270) {
                        composer.outputResolution = inputResolution;
                    } else {
                        composer.outputResolution = new BlockSpec(inputResolutionHeight, inputResolutionWidth, 0);
                    }
                }
            }

            Log.d("e", "rotation = " + videoRotation);
            Log.d("e", "inputResolution width = " + inputResolutionWidth + " height = " + inputResolutionHeight);
            Log.d("e", "outputResolution width = " + composer.outputResolution.width + " height = " + composer.outputResolution.height);
            Log.d("e", "fillMode = " + composer.scaleMode);
            Log.d("e", "startTime = " + composer.trimStartMs + " endTime = " + composer.trimEndMs);
            try {
                // run() works synchronously on this thread. It reports progress, then onCompleted(),
                // or onCanceled() when cancel() was called meanwhile, and shuts the executor down.
                composer.run();
            } catch (Exception e) {
                e.printStackTrace();
                ComposerListener listener = composer.listener;
                if (listener != null) {
                    listener.onFailed();
                }

                // The executor is shut down here because run() threw before it could shut it down
                // itself.
                composer.executor.shutdown();
                return;
            }
        }
        // Kind 2 and unknown kinds do nothing.
    }

    /**
     * MediaMetadataRetriever.release() declares an IOException; a failed release is only logged.
     */
    private static void release(MediaMetadataRetriever retriever) {
        // Shared by both metadata reads so each retriever is released exactly once on every path.
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
