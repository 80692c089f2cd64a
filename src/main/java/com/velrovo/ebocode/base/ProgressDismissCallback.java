package com.velrovo.ebocode.base;

import coroutine.CoroutineLauncher;

public final class ProgressDismissCallback extends CoroutineLauncher {
    public final EboBaseActivity activity;

    public ProgressDismissCallback(EboBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    /**
     * Only completion dismisses the loading dialog. Start and error leave it as it is.
     */
    @Override
    public final void onComplete() {
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onError() {
    }
}
