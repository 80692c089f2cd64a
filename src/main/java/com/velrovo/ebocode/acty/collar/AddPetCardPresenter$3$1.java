/*
 * Handles the reply to the change-pet-info request made by a ChangePetInfoRunnable. It follows the
 * same success path as the create callback: the body is parsed as a BaseResponse, and code 193200
 * sets RESULT_OK and closes the page. Unlike that callback, it also logs completion, cancellation
 * and errors, each under the presenter's tag.
 */
package com.velrovo.ebocode.acty.collar;

import android.app.Activity;
import android.util.Log;


import com.velrovo.ebocode.base.BaseResponse;

import app.util2.JsonUtils;
import app.util2.Logger2;

import org.xutils.common.Callback;

import contract.PetCardView;

class AddPetCardPresenter$3$1 implements Callback.CommonCallback<String> {
    public final ChangePetInfoRunnable request;

    public AddPetCardPresenter$3$1(ChangePetInfoRunnable request) {
        this.request = request;
    }

    @Override  // org.xutils.common.Callback$CommonCallback
    public final void onFinished() {
        // The log messages in onFinished and onCancelled are fixed strings with no request detail
        // in them.
        Log.i((String) request.presenter.tag, "onCancelled: 44444");
    }

    @Override  // org.xutils.common.Callback$CommonCallback
    public final void onCancelled(Callback.CancelledException cancelledException) {
        Log.i((String) request.presenter.tag, "onCancelled: 33333");
    }

    @Override  // org.xutils.common.Callback$CommonCallback
    public final void onError(Throwable throwable, boolean z) {
        // Only the throwable's message is logged; the second flag is ignored.
        Log.i((String) request.presenter.tag, "onError: " + throwable.getMessage());
    }

    @Override  // org.xutils.common.Callback$CommonCallback
    public final void onSuccess(String s) {
        Logger2.print("修改宠物信息 = " + s);
        // Only code 193200 closes the page. Any other code leaves the page open.
        if (193200 == JsonUtils.fromJson(BaseResponse.class, s).getCode()) {
            if (request.presenter.getPage() != null) {
                AddPetCardActivity activity = (AddPetCardActivity)((PetCardView)request.presenter.getPage());
                activity.setResult(Activity.RESULT_OK);
                activity.finish();

            }
        }
    }
}
