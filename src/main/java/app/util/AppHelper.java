/*
 * Keeps the shared listener list CameraChannel.videoBuffers, adding and removing entries under the
 * list's own monitor and passing connection, connect-result and session events to each entry as an
 * AudioDataListener. Status codes go to every holder in CameraChannel.statusListeners: its pending
 * command job is cancelled and its result callback gets true or false. showMessage fills in
 * defaults from a bit mask and replaces any running message job of the activity. An instance also
 * serves as the push-registration callback, storing and forwarding the token, and as the sink for
 * decoded frames, which it caches, draws to the current surface under DecoderManager.surfaceLock
 * and reports size changes of.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Surface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.nornevo.jnivideocoder.ANativeWindow;
import com.umeng.message.IUmengRegisterCallback;
import com.velrovo.ebocode.base.EBOApplication;
import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.camera.CameraChannel;
import com.velrovo.ebocode.device.live.viewModel.LiveViewModel;
import com.velrovo.ebocode.device.live.viewModel.LiveViewModelHolder;
import com.velrovo.ebocode.service.PushHelper;
import com.zenlero.lib.base.utils.ShowWindowMessageCoroutine;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import app.util2.Logger2;
import callback.AudioDataListener;
import callback.DataCallback;
import ebo.app.PushTokenStore;
import functions.UnaryInvoker;
import kotlinx.coroutines.Job;
import videodecode.DecoderManager;
import videodecode.VideoSize;

/**
 * App-wide helpers: the robot data listeners and their notifications, the in-window message, the
 * Application, the Umeng push registration result and the decoded-frame sink of the video view.
 */
public final class AppHelper implements IUmengRegisterCallback {
    /** Created once by EboAppInitTask. */
    public static AppHelper instance;
    /** Handed to the Umeng push SDK as its registration callback. */
    public static final AppHelper pushRegisterCallback = new AppHelper();

    public AppHelper() {
    }

    /**
     * Returns false without touching the list when the listener is already present, so a listener
     * is held at most once; the check and the add share one synchronized block, so two threads
     * cannot both add it.
     */
    public static boolean addListener(DataCallback listener) {
                List listeners = CameraChannel.videoBuffers;
        boolean added;
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                return false;
            }
            added = listeners.add(listener);
        }
        return added;
    }

    /**
     * Returns false when the listener is absent; otherwise reports List.remove's result, with the
     * check and the removal under the same lock.
     */
    public static boolean removeListener(DataCallback listener) {
                List listeners = CameraChannel.videoBuffers;
        boolean removed;
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                return false;
            }
            removed = listeners.remove(listener);
        }
        return removed;
    }

    // Bits of defaultMask select the default for the matching argument.
    public static void showMessage(EboBaseActivity eboBaseActivity, String message, long duration, int textColor, int backgroundColor, int width, int gravity, int defaultMask) {
        int actualGravity;
        long actualDuration;
        int actualTextColor;
        int actualBackgroundColor;
        int actualWidth;
        // Bit 1 is never tested, so message is always used as passed; e.g. defaultMask 62
        // (2|4|8|16|32) takes every default: 5000 ms, black text, the parsed background, 150 dp
        // width and centered gravity.
        if ((defaultMask & 2) != 0) {
            actualDuration = 5000;
        } else {
            actualDuration = duration;
        }
        if ((defaultMask & 4) != 0) {
            actualTextColor = Color.BLACK;
        } else {
            actualTextColor = textColor;
        }
        if ((defaultMask & 8) != 0) {
            actualBackgroundColor = Color.parseColor("#CCCCCCCC");
        } else {
            actualBackgroundColor = backgroundColor;
        }
        if ((defaultMask & 16) != 0) {
            Resources resources = eboBaseActivity.getResources();
            // Converts 150 dp to pixels rounded to nearest: at density 2.0, 150*2.0+0.5 = 300.5,
            // truncated to 300.
            actualWidth = (int) ((resources.getDisplayMetrics().density * 150.0f) + 0.5f);
        } else {
            actualWidth = width;
        }
        if ((defaultMask & 32) != 0) {
            actualGravity = Gravity.CENTER;
        } else {
            actualGravity = gravity;
        }
        // Cancelling the earlier job first means a message still waiting or showing is replaced,
        // not queued behind the new one.
        Job previousJob = eboBaseActivity.getMessageHolder().messageJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // launchWhenResumed holds the coroutine back while the activity is below RESUMED; the job
        // is stored so the next call can cancel it.
        eboBaseActivity.getMessageHolder().messageJob = LifecycleOwnerKt.getLifecycleScope(eboBaseActivity).launchWhenResumed(new ShowWindowMessageCoroutine(eboBaseActivity, message, actualTextColor, actualBackgroundColor, actualGravity, actualWidth, actualDuration));
    }

    /**
     * Throws IllegalStateException instead of returning null while EBOApplication.instance is
     * unset, so callers must run after it has been assigned.
     */
    public static EBOApplication getApplication() {
        EBOApplication application = EBOApplication.instance;
        if (application == null) {
            throw new IllegalStateException("lateinit property instance has not been initialized");
        }
        return application;
    }

    /**
     * Every holder gets the same outcome: any pending command job is cancelled, then the result
     * callback receives true for code >= 0 (e.g. 0) and false for a negative code (e.g. -1); a
     * null callback is skipped.
     */
    public static void dispatchStatus(String udid, int code) {
        List listeners = CameraChannel.statusListeners;
        // Iterating under the list's monitor keeps addListener and removeListener out while the
        // loop runs; the callbacks run with the lock held.
        synchronized (listeners) {
            for (Object listener : listeners) {
                LiveViewModelHolder holder = (LiveViewModelHolder) listener;
                LiveViewModel viewModel = holder.viewModel;
                Job statusJob = viewModel.getCommandJob();
                if (statusJob != null) {
                    statusJob.cancel(null);
                }
                if (code >= 0) {
                    kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback = viewModel.getOnResultCallback();
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE);
                    }
                    continue;
                }
                kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback = viewModel.getOnResultCallback();
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
            }
        }
    }

    /**
     * Arguments arrive as (code, udid) but each listener is called with (udid, code), in list
     * order under the list's lock.
     */
    public static void notifyStarted(int code, String udid) {
        List list = CameraChannel.videoBuffers;
        synchronized (list) {
            for (Object listener : list) {
                ((AudioDataListener) listener).onChannelConnected(udid, code);
            }
        }
    }

    /**
     * Same walk as notifyStarted, calling onChannelConnectResult on each entry.
     */
    public static void notifyStopped(int code, String udid) {
        List list = CameraChannel.videoBuffers;
        synchronized (list) {
            for (Object listener : list) {
                ((AudioDataListener) listener).onChannelConnectResult(udid, code);
            }
        }
    }

    /**
     * Same walk again, calling onSessionResult on each entry.
     */
    public static void notifyFailed(int code, String udid) {
        List list = CameraChannel.videoBuffers;
        synchronized (list) {
            for (Object listener : list) {
                ((AudioDataListener) listener).onSessionResult(udid, code);
            }
        }
    }

    @Override
    public void onFailure(String s, String s2) {
        // Only logs both strings; no retry or state change follows a failed registration.
        Logger2.log(6, "PushHelper", "注册失败：-------->  s:" + s + ",s1:" + s2);
    }

    @Override // com.umeng.message.IUmengRegisterCallback
    public void onSuccess(String deviceToken) {
        Logger2.log(4, "PushHelper", "注册成功：deviceToken：-------->  " + deviceToken);
        // The token is persisted under "app_token_key" before being sent, so it is already stored
        // if the send throws.
        PushTokenStore.kv.encode("app_token_key", deviceToken);
        PushHelper.sendRegistrationToServer(deviceToken);
    }

    public final void onVideoFrame(byte[] data, int length, int width, int height) {
        StringBuilder builder = new StringBuilder("onVideoFrame: mVideoSize width:").append(width).append(" height:")
                .append(height).append(' ');
        Reference currentRef = DecoderManager.surfaceRef;
        String msg = builder.append(currentRef != null ? (Surface) currentRef.get() : null).toString();
        // Caches just the first length bytes: a 1,000,000-byte buffer with length 614,400 caches
        // 614,400 bytes, while drawSurface565 gets the whole array.
        DecoderManager.cachedBytes = Arrays.copyOfRange(data, 0, length);
        ReentrantLock lock = DecoderManager.surfaceLock;
        // The reference is read again under the lock, and the frame is drawn only when the
        // reference, its Surface and isValid all check out; otherwise it is cached but not drawn.
        lock.lock();
        try {
            Reference reference = DecoderManager.surfaceRef;
            if (reference != null) {
                Surface surface = (Surface) reference.get();
                if (surface != null && surface.isValid()) {
                    ANativeWindow.instance.drawSurface565(surface, data, width, height);
                }
            }
        } finally {
            // Releases the lock even if drawSurface565 throws.
            lock.unlock();
        }
        VideoSize videoSize = DecoderManager.videoSize;
        // Posts only on a change: stored 640x480 and a 1280x720 frame update the fields and post
        // the same VideoSize object; the next 1280x720 frame returns here. postValue allows the
        // call off the main thread.
        if (width == videoSize.width && height == videoSize.height) {
            return;
        }
        videoSize.width = width;
        videoSize.height = height;
        DecoderManager.surfaceLiveData.postValue(videoSize);
    }
}
