/*
 * Handles the reply to the create-pet-card request made by an AddPetCardRequestRunnable. onSuccess
 * logs the raw body and parses it as a BaseResponse. When the code is 193200, it sets RESULT_OK on
 * the page and finishes the page. Errors, cancellation and completion are empty, so any failure
 * leaves the page open with no message.
 */
package com.velrovo.ebocode.acty.collar;

import android.app.Activity;
import android.util.Log;

import com.velrovo.ebocode.base.BaseResponse;

import app.util2.JsonUtils;
import app.util2.Logger2;

import org.xutils.common.Callback;

import contract.PetCardView;

class AddPetCardPresenter$2$1 implements Callback.CommonCallback<String> {
    public final AddPetCardRequestRunnable request;

    public AddPetCardPresenter$2$1(AddPetCardRequestRunnable request) {
        this.request = request;
    }

    @Override  // org.xutils.common.Callback$CommonCallback
    public final void onFinished() {
    }

    @Override  // org.xutils.common.Callback$CommonCallback
    public final void onCancelled(Callback.CancelledException cancelledException) {
    }

    @Override  // org.xutils.common.Callback$CommonCallback
    public final void onError(Throwable throwable, boolean z) {
    }

    @Override  // org.xutils.common.Callback$CommonCallback
    public final void onSuccess(String s) {
        // The presenter's tag is cast to String for the log call.
        Log.i((String) request.presenter.tag, "onSuccess: 创建宠物卡 " + s);
        // Any code other than 193200 ends the method with only the log line written.
        if (193200 == JsonUtils.fromJson(BaseResponse.class, s).getCode()) {
            Logger2.print("宠物卡创建成功");
            // The page may already be gone. Otherwise the result is set, and the page
            // then closes.
            if (request.presenter.getPage() != null) {
                AddPetCardActivity activity = (AddPetCardActivity)((PetCardView)request.presenter.getPage());
                // The result is set before finish, so the caller receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
