/*
 * Posts edited fields for an existing pet id to the pets "pet_info/" endpoint, and
 * AddPetCardPresenter$3$1 handles the reply. Unlike AddPetCardRequestRunnable, it always sends
 * pet_id and gender, even when gender is -1, and it never sends pet_kind. An empty name, birthday,
 * variety or card color is skipped.
 */
package com.velrovo.ebocode.acty.collar;

import android.text.TextUtils;
import android.util.Log;

import com.velrovo.ebocode.custom.model.PetDetailModel;
import com.velrovo.ebocode.https.ServerApi;

import org.xutils.http.RequestParams;

public final class ChangePetInfoRunnable implements Runnable {
    public final PetCardPresenter presenter;
    public final int petId;
    public final PetDetailModel model;

    public ChangePetInfoRunnable(PetCardPresenter presenter, int petId, PetDetailModel model) {
        this.presenter = presenter;
        this.petId = petId;
        this.model = model;
    }

    @Override
    public final void run() {
        AddPetCardPresenter$3$1 callback = new AddPetCardPresenter$3$1(this);

        String url = ServerApi.buildUrl("/api/v1/pets/", "pet_info/");
        RequestParams params = new RequestParams(url);

        // petId is sent as given; nothing here checks it against -1.
        params.addParameter("pet_id", this.petId);
        String pet_name = this.model.getPet_name();
        if (!TextUtils.isEmpty(pet_name)) {
            params.addParameter("pet_name", pet_name);
        }

        params.addParameter("gender", this.model.getGender());
        params.addParameter("weight", this.model.getWeight());
        params.addParameter("sterilization", this.model.isSterilization());
        String birthday = this.model.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            // Only the birthday is logged, under the "ServerApi" tag, before it is added.
            Log.i("ServerApi", "changePetInfo: " + birthday);
            params.addParameter("birthday", birthday);
        }

        String variety = this.model.getVariety();
        if (!TextUtils.isEmpty(variety)) {
            params.addParameter("variety", variety);
        }

        String pet_card_color = this.model.getPet_card_color();
        if (!TextUtils.isEmpty(pet_card_color)) {
            params.addParameter("pet_card_color", pet_card_color);
        }

        ServerApi.post(params, callback);
    }
}
