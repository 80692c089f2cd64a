/*
 * Sends a GET to collar_data/ under /api/v1/pets/ with pet_id and the start time as stime. The
 * reply is handed to a PetDetailPresenter$4$1 callback built with this task, whose presenter and
 * values stay readable through its public fields.
 */
package com.velrovo.ebocode.acty.collar;

import org.xutils.http.RequestParams;

import com.velrovo.ebocode.https.ServerApi;

public final class CollarDataRequestTask implements Runnable {
    public final PetDetailPresenter presenter;
    public final int petId;
    public final int startTime;

    @Override
    public final void run() {
        PetDetailPresenter$4$1 callback = new PetDetailPresenter$4$1(this);
        String urlPath = ServerApi.buildUrl("/api/v1/pets/", "collar_data/");
        RequestParams requestParams = new RequestParams(urlPath);
        requestParams.addParameter("pet_id", petId);
        requestParams.addParameter("stime", startTime);
        ServerApi.get(requestParams, callback);
    }

    public CollarDataRequestTask(PetDetailPresenter presenter, int petId, int startTime) {
        this.presenter = presenter;
        this.petId = petId;
        this.startTime = startTime;
    }
}
