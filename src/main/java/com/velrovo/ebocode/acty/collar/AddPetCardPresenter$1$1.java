/*
 * Handles the reply to the pet-detail request made by a PetSupportRunnable. onSuccess parses the
 * JSON into a BaseResponse using the generic type from CollarValueTask. Only when the code is
 * 193200 and both the page and the data are present does it act. It then switches the title to the
 * edit-pet-card text, stores the detail on the activity and posts a TaskRunnable with that detail
 * to the UI thread. Errors, cancellation and completion do nothing, so a failed request leaves the
 * page unchanged.
 */
package com.velrovo.ebocode.acty.collar;


import com.velrovo.ebocode.base.BaseResponse;
import com.velrovo.ebocode.custom.model.PetDetailModel;
import com.zenlero.ebo.intl.R;

import app.tasks.TaskRunnable;

import app.util2.JsonUtils;
import app.util2.Logger2;

import org.xutils.common.Callback;

import contract.PetCardView;

class AddPetCardPresenter$1$1 implements Callback.CommonCallback<String> {
    public final PetSupportRunnable request;

    public AddPetCardPresenter$1$1(PetSupportRunnable request) {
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
        Logger2.print("宠物详情 " + s);
        // The Type from CollarValueTask tells the parser what getData() holds; the cast on the
        // next line relies on it being a PetDetailModel.
        BaseResponse response = (BaseResponse)JsonUtils.fromJsonType(s, new CollarValueTask(this).getType());
        if (response != null && 193200 == response.getCode()) {
            PetDetailModel petDetail = (PetDetailModel)response.getData();
            // A missing page or null data skips every UI change, even when the code matched.
            if (request.presenter.getPage() != null && petDetail != null) {
                AddPetCardActivity activity = (AddPetCardActivity)((PetCardView)request.presenter.getPage());
                activity.titleText.setText(R.string.txt_edit_pet_card);
                // petDetail is stored before the TaskRunnable is posted, so the detail is already
                // on the activity when that task runs.
                activity.petDetail = petDetail;
                activity.runOnUiThread(new TaskRunnable(5, activity, petDetail));

            }
        }
    }
}
