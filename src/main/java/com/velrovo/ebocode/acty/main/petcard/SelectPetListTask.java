/*
 * Runnable that asks the server for the unlinked pet list. SelectPetCardPresenter.initialize posts
 * it, and the reply goes to SelectPetListCallback.
 */
package com.velrovo.ebocode.acty.main.petcard;

import com.velrovo.ebocode.https.ServerApi;

public final class SelectPetListTask implements Runnable {
    public final SelectPetCardPresenter presenter;

    @Override
    public void run() {
        SelectPetListCallback type = new SelectPetListCallback(this);
        ServerApi.listUnlinkedPets(type);
    }

    public SelectPetListTask(SelectPetCardPresenter presenter) {
        this.presenter = presenter;
    }
}
