package com.velrovo.ebocode.acty.main.petcard;

import org.xutils.common.Callback;

import json.TypeTokenRequest;

/**
 * Callers pass its type to JsonUtils.fromJsonType to decode responses.
 */
public final class PetCardRequest extends TypeTokenRequest {
    public final Callback.CommonCallback callback;

    public PetCardRequest(Callback.CommonCallback callback) {
        this.callback = callback;
    }
}
