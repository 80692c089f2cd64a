/*
 * Handles the server reply to a pet delete. The reply is parsed as a list of pet cards. When the
 * code is 193200, that list is handed to PetFragment.showPetList, so the reply itself becomes the
 * list on screen. Errors and cancellation are ignored, which leaves the list unchanged.
 */
package com.velrovo.ebocode.acty.main.petcard;

import com.google.gson.reflect.TypeToken;
import com.velrovo.ebocode.base.BaseResponse;
import com.velrovo.ebocode.custom.model.PetCardModel;

import java.util.List;

import org.xutils.common.Callback;

import app.util2.JsonUtils;
import app.util2.Logger2;

class PetDeleteCallback implements Callback.CommonCallback<String> {
    public final PetDeleteTask presenter;

    @Override
    public void onSuccess(String result) {
        Logger2.info(("删除宠物卡 = " + result));
        // The anonymous subclass keeps the full generic type at runtime, so Gson builds
        // PetCardModel items rather than untyped maps.
        var type = new TypeToken<BaseResponse<List<PetCardModel>>>() {};
        BaseResponse<List<PetCardModel>> baseResponse = JsonUtils.fromJsonType(result, type.getType());
        List<PetCardModel> petList = baseResponse.getData();
        // Any other code leaves the displayed list untouched.
        if (baseResponse.getCode() == 193200) {
            if (this.presenter.presenter.getPage() != null) {
                // The cast requires the delete to have been started from the PetFragment's
                // presenter.
                PetFragment page = (PetFragment) this.presenter.presenter.getPage();
                page.showPetList(petList);
                Logger2.info("删除宠物卡成功后重新刷新列表 = ");
            }
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }

    public PetDeleteCallback(PetDeleteTask presenter) {
        this.presenter = presenter;
    }
}
