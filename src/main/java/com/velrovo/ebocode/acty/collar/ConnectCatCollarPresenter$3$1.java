/*
 * Handles the collar-to-robot binding response. The body is parsed as a BaseResponse of
 * CollarBindEboModel, and nothing happens if parsing yields null or the data is null. With data
 * and code 193300, it logs success, queues a CollarUiRunnable on the page's UI thread and starts
 * ConnectCatCollarSuccessActivity from the connecting activity with request code 23. Any other
 * code is only logged with its value. Errors, cancellation and finish are ignored.
 */
package com.velrovo.ebocode.acty.collar;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.velrovo.ebocode.base.BaseResponse;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.custom.model.CollarBindEboModel;
import com.google.gson.reflect.TypeToken;

import app.util2.JsonUtils;
import app.util2.Logger2;
import org.xutils.common.Callback;
import contract.ConnectCatCollarView;

class ConnectCatCollarPresenter$3$1 implements Callback.CommonCallback<String> {
    public final DeviceInfoQueryRunnable tpresenter;

    @Override
    public final void onSuccess(String result) {
        Logger2.log(result);
        // data is the collar-robot binding.
        BaseResponse baseModel = (BaseResponse) JsonUtils.fromJsonType(result, new TypeToken<BaseResponse<CollarBindEboModel>>() {}.getType());
        if (baseModel == null) {
            return;
        }
        CollarBindEboModel data = (CollarBindEboModel) baseModel.getData();
        // A failure code that arrives with no data is not logged, because the code is only read
        // inside this check.
        if (data != null) {
            int code = baseModel.getCode();
            DeviceInfoQueryRunnable dtPresenter = this.tpresenter;
            if (193300 == code) {
                Log.i((String) dtPresenter.presenter.tag, "onSuccess: 绑定成功");
                ContextRefHolder presenter = dtPresenter.presenter;
                // Both the UI runnable and the launch need the page; without one, the callback
                // just returns.
                if (presenter.getPage() != null) {
                    Activity activity = (ConnectCatCollarActivity) ((ConnectCatCollarView) presenter.getPage());
                    activity.runOnUiThread(new CollarUiRunnable(0, 0, activity));
                    ConnectCatCollarActivity context = (ConnectCatCollarActivity) ((ConnectCatCollarView) presenter.getPage());
                    // Request code 23 lets ConnectCatCollarActivity finish itself when the success
                    // screen returns RESULT_OK.
                    context.startActivityForResult(new Intent(context, ConnectCatCollarSuccessActivity.class), 23);
                    return;
                }
                return;
            }
            Log.i((String) dtPresenter.presenter.tag, "onSuccess: 绑定失败 " + code);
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

    public ConnectCatCollarPresenter$3$1(DeviceInfoQueryRunnable presenter) {
        this.tpresenter = presenter;
    }
}
