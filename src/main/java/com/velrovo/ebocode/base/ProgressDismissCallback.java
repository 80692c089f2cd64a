package com.velrovo.ebocode.base;

import app.task.RequestCallback;

public final class ProgressDismissCallback extends RequestCallback {
    public final EboBaseActivity activity;

    public ProgressDismissCallback(EboBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void succeed() {
    }

    /**
     * Only finish dismisses the loading dialog. Success and failure leave it as it is.
     */
    @Override
    public final void finish() {
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void fail() {
    }
}
