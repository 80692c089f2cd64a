/*
 * Gson TypeToken subclass; SelectPetListCallback uses only its getType(), which captures
 * BaseResponse<List<PetDetailModel>> for parsing.
 */
package com.velrovo.ebocode.acty.main.petcard;

import com.google.gson.reflect.TypeToken;
import com.velrovo.ebocode.base.BaseResponse;
import com.velrovo.ebocode.custom.model.PetDetailModel;

import org.xutils.common.Callback;

import java.util.List;

public final class PetCardRequest extends TypeToken<BaseResponse<List<PetDetailModel>>> {
    public final Callback.CommonCallback callback;

    public PetCardRequest(Callback.CommonCallback callback) {
        this.callback = callback;
    }
}
