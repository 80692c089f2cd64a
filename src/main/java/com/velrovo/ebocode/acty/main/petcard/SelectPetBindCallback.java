/*
 * Handles the reply to reporting a collar-to-pet binding. It is parsed as a single
 * CollarBindEboModel. If data is present and the code is 193300, a CollarBindSaveTask stores the
 * binding on the IO executor and then opens the success screen. Other codes with data are only
 * logged. A reply without data, an error or a cancellation does nothing.
 */
package com.velrovo.ebocode.acty.main.petcard;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.velrovo.ebocode.base.BaseResponse;
import com.velrovo.ebocode.custom.model.CollarBindEboModel;

import org.xutils.common.Callback;

import app.util2.JsonUtils;
import app.util2.Logger2;
import app.util2.ThreadUtils;

class SelectPetBindCallback implements Callback.CommonCallback<String> {
    public final SelectPetBindTask presenter;

    @Override
    public void onSuccess(String result) {
        Logger2.info(result);
        // The bind reply carries one binding, not the pet card list.
        var type = new TypeToken<BaseResponse<CollarBindEboModel>>() { };
        BaseResponse<CollarBindEboModel> model = JsonUtils.fromJsonType(result, type.getType());
        CollarBindEboModel data = model.getData();
        // With no data, nothing is logged or saved, whatever the code.
        if (data != null) {
            //根据返回码保存到数据库
            int code = model.getCode();
            if (193300 == code) {
                Log.i((String) this.presenter.presenter.tag, "onSuccess: 绑定成功");
                SelectPetCardPresenter presenter = this.presenter.presenter;
                // The presenter's collar code, read from the launching intent, becomes the stored
                // record's unique id.
                var task = new CollarBindSaveTask(presenter, data, presenter.collarCode);
                // The database write runs on the IO executor, away from the thread that delivered
                // the reply.
                ThreadUtils.execute(ThreadUtils.getIoExecutor(), task, 0L, null);
            } else {
                Log.i((String) this.presenter.presenter.tag, "onSuccess: 绑定失败 " + code);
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

    public SelectPetBindCallback(SelectPetBindTask presenter) {
        this.presenter = presenter;
    }
}
