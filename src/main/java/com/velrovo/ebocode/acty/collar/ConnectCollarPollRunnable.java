/*
 * Calls ServerApi.listUnlinkedPets with a ConnectCatCollarPresenter$2$1 callback. The callback
 * holds this runnable, so the reply can reach the presenter.
 */
package com.velrovo.ebocode.acty.collar;

import com.velrovo.ebocode.https.ServerApi;

public final class ConnectCollarPollRunnable implements Runnable {
    public final ConnectCatCollarPresenter presenter;

    public ConnectCollarPollRunnable(ConnectCatCollarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        ConnectCatCollarPresenter$2$1 callback = new ConnectCatCollarPresenter$2$1(this);
        ServerApi.listUnlinkedPets(callback);
    }
}
