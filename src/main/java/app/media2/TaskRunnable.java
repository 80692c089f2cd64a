package app.media2;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.animation.FrameListener;
import app.animation.FrameTicker;
import app.dispatch2.TaggedDispatcher;
import app.video.composer.ComposerEngine;
import app.video.composer.ComposerListener;
import app.video.composer.VideoComposer;
import app.video.filter.BaseFilter;
import app.video.options.BlockSpec;
import app.video.options.Rotation;
import app.video.options.ScaleMode;
import app.widget.SwitchMotionState;

import com.zenlero.enabotandroidvideoeditor.view.SwitchButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;



/**
 * One Runnable whose action is chosen by kind. target must be the type that kind casts it to, or
 * run() throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {

    // 0：隐藏 toast
    // 1：视频合成
    // 2：无操作
    // 3：SwitchButton 切换动画
    // 4：动画帧回调
    // 其他：不做任何处理
    public final int kind;

    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int index = this.kind;
        if (index == 3) {
            SwitchButton switchButton = (SwitchButton) this.target;
            int animateState = switchButton.animateState;
            // The animation starts only when the button is idle (state 0) and effects are enabled.
            // A running animator is cancelled first.
            if (animateState == 0 && switchButton.effectEnabled) {
                if (switchButton.valueAnimator.isRunning()) {
                    switchButton.valueAnimator.cancel();
                }
                switchButton.animateState = 1;
                // Both states start from the current view state. Only afterState is then moved to
                // the target position.
                SwitchMotionState.copy(switchButton.beforeState, switchButton.viewState);
                SwitchMotionState.copy(switchButton.afterState, switchButton.viewState);
                if (switchButton.isChecked()) {
                    SwitchMotionState targetState = switchButton.afterState;
                    int value = switchButton.buttonMaxX;
                    // When checked, buttonX and checkedOffset both take buttonMaxX.
                    targetState.buttonX = value;
                    targetState.color = switchButton.checkedColor;
                    targetState.checkedOffset = value;
                }else {
                    SwitchMotionState targetState = switchButton.afterState;
                    targetState.buttonX = switchButton.buttonMinX;
                    targetState.color = switchButton.uncheckColor;
                    targetState.radius = switchButton.buttonRadius;
                }
                switchButton.valueAnimator.start();
            }
        } else if (index == 0) {
            ToastView toastView = (ToastView) this.target;
            // 8 is View.GONE.
            toastView.messageView.setVisibility(8);
        } else if (index == 4) {
            FrameTicker ticker = (FrameTicker) this.target;
            // Each tick re-posts itself through the handler. The loop stops once running is false
            // or the listener is null.
            if (ticker.running && ((FrameListener) ticker.listener) != null) {
                long now = SystemClock.uptimeMillis();
                ((FrameListener) ticker.listener).onTick(now - ticker.lastFrameTime);
                ticker.lastFrameTime = now;
                ((Handler) ticker.handler).post((Runnable) ticker.tickRunnable);
            }
        } else if (index == 1) {
            VideoComposer composer = (VideoComposer) this.target;
            composer.engine = new ComposerEngine();
            composer.engine.progressCallback = new TaggedDispatcher(26, this);
            File srcFile = new File(composer.srcPath);
            FileInputStream fis;
            try {
                // Every failure before compose() reports onFailed() and returns.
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
                composer.engine.inputFileDescriptor = fis.getFD();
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
                // If the source cannot be read, rotation stays 0 and composing continues.
                rotationRetriever.setDataSource(composer.srcPath);
            } catch (Exception e) {
                Log.e("MediaMetadataRetriever", "getVideoRotation error");
                rotationRetriever.release();
                rotationSourceSet = false;
            }
            if (rotationSourceSet) {
                String rotation = rotationRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                rotationRetriever.release();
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
                resolutionRetriever.release();
                resolutionSourceSet = false;
            }
            if (resolutionSourceSet) {
                String width = resolutionRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String height = resolutionRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
                    int parsedWidth = Integer.parseInt(width);
                    int parsedHeight = Integer.parseInt(height);
                    resolutionRetriever.release();
                    inputResolution = new BlockSpec(parsedWidth, parsedHeight, 0);
                } else {
                    resolutionRetriever.release();
                }
            }

            // Without a width and a height nothing can be composed, so the job reports onFailed().
            if (inputResolution == null) {
                ComposerListener listener = composer.listener;
                if (listener != null) {
                    listener.onFailed();
                }

                return;
            }

            // If unset, the filter defaults to BaseFilter and the fill mode to
            // PRESERVE_ASPECT_FIT.
            if (composer.filter == null) {
                composer.filter = new BaseFilter();
            }

            if (composer.fillMode == null) {
                composer.fillMode = ScaleMode.PRESERVE_ASPECT_FIT;
            }

            int inputResolutionHeight = inputResolution.height;
            int inputResolutionWidth = inputResolution.width;
            if (composer.outputResolution == null) {
                // CUSTOM always keeps the input size. Other modes swap width and height for a
                // total rotation of 90 or 270, e.g. 1920x1080 becomes 1080x1920.
                if (composer.fillMode == ScaleMode.CUSTOM) {
                    composer.outputResolution = inputResolution;
                } else {
                    // The total rotation is the requested rotation plus the rotation stored in the
                    // file.
                    Rotation outputRotation = Rotation.fromInt(composer.rotation.getRotation() + videoRotation);
                    if (outputRotation != Rotation.ROTATION_90 && outputRotation != Rotation.ROTATION_270) {
                        composer.outputResolution = inputResolution;
                    } else {
                        composer.outputResolution = new BlockSpec(inputResolutionHeight, inputResolutionWidth, 0);
                    }
                }
            }

            // A negative timeScale becomes 1.0. Zero is kept as is.
            if (composer.timeScale < 0.0F) {
                composer.timeScale = 1.0F;
            }

            Log.d("e", "rotation = " + (composer.rotation.getRotation() + videoRotation));
            Log.d("e", "inputResolution width = " + inputResolutionWidth + " height = " + inputResolutionHeight);
            Log.d("e", "outputResolution width = " + composer.outputResolution.width + " height = " + composer.outputResolution.height);
            Log.d("e", "fillMode = " + composer.fillMode);
            Log.d("e", "startTime = " + composer.startTimeMs + " endTime = " + composer.endTimeMs);
            try {
                if (composer.bitrate < 0) {
                    // Default bitrate is 4 per output pixel, e.g. 1280 * 720 * 4 = 3,686,400.
                    composer.bitrate = 4 * composer.outputResolution.width * composer.outputResolution.height;
                }

                // compose() runs synchronously on this thread. Listeners are notified only after
                // it returns.
                composer.engine.compose(composer.destPath, composer.outputResolution, composer.filter, composer.bitrate, composer.mute, Rotation.fromInt(composer.rotation.getRotation() + videoRotation), inputResolution, composer.fillMode, composer.timeScale, composer.flipVertical, composer.flipHorizontal, composer.startTimeMs, composer.endTimeMs, composer.clipOptions, composer.encoderOptions);
            } catch (Exception e) {
                e.printStackTrace();
                ComposerListener listener = composer.listener;
                if (listener != null) {
                    listener.onFailed();
                }

                // The executor is shut down after a compose failure as well as after completion.
                composer.executor.shutdown();
                return;
            }

            ComposerListener listener = composer.listener;
            if (listener != null) {
                // The canceled flag is read after compose() returns, so a cancelled job reports
                // onCanceled() instead of onCompleted().
                if (composer.canceled) {
                    listener.onCanceled();
                } else {
                    listener.onCompleted();
                }
            }

            composer.executor.shutdown();
        }
        // Kind 2 and unknown kinds do nothing.
    }
}
