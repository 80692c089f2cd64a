package com.velrovo.ebocode.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;
import app.util2.Logger2;

/**
 * The application's activity tracker ({@code kind} 0, target the EBOApplication): keeps the
 * activity stack and counts started activities to tell foreground from background. The other
 * kinds of the decompiled class were copies of Firebase measurement and notification tracking;
 * the served Firebase libraries register those themselves, so only kind 0 does anything here.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Fixed per instance and picks the branch in every callback. For kind 0 the target must be
     * the EBOApplication, or the casts below throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActivityLifecycleDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                activity.getLocalClassName();
                ReentrantLock reentrantLock = EBOApplication.stackLock;
                reentrantLock.lock();
                try {
                    // The newest activity goes in at index 0, so the head of the stack is always
                    // the most recently created one. Adding and removing both hold
                    // EBOApplication.stackLock, so they never interleave with other code holding
                    // that lock.
                    EBOApplication.activityStack.add(0, activity);
                    return;
                } finally {
                    reentrantLock.unlock();
                }
            default:
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ReentrantLock reentrantLock = EBOApplication.stackLock;
                reentrantLock.lock();
                try {
                    EBOApplication.activityStack.remove(activity);
                    return;
                } finally {
                    reentrantLock.unlock();
                }
            default:
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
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
                Intrinsics.checkNotNullParameter(activity, "activity");
                EBOApplication eBOApplication = (EBOApplication) obj;
                int i2 = eBOApplication.processMode - 1;
                eBOApplication.processMode = i2;
                // Reaching 0 means no activity is started any more, so "app_stop_action" is
                // broadcast. Each stop must pair with an earlier start, or the count drifts and
                // the broadcasts fire at the wrong time.
                if (i2 == 0) {
                    Logger2.log(4, "EBOApplication", ">>>>>>>>>>>>>>>>>>>App切到后台");
                    Intent intent = new Intent("app_stop_action");
                    eBOApplication.sendBroadcast(intent);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
