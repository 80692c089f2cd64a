/*
 * Handles the pet-card list reply. The JSON is parsed as a list of pet cards, and on code 193200
 * the list, even when it is null, goes to PetFragment.showPetList. Any other code, an error or a
 * cancellation changes nothing on screen.
 */
package com.velrovo.ebocode.acty.main.petcard;

import com.google.gson.reflect.TypeToken;
import com.velrovo.ebocode.base.BaseResponse;
import com.velrovo.ebocode.custom.model.PetCardModel;

import java.util.List;

import org.xutils.common.Callback;

import app.util2.JsonUtils;
import app.util2.Logger2;

class PetListCallback implements Callback.CommonCallback<String> {
    public final PetListRequestTask presenter;

    @Override
    public void onSuccess(String result) {
        Logger2.info(result);
        // The anonymous subclass keeps the generic type so Gson can build PetCardModel items.
        var type = new TypeToken<BaseResponse<List<PetCardModel>>>() {};
        BaseResponse<List<PetCardModel>> veboResponse = JsonUtils.fromJsonType(result, type.getType());
        List<PetCardModel> cards = veboResponse.getData();
        if (veboResponse.getCode() == 193200) {
            // A null list is logged as 0 and still passed on; PetListUpdater treats it like an
            // empty list and shows the empty state.
            Logger2.info("宠物卡片个数 = " + (cards == null ? 0 : cards.size()));
            // If the fragment has no page any more, the reply is only logged.
            if (this.presenter.presenter.getPage() != null) {
                Logger2.info("getView()不为空");
                // The cast requires the request to have come from the PetFragment's presenter.
                PetFragment page = (PetFragment) this.presenter.presenter.getPage();
                page.showPetList(cards);
            } else {
                Logger2.info("getView()为空");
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

    public PetListCallback(PetListRequestTask presenter) {
        this.presenter = presenter;
    }
}
