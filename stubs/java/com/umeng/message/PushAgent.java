/*
 * Stand-in for Umeng's PushAgent (the served SDK's bytecode fails verification under Robolectric):
 * keeps the settings and handlers it is given. register() hands the callback, on the main thread,
 * a device token made from a random UUID kept for the process; no push server is contacted.
 * It watches the app's screens (from its first getInstance on) to know whether the app is in the
 * foreground, where setNotificaitonOnForeground(false) lets UmengMessageHandler post no notification.
 */
package com.umeng.message;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private static final String DEVICE_TOKEN = UUID.randomUUID().toString().replace("-", "");

    private final Context context;
    private UHandler messageHandler;
    private UHandler notificationClickHandler;
    private int displayNotificationNumber;
    private int notificationPlaySound;
    private boolean notificationOnForeground = true;
    private String resourcePackageName;
    private boolean appStarted;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The app's screens now started (seen by the watched application): the app is in front while one is. */
    private static final Set<Activity> started = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    private static Application watched;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        watch(context);
        return instance;
    }

    /** Follows the screens of the context's application (a new process of the app has a new one). */
    private static void watch(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof Application) || app == watched) return;
        watched = (Application) app;
        started.clear();
        watched.registerActivityLifecycleCallbacks(new ScreenWatch());
    }

    /** Whether a screen of the app is showing. */
    static boolean appInForeground() {
        return !started.isEmpty();
    }

    /** Keeps the set of the app's started screens. */
    private static final class ScreenWatch implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            started.add(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started.remove(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            started.remove(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
    }

    public void register(final IUmengRegisterCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(DEVICE_TOKEN);
            }
        });
    }

    public void setMessageHandler(UHandler handler) {
        messageHandler = handler;
    }

    public UHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UHandler handler) {
        notificationClickHandler = handler;
    }

    public UHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void onAppStart() {
        appStarted = true;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }

    public void setNotificaitonOnForeground(boolean show) {
        notificationOnForeground = show;
    }

    boolean getNotificationOnForeground() {
        return notificationOnForeground;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }
}
