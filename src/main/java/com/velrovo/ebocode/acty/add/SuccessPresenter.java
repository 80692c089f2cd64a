package com.velrovo.ebocode.acty.add;

import com.velrovo.ebocode.base.ContextRefHolder;

/**
 * Presenter of the add flow's success screen (Add6SuccessActivity). The screen only shows the
 * result, so there is nothing to load; kind is passed on to ContextRefHolder.
 */
public final class SuccessPresenter extends ContextRefHolder {
    public SuccessPresenter(int kind) {
        super(kind);
    }

    @Override
    public void initialize() {
    }
}
