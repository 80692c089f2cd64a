/*
 * Runnable that sends a GET for the pet list to the URL ServerApi.buildUrl makes from two path
 * parts. The reply goes to PetListCallback.
 */
package com.velrovo.ebocode.acty.main.petcard;

import org.xutils.http.RequestParams;

import com.velrovo.ebocode.https.ServerApi;

public final class PetListRequestTask implements Runnable {
    public final PetPresenter presenter;

    @Override
    public void run() {
        // The callback reaches the presenter through this task to find the fragment.
        var callback = new PetListCallback(this);
        String url = ServerApi.buildUrl("/api/v1/pets/", "list_pets/");
        ServerApi.get(new RequestParams(url), callback);
    }

    public PetListRequestTask(PetPresenter presenter) {
        this.presenter = presenter;
    }


}
