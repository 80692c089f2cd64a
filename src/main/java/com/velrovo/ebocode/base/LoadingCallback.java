package com.velrovo.ebocode.base;

import com.velrovo.ebocode.acty.main.MainEvents;

import coroutine.CoroutineLauncher;

public final class LoadingCallback extends CoroutineLauncher {
    public final EboBaseActivity activity;
    public final boolean notifyMain;

    public LoadingCallback(boolean z, EboBaseActivity eboBaseActivity) {
        this.notifyMain = z;
        this.activity = eboBaseActivity;
    }

    @Override
    public final void onStart() {
    }

    /**
     * The loading dialog is dismissed in onComplete, not in onSuccess.
     */
    @Override
    public final void onComplete() {
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onSuccess() {
        // MainEvents is posted only when notifyMain was set.
        if (this.notifyMain) {
            MainEvents.post(false);
        }
    }
}
