/*
 * Handles the list of pets not yet bound to a collar. It parses the reply with PetCardRequest's
 * type. On code 193200 with a non-null list, a TaskRunnable with code 8 runs on the activity's UI
 * thread with that list. Errors are only logged, and any other outcome leaves the list unchanged.
 */
package com.velrovo.ebocode.acty.main.petcard;

import com.velrovo.ebocode.base.BaseResponse;
import com.velrovo.ebocode.custom.model.PetDetailModel;

import java.util.List;

import org.xutils.common.Callback;

import contract.SelectPetView;
import app.tasks.TaskRunnable;
import app.util2.JsonUtils;
import app.util2.Logger2;

class SelectPetListCallback implements Callback.CommonCallback<String> {
    public final SelectPetListTask presenter;

    @Override
    public void onSuccess(String result) {
        Logger2.info(("未监控的宠物卡列表 = " + result));
        // PetCardRequest is used only for its captured generic type.
        var type = new PetCardRequest(this);
        BaseResponse<List<PetDetailModel>> baseResponse = JsonUtils.fromJsonType(result, type.getType());
        if (baseResponse != null && baseResponse.getCode() == 193200) {
            List<PetDetailModel> cardList = baseResponse.getData();
            // A null list does nothing, so the picker keeps whatever it showed before.
            if (cardList != null) {
                // The cast requires the page to be SelectPetCardActivity; the page is not checked
                // for null here.
                SelectPetCardActivity page = (SelectPetCardActivity) (SelectPetView) this.presenter.presenter.getPage();
                page.runOnUiThread(new TaskRunnable(8, page, cardList));
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Logger2.info(("未监控的宠物卡列表 请求失败 = " + ex));
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }

    public SelectPetListCallback(SelectPetListTask presenter) {
        this.presenter = presenter;
    }
}
