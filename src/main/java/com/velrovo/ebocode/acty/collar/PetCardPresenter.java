/*
 * The pet card screen's presenter. It chooses between loading an existing pet and starting a blank
 * card, based on the "pet_id" intent extra. -1, which is also the default when the extra is
 * absent, means a blank card.
 */
package com.velrovo.ebocode.acty.collar;

import android.app.Activity;

import app.util2.JsonFieldUtils;
import app.util2.Logger2;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.custom.model.PetDetailModel;
import com.zenlero.ebo.intl.R;
import contract.PetCardView;

public final class PetCardPresenter extends ContextRefHolder {
    public int petId;

    public PetCardPresenter() {
        super(0);
        this.petId = -1;
    }

    @Override
    public final void initialize() {
        this.petId = ((Activity) getContext2()).getIntent().getIntExtra("pet_id", -1);
        Logger2.log("pet_id = " + this.petId);
        if (this.petId != -1) {
            // A real id schedules PetSupportRunnable with zero delay to fetch that pet's details.
            JsonFieldUtils.postDelayed(new PetSupportRunnable(this, this.petId), 0L);
        } else {
            PetCardView view = (PetCardView) this.getPage();
            // A blank card gets a new model with pet_id -1 and gender 0, and the title changes to
            // the add-pet text. Because only -1 is skipped, AddPetCardRequestRunnable will send
            // this gender 0.
            PetDetailModel petDetailModel = new PetDetailModel();

        AddPetCardActivity activity = (AddPetCardActivity) view;
        activity.titleText.setText(activity.getString(R.string.txt_add_pet_card));
        activity.petDetail = petDetailModel;
        petDetailModel.setPet_id(-1);
        activity.petDetail.setGender(0);
        }
    }
}
