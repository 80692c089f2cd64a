package com.velrovo.ebocode.acty.collar;

import com.velrovo.ebocode.base.BaseResponse;
import com.velrovo.ebocode.custom.model.PetDetailModel;

import json.TypeTokenRequest;

/**
 * Type token for BaseResponse<PetDetailModel>. value keeps the object that created it and is not
 * read here.
 */
public final class CollarValueTask extends TypeTokenRequest<BaseResponse<PetDetailModel>> {
    public final Object value;

    public CollarValueTask(Object value) {
        this.value = value;
    }
}
