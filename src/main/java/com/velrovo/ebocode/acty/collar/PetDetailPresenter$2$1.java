/*
 * Handles the pet-details reply. It parses the JSON into BaseResponse<PetDetailModel>, using the
 * generic type from CollarValueTask. When the code is 193200 and data is present, it updates the
 * PetDetailActivity on the UI thread. Error, cancel and finish do nothing.
 */
package com.velrovo.ebocode.acty.collar;

import app.util2.JsonUtils;
import app.util2.Logger2;
import com.velrovo.ebocode.base.BaseResponse;
import com.velrovo.ebocode.custom.model.PetDetailModel;

import org.xutils.common.Callback;

class PetDetailPresenter$2$1 implements Callback.CommonCallback<String> {
    public final SupportRequestTask presenter;

    public PetDetailPresenter$2$1(SupportRequestTask task) {
        this.presenter = task;
    }

    @Override
    public final void onSuccess(String result) {
        Logger2.log("宠物详情 " + result);
        BaseResponse<PetDetailModel> response = JsonUtils.fromJsonType(result, new CollarValueTask(this).getType());
        // Any other code, or a parse that returns null, is dropped and nothing is shown.
        if (response != null && response.getCode() == 193200) {
            PetDetailModel data = response.getData();
            SupportRequestTask presenter = this.presenter;
            // The page is checked first because no activity may be attached once the request
            // returns.
            if (presenter.presenter.getPage() != null && data != null) {
                PetDetailActivity page = (PetDetailActivity) presenter.presenter.getPage();
                // runOnUiThread runs the update at once when already on the UI thread, and posts
                // it otherwise.
                page.runOnUiThread(() -> page.updatePetInfo(data));
            }

        }

    }

    @Override
    public final void onError(Throwable throwable, boolean b) {

    }

    @Override
    public final void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public final void onFinished() {

    }
}
