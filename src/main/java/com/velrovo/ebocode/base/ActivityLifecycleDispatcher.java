package com.velrovo.ebocode.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g1;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.y0_2;
import com.google.firebase.messaging.p_2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import b5.CoreApp;
import d5.Analytics;
import d5.AnalyticsImpl;
import e5.OriginFilter;
import app.util2.Logger;
import app.measure.AppHolder;
import app.measure.MeasurementApp;
import app.measure.MeasurementLogger;
import app.measure.ScreenInfo;
import app.measure.ScreenPauseTask;
import app.measure.ScreenRefreshTask;
import app.measure.ScreenTimer;
import app.measure.ScreenTimingTask;
import app.measure.ScreenTracker;
import app.measure.TaskExecutor;
import app.measure.UserTimeTask;
import app.measure.UserTracker;

/**
 * Shared lifecycle callback; {@code kind} selects the owner: 0 the application's activity stack,
 * 1 the measurement client, 2 the measurement screen tracking, 3 notification open tracking.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Fixed per instance and picks the branch in every callback. The runtime type of target must
     * match it, or the casts below throw ClassCastException: 0 EBOApplication, 1 g1, 2 AppHolder,
     * 3 a Set.
     */
    public final int kind;
    public final Object target;

    public ActivityLifecycleDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        boolean z;
        int kind2 = this.kind;
        Object target2 = this.target;
        switch (kind2) {
            case 0:
                p_2.m(activity, "activity");
                activity.getLocalClassName();
                char[] chars = Logger.chars;
                ReentrantLock reentrantLock = EBOApplication.clearing;
                reentrantLock.lock();
                try {
                    // The newest activity goes in at index 0, so the head of the stack is always
                    // the most recently created one. Adding and removing both hold
                    // EBOApplication.clearing, so they never interleave with other code holding
                    // that lock.
                    EBOApplication.activityStack.add(0, activity);
                    return;
                } finally {
                    reentrantLock.unlock();
                }
            case 1:
                ((g1) target2).d(new y0_2(this, bundle, activity));
                return;
            case 2:
                try {
                    MeasurementApp measurementApp = (MeasurementApp) ((AppHolder) target2).app;
                    MeasurementLogger logger = measurementApp.logger;
                    MeasurementApp.checkInitialized(logger);
                    logger.screenTracker.log("onActivityCreated");
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        Uri data = intent.getData();
                        // Opaque URIs are skipped because Uri.getQueryParameter throws
                        // UnsupportedOperationException on them.
                        if (data != null && data.isHierarchical()) {
                            MeasurementApp.checkConfigured(((MeasurementApp) ((AppHolder) target2).app).config);
                            String stringExtra = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
                            // Referrals from Google search are tagged "gs", all others "auto"
                            String source;
                            if ("android-app://com.google.android.googlequicksearchbox/https/www.google.com".equals(stringExtra) || "https://www.google.com".equals(stringExtra) || "android-app://com.google.appcrawler".equals(stringExtra)) {
                                source = "gs";
                            } else {
                                source = "auto";
                            }
                            String queryParameter = data.getQueryParameter("referrer");
                            // A null saved-state bundle means the activity is starting fresh
                            // rather than being recreated from saved state.
                            boolean freshStart = bundle == null;
                            TaskExecutor taskExecutor = ((MeasurementApp) ((AppHolder) target2).app).executor;
                            MeasurementApp.checkInitialized(taskExecutor);
                            // The referral work runs on the measurement executor. The activity and
                            // intent are not passed on, only the values taken from them here.
                            taskExecutor.execute(new com.google.android.gms.cloudmessaging.e_2(this, freshStart, data, source, queryParameter));
                        }
                    }
                } catch (RuntimeException e) {
                    MeasurementLogger logger2 = ((MeasurementApp) ((AppHolder) target2).app).logger;
                    MeasurementApp.checkInitialized(logger2);
                    logger2.errors.logWithArg(e, "Throwable caught in onActivityCreated");
                } finally {
                    // Runs whether or not the referral handling threw, so the screen tracker sees
                    // every activity creation.
                    MeasurementApp measurementApp3 = (MeasurementApp) ((AppHolder) target2).app;
                    ScreenTracker screenTracker2 = measurementApp3.screenTracker;
                    MeasurementApp.checkReady(screenTracker2);
                    screenTracker2.handleActivityCreated(activity, bundle);
                }
                return;
            default:
                Intent intent2 = activity.getIntent();
                // Set.add returns false for an intent already seen. A recreated activity carrying
                // the same Intent therefore does not report the same notification open twice.
                if (intent2 != null && ((Set) target2).add(intent2)) {
                    Bundle extras = intent2.getExtras();
                    if (extras != null) {
                        Bundle bundle2 = extras.getBundle("gcm.n.analytics_data");
                        if (bundle2 != null) {
                            // Notification analytics run only when "google.c.a.e" is exactly "1".
                            // A missing bundle or any other value skips everything below.
                            z = "1".equals(bundle2.getString("google.c.a.e"));
                        } else {
                            z = false;
                        }
                        if (z) {
                            if (bundle2 != null) {
                                if ("1".equals(bundle2.getString("google.c.a.tc"))) {
                                    CoreApp app = CoreApp.getInstance();
                                    app.checkState();
                                    Analytics analytics = (Analytics) app.components.get(Analytics.class);
                                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                                        Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                                    }
                                    if (analytics != null) {
                                        String string = bundle2.getString("google.c.a.c_id");
                                        AnalyticsImpl analyticsImpl = (AnalyticsImpl) analytics;
                                        // The user property is set only when the "fcm" origin is
                                        // not excluded. The "_cmp" campaign event below is logged
                                        // either way.
                                        if (!OriginFilter.excluded.contains("fcm")) {
                                            g1 client = analyticsImpl.measurement.client;
                                            client.getClass();
                                            client.d(new x0_2(client, "fcm", "_ln", string, true));
                                        }
                                        Bundle bundle3 = new Bundle();
                                        bundle3.putString("source", "Firebase");
                                        bundle3.putString("medium", "notification");
                                        bundle3.putString("campaign", string);
                                        analyticsImpl.logEvent("_cmp", bundle3);
                                    } else {
                                        Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
                                    }
                                } else if (Log.isLoggable("FirebaseMessaging", 3)) {
                                    Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
                                }
                            }
                            // Runs for every notification with the analytics flag, whether or not
                            // conversion tracking applied.
                            p_2.S("_no", bundle2);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0:
                p_2.m(activity, "activity");
                ReentrantLock reentrantLock = EBOApplication.clearing;
                reentrantLock.lock();
                try {
                    EBOApplication.activityStack.remove(activity);
                    return;
                } finally {
                    reentrantLock.unlock();
                }
            case 1:
                ((g1) this.target).d(new e1_2(this, activity, 4));
                return;
            case 2:
                MeasurementApp measurementApp = (MeasurementApp) ((AppHolder) this.target).app;
                ScreenTracker screenTracker = measurementApp.screenTracker;
                MeasurementApp.checkReady(screenTracker);
                // The current activity is cleared only if it is the one being destroyed. A
                // background activity destroyed after another has resumed leaves the newer one in
                // place.
                synchronized (screenTracker.lock) {
                    if (activity == screenTracker.currentActivity) {
                        screenTracker.currentActivity = null;
                    }
                }
                // The per-activity screens map is kept only while the flag is enabled, so removal
                // is skipped otherwise.
                if (((MeasurementApp) screenTracker.app).flags.isEnabled()) {
                    screenTracker.screens.remove(activity);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0:
                p_2.m(activity, "activity");
                return;
            case 1:
                ((g1) this.target).d(new e1_2(this, activity, 2));
                return;
            case 2:
                MeasurementApp measurementApp = (MeasurementApp) ((AppHolder) this.target).app;
                ScreenTracker screenTracker = measurementApp.screenTracker;
                MeasurementApp.checkReady(screenTracker);
                synchronized (screenTracker.lock) {
                    screenTracker.resumed = false;
                    screenTracker.paused = true;
                }
                ((MeasurementApp) screenTracker.app).clock.getClass();
                // The pause time is read here on the callback thread, so the queued task gets the
                // moment of pause, not the moment it runs.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (!((MeasurementApp) screenTracker.app).flags.isEnabled()) {
                    screenTracker.currentScreen = null;
                    TaskExecutor taskExecutor = ((MeasurementApp) screenTracker.app).executor;
                    MeasurementApp.checkInitialized(taskExecutor);
                    taskExecutor.execute(new ScreenTimingTask(screenTracker, elapsedRealtime, 1));
                } else {
                    ScreenInfo screenFor = screenTracker.screenFor(activity);
                    // The outgoing screen is kept as previousScreen before currentScreen is
                    // cleared, so the pause task can still refer to it.
                    screenTracker.previousScreen = screenTracker.currentScreen;
                    screenTracker.currentScreen = null;
                    TaskExecutor taskExecutor2 = ((MeasurementApp) screenTracker.app).executor;
                    MeasurementApp.checkInitialized(taskExecutor2);
                    taskExecutor2.execute(new ScreenPauseTask(screenTracker, screenFor, elapsedRealtime));
                }
                UserTracker userTracker = ((MeasurementApp) ((AppHolder) this.target).app).userTracker;
                MeasurementApp.checkReady(userTracker);
                ((MeasurementApp) userTracker.app).clock.getClass();
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                TaskExecutor taskExecutor3 = ((MeasurementApp) userTracker.app).executor;
                MeasurementApp.checkInitialized(taskExecutor3);
                taskExecutor3.execute(new UserTimeTask(userTracker, elapsedRealtime2, 1));
                return;
            default:
                // The intent is dropped from the seen-set only when the activity is finishing. A
                // merely paused activity keeps its entry, which blocks repeat reports.
                if (activity.isFinishing()) {
                    ((Set) this.target).remove(activity.getIntent());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                p_2.m(activity, "activity");
                return;
            case 1:
                ((g1) this.target).d(new e1_2(this, activity, 1));
                return;
            case 2:
                UserTracker userTracker = ((MeasurementApp) ((AppHolder) this.target).app).userTracker;
                MeasurementApp.checkReady(userTracker);
                ((MeasurementApp) userTracker.app).clock.getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                TaskExecutor taskExecutor = ((MeasurementApp) userTracker.app).executor;
                MeasurementApp.checkInitialized(taskExecutor);
                taskExecutor.execute(new UserTimeTask(userTracker, elapsedRealtime, 0));
                MeasurementApp measurementApp = (MeasurementApp) ((AppHolder) this.target).app;
                ScreenTracker screenTracker = measurementApp.screenTracker;
                MeasurementApp.checkReady(screenTracker);
                synchronized (screenTracker.lock) {
                    screenTracker.resumed = true;
                    // Only a change of activity resets the pending screen and queues a refresh.
                    // Resuming the same activity again keeps its current screen.
                    if (activity != screenTracker.currentActivity) {
                        synchronized (screenTracker.lock) {
                            screenTracker.currentActivity = activity;
                            screenTracker.paused = false;
                        }
                        if (((MeasurementApp) screenTracker.app).flags.isEnabled()) {
                            screenTracker.pendingScreen = null;
                            TaskExecutor taskExecutor2 = ((MeasurementApp) screenTracker.app).executor;
                            MeasurementApp.checkInitialized(taskExecutor2);
                            taskExecutor2.execute(new ScreenRefreshTask(screenTracker, 1));
                        }
                    }
                }
                if (!((MeasurementApp) screenTracker.app).flags.isEnabled()) {
                    // With the flag disabled, the screen set while paused becomes current on
                    // resume. The per-activity lookup below is not used.
                    screenTracker.currentScreen = screenTracker.pendingScreen;
                    TaskExecutor taskExecutor3 = ((MeasurementApp) screenTracker.app).executor;
                    MeasurementApp.checkInitialized(taskExecutor3);
                    taskExecutor3.execute(new ScreenRefreshTask(screenTracker, 0));
                    return;
                }
                screenTracker.setCurrentScreen(activity, screenTracker.screenFor(activity), false);
                ScreenTimer timer = ((MeasurementApp) screenTracker.app).timer();
                ((MeasurementApp) timer.app).clock.getClass();
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                TaskExecutor taskExecutor4 = ((MeasurementApp) timer.app).executor;
                MeasurementApp.checkInitialized(taskExecutor4);
                taskExecutor4.execute(new ScreenTimingTask(timer, elapsedRealtime2, 0));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                p_2.m(activity, "activity");
                p_2.m(bundle, "outState");
                return;
            case 1:
                f0_2 resultReceiver = new f0_2();
                ((g1) obj).d(new y0_2(this, activity, resultReceiver));
                Bundle saved = resultReceiver.A(50);
                // When no state comes back, the outgoing bundle is left untouched.
                if (saved != null) {
                    bundle.putAll(saved);
                    return;
                }
                return;
            case 2:
                MeasurementApp measurementApp = (MeasurementApp) ((AppHolder) obj).app;
                ScreenTracker screenTracker = measurementApp.screenTracker;
                MeasurementApp.checkReady(screenTracker);
                // Screen data is saved only when the flag is enabled, a bundle was supplied and
                // the activity has a tracked screen.
                if (((MeasurementApp) screenTracker.app).flags.isEnabled() && bundle != null) {
                    ScreenInfo screenInfo = (ScreenInfo) screenTracker.screens.get(activity);
                    if (screenInfo != null) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong("id", screenInfo.id);
                        bundle2.putString("name", screenInfo.name);
                        bundle2.putString("referrer_name", screenInfo.referrerName);
                        // The screen id, name and referrer are kept together as one nested bundle
                        // under a single key of the outgoing state.
                        bundle.putBundle("com.google.app_measurement.screen_service", bundle2);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                p_2.m(activity, "activity");
                EBOApplication eBOApplication = (EBOApplication) obj;
                // processMode counts started activities. Going from 0 to 1 means the app has come
                // to the foreground, and "app_start_action" is broadcast before the count is
                // raised.
                if (eBOApplication.processMode == 0) {
                    Log.i("EBOApplication", ">>>>>>>>>>>>>>>>>>>App切到前台");
                    Intent intent = new Intent("app_start_action");
                    eBOApplication.sendBroadcast(intent);
                }
                eBOApplication.processMode++;
                return;
            case 1:
                ((g1) obj).d(new e1_2(this, activity, 0));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                p_2.m(activity, "activity");
                EBOApplication eBOApplication = (EBOApplication) obj;
                int i2 = eBOApplication.processMode - 1;
                eBOApplication.processMode = i2;
                // Reaching 0 means no activity is started any more, so "app_stop_action" is
                // broadcast. Each stop must pair with an earlier start, or the count drifts and
                // the broadcasts fire at the wrong time.
                if (i2 == 0) {
                    Logger.log(4, "EBOApplication", ">>>>>>>>>>>>>>>>>>>App切到后台");
                    Intent intent = new Intent("app_stop_action");
                    eBOApplication.sendBroadcast(intent);
                    return;
                }
                return;
            case 1:
                ((g1) obj).d(new e1_2(this, activity, 3));
                return;
            default:
                return;
        }
    }

    public ActivityLifecycleDispatcher(AppHolder appHolder) {
        this.kind = 2;
        this.target = appHolder;
    }

    public ActivityLifecycleDispatcher() {
        this.kind = 3;
        // Keys are held weakly, so intents of activities that are gone can be collected even if
        // onActivityPaused never removed them.
        this.target = Collections.newSetFromMap(new WeakHashMap<>());
    }
}
