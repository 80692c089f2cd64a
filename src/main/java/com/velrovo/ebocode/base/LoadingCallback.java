/*
 * A RequestCallback that dismisses the activity's loading dialog when a request finishes. On
 * success with notifyMain set, it also posts a false toggle through MainEvents. Failure adds
 * nothing.
 */
package com.velrovo.ebocode.base;

import com.velrovo.ebocode.acty.main.MainEvents;

import app.task.RequestCallback;

public final class LoadingCallback extends RequestCallback {
    public final EboBaseActivity activity;
    public final boolean notifyMain;

    public LoadingCallback(boolean z, EboBaseActivity eboBaseActivity) {
        this.notifyMain = z;
        this.activity = eboBaseActivity;
    }

    @Override
    public final void fail() {
    }

    /**
     * The loading dialog is dismissed in finish, not in succeed.
     */
    @Override
    public final void finish() {
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void succeed() {
        if (this.notifyMain) {
            MainEvents.postToggle(false);
        }
    }
}
