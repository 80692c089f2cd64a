/*
 * Builds and posts a pet's fields from a PetDetailModel to the pets "support/" endpoint. An
 * AddPetCardPresenter$2$1 callback, built around this runnable, handles the reply. Name, birthday,
 * variety and card color are sent only when non-empty, so the server never sees empty strings for
 * them. Weight, sterilization and pet_kind are always sent.
 */
package com.velrovo.ebocode.acty.collar;

import android.text.TextUtils;

import com.velrovo.ebocode.custom.model.PetDetailModel;
import com.velrovo.ebocode.https.ServerApi;

import org.xutils.http.RequestParams;

public final class AddPetCardRequestRunnable implements Runnable {
    public final PetCardPresenter presenter;
    public final PetDetailModel model;

    public AddPetCardRequestRunnable(PetCardPresenter presenter, PetDetailModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void run() {
        // The callback keeps this runnable, so it can reach the presenter once the post completes.
        AddPetCardPresenter$2$1 callback = new AddPetCardPresenter$2$1(this);

        // This is the same endpoint that PetSupportRunnable reads with a GET; here it is posted to
        // instead.
        String url = ServerApi.buildUrl("/api/v1/pets/", "support/");
        RequestParams params = new RequestParams(url);

        String pet_name = this.model.getPet_name();
        if (!TextUtils.isEmpty(pet_name)) {
            params.addParameter("pet_name", pet_name);
        }
        // A gender of -1 is left out of the request. Any other value, including 0, is sent.
        if (this.model.getGender() != -1) {
            params.addParameter("gender", this.model.getGender());
        }

        params.addParameter("weight", this.model.getWeight());
        params.addParameter("sterilization", this.model.isSterilization());
        String birthday = this.model.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            params.addParameter("birthday", birthday);
        }

        String variety = this.model.getVariety();
        if (!TextUtils.isEmpty(variety)) {
            params.addParameter("variety", variety);
        }

        params.addParameter("pet_kind", this.model.getPet_kind());
        String pet_card_color = this.model.getPet_card_color();
        if (!TextUtils.isEmpty(pet_card_color)) {
            params.addParameter("pet_card_color", pet_card_color);
        }

        ServerApi.post(params, callback);
    }
}
