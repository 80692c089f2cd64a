package com.velrovo.ebocode.device;

import com.google.gson.reflect.TypeToken;
import com.velrovo.ebocode.base.BaseResponse;

import java.util.List;

/**
 * Gson type of the pet/collar list replies ({code, data: [...]}). Callers pass {@code getType()}
 * to JsonUtils.fromJsonType to decode responses.
 */
public final class DeviceBase extends TypeToken<BaseResponse<List<Object>>> {
    public DeviceBase() {
        super();
    }
}
