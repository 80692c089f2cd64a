/*
 * Runnable that sends a GET to support/ under /api/v1/pets/ with pet_id and passes the reply to a
 * PetDetailPresenter$2$1 callback made with this task. PetDetailPresenter.onResume posts it
 * whenever a pet id is set.
 */
package com.velrovo.ebocode.acty.collar;

import org.xutils.http.RequestParams;

import com.velrovo.ebocode.https.ServerApi;

public final class SupportRequestTask implements Runnable {
    public final PetDetailPresenter presenter;
    public final int petId;

    @Override
    public final void run() {
        PetDetailPresenter$2$1 callback = new PetDetailPresenter$2$1(this);
        String urlPath = ServerApi.buildUrl("/api/v1/pets/", "support/");
        RequestParams requestParams = new RequestParams(urlPath);
        requestParams.addParameter("pet_id", petId);
        ServerApi.get(requestParams, callback);
    }

    public SupportRequestTask(PetDetailPresenter presenter, int petId) {
        this.presenter = presenter;
        this.petId = petId;
    }
}
