/*
 * Subclassing TypeToken captures BaseResponse<PetDetailModel>, so getType() keeps the generic
 * argument for parsing. The constructor only stores value.
 */
package com.velrovo.ebocode.acty.collar;

import com.velrovo.ebocode.base.BaseResponse;
import com.velrovo.ebocode.custom.model.PetDetailModel;

import com.google.gson.reflect.TypeToken;

public final class CollarValueTask extends TypeToken<BaseResponse<PetDetailModel>> {
    public final Object value;

    public CollarValueTask(Object value) {
        this.value = value;
    }
}
