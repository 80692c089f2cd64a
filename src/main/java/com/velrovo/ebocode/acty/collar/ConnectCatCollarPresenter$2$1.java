/*
 * Handles the response listing pet cards that are not yet linked to a collar. The body is parsed
 * as a BaseResponse of a PetCardModel list, and only code 193200 is acted on. If a list is
 * present, even an empty one, the connecting activity opens SelectPetCardActivity under request
 * code 23, passing the presenter's uniqueId as collar_code and the device's robot id. If no list
 * is present, a DeviceInfoQueryRunnable for the same presenter is scheduled with zero delay.
 * Unparsable bodies, other codes, errors and cancellation do nothing.
 */
package com.velrovo.ebocode.acty.collar;

import android.content.Intent;

import com.velrovo.ebocode.acty.main.petcard.SelectPetCardActivity;
import com.velrovo.ebocode.base.BaseResponse;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.velrovo.ebocode.custom.model.PetCardModel;

import app.util2.JsonFieldUtils;
import app.util2.JsonUtils;
import app.util2.Logger2;
import org.xutils.common.Callback;
import contract.ConnectCatCollarView;

class ConnectCatCollarPresenter$2$1 implements Callback.CommonCallback<String> {
    public final ConnectCollarPollRunnable presenter;

    @Override
    public final void onSuccess(String result) {
        Logger2.log("未监控的宠物卡列表 = " + result);
        // data is the list of pet cards not yet linked to a collar.
        BaseResponse baseResponse = (BaseResponse) JsonUtils.fromJsonType(result, new TypeToken<BaseResponse<List<PetCardModel>>>() {}.getType());
        if (baseResponse != null && baseResponse.getCode() == 193200) {
            List bindEboModels = (List) baseResponse.getData();
            if (bindEboModels != null) {
                ConnectCatCollarPresenter presenter = this.presenter.presenter;
                // With no page attached, nothing is opened and the list is not read any further.
                if (presenter.getPage() != null) {
                    ConnectCatCollarPresenter collarPresenter = this.presenter.presenter;
                    ConnectCatCollarView page = (ConnectCatCollarView) collarPresenter.getPage();
                    String deviceCode = collarPresenter.uniqueId;
                    int robotId = collarPresenter.deviceInfo.getRobotId();
                    // The page is cast straight to ConnectCatCollarActivity, so the view must be
                    // that activity.
                    ConnectCatCollarActivity context = (ConnectCatCollarActivity) page;
                    Intent intent = new Intent(context, SelectPetCardActivity.class);
                    intent.putExtra("collar_code", deviceCode);
                    intent.putExtra("robot_id", robotId);
                    // Code 23 is what ConnectCatCollarActivity.onActivityResult checks before
                    // passing RESULT_OK up and finishing.
                    context.startActivityForResult(intent, 23);
                }
            } else {
                ConnectCatCollarPresenter collarPresenter = this.presenter.presenter;
                JsonFieldUtils.runDelayed(new DeviceInfoQueryRunnable(collarPresenter), 0L);
            }
        }
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onError(Throwable e, boolean isOnCallback) {
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {
    }

    public ConnectCatCollarPresenter$2$1(ConnectCollarPollRunnable presenter) {
        this.presenter = presenter;
    }
}
