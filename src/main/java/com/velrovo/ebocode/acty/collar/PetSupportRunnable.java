/*
 * Fetches one pet's details with a GET to the pets "support/" endpoint, passing pet_id as a
 * parameter. The reply goes to an AddPetCardPresenter$1$1 callback that holds this runnable.
 * PetCardPresenter schedules this runnable when the launch intent carries a pet id.
 */
package com.velrovo.ebocode.acty.collar;

import com.velrovo.ebocode.https.ServerApi;

import org.xutils.http.RequestParams;

public final class PetSupportRunnable implements Runnable {
    public final PetCardPresenter presenter;
    public final int petId;

    public PetSupportRunnable(PetCardPresenter presenter, int petId) {
        this.presenter = presenter;
        this.petId = petId;
    }

    @Override
    public final void run() {
        AddPetCardPresenter$1$1 callback = new AddPetCardPresenter$1$1(this);

        String url = ServerApi.buildUrl("/api/v1/pets/", "support/");
        RequestParams params = new RequestParams(url);
        params.addParameter("pet_id", this.petId);
        ServerApi.get(params, callback);
    }
}
