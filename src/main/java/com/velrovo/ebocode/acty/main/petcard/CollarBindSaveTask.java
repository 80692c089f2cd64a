/*
 * Saves a collar binding returned by the server into the local database off the main thread, then
 * opens the collar-connected screen. SelectPetBindCallback creates it after a bind reply with code
 * 193300. doInBackground copies the ids, collar code, version and binding flags from the model's
 * nested robot, owner and pet objects into a CollarInfo2, stores it with saveOrUpdate and returns
 * pet_equip_id. onSuccess gets that id back, logs it and, while the presenter still has a page,
 * starts ConnectCatCollarSuccessActivity for a result. SelectPetCardActivity.onActivityResult
 * waits for that result.
 */
package com.velrovo.ebocode.acty.main.petcard;

import android.content.Intent;

import com.velrovo.ebocode.acty.collar.ConnectCatCollarSuccessActivity;
import com.velrovo.ebocode.bean.CollarInfo2;
import com.velrovo.ebocode.custom.model.CollarBindEboModel;

import contract.SelectPetView;
import app.util2.DbHolder;
import app.util2.Logger2;
import app.util2.ThreadTask;

public final class CollarBindSaveTask extends ThreadTask {

    /**
     * Gives onSuccess the page to launch from; the database work does not use it.
     */
    public final SelectPetCardPresenter presenter;
    public final CollarBindEboModel model;
    /**
     * Stored on the record as its unique id; SelectPetBindCallback passes the presenter's collar
     * code here.
     */
    public final String uniqueId;

    @Override
    public final Object doInBackground() throws Throwable {
        CollarBindEboModel bindEbo = this.model;
        int pet_equip_id = bindEbo.getPet_equip_id();
        String machineCode = bindEbo.getMachine_code();
        String machineVersion = bindEbo.getMachine_version();
        boolean isBindRobot = bindEbo.isIs_binding_robot();
        boolean isBindPet = bindEbo.isIs_binding_pet();
        // getRobot, getEquip_owner and getPet are read without null checks, so a reply that has no
        // robot, owner or pet fails here, before anything is saved.
        int robotId = bindEbo.getRobot().getRobot_id();
        int userId = bindEbo.getEquip_owner().getUser_id();
        int petId = bindEbo.getPet().getPet_id();
        String petName = bindEbo.getPet().getPet_name();
        var collarInfo = new CollarInfo2();
        collarInfo.setPetEquipId(pet_equip_id);
        collarInfo.setUniqueId(this.uniqueId);
        collarInfo.setRobotId(robotId);
        collarInfo.setPetCardId(petId);
        collarInfo.setUserId(userId);
        collarInfo.setCollarCode(machineCode);
        collarInfo.setCollarType(machineVersion);
        collarInfo.setBindingRobot(isBindRobot);
        collarInfo.setBindingPet(isBindPet);
        collarInfo.setPetName(petName);
        DbHolder.getDatabase().saveOrUpdate(collarInfo);
        // The returned id becomes the result passed to onSuccess, where it is only logged.
        return pet_equip_id;
    }

    @Override
    public final void onSuccess(Object result) {
        Logger2.info("保存到数据库的pet_equip_id = " + result);
        SelectPetCardPresenter presenter = this.presenter;
        // The page may already be gone by the time the save finishes; if it is, nothing is
        // launched.
        if (presenter.getPage() != null) {
            // The cast requires the presenter's page to be a SelectPetCardActivity.
            SelectPetCardActivity activity = (SelectPetCardActivity) (SelectPetView) presenter.getPage();
            Intent intent = new Intent(activity, ConnectCatCollarSuccessActivity.class);
            // Request code 23 must match the check in SelectPetCardActivity.onActivityResult,
            // which closes the picker with RESULT_OK once the success screen returns OK.
            activity.startActivityForResult(intent, 23);
        }
    }


    public CollarBindSaveTask(SelectPetCardPresenter presenter, CollarBindEboModel model, String uniqueId) {
        super();
        this.presenter = presenter;
        this.model = model;
        this.uniqueId = uniqueId;
    }
}
