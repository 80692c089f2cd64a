/*
 * Handles the reply for a pet's collar bind info. It logs the raw text, then parses it into
 * CollarBindTimeModel only to check the code. For code 193300 it walks the "result" object with
 * org.json. Only the first key's array and that array's first item are read, looking up pet_id,
 * bind_time and unbind_time.
 */
package com.velrovo.ebocode.acty.collar;

import com.velrovo.ebocode.custom.model.CollarBindTimeModel;

import java.util.Iterator;

import app.util2.JsonUtils;
import app.util2.Logger2;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

class PetDetailPresenter$3$1 implements Callback.CommonCallback<String> {
    PetDetailPresenter$3$1() {
    }

    @Override
    public final void onSuccess(String result) {
        Logger2.log("获取宠物设备列表下面的绑定信息 = " + result);
        com.velrovo.ebocode.custom.model.CollarBindTimeModel updateCollarBindResponse = JsonUtils.fromJson(com.velrovo.ebocode.custom.model.CollarBindTimeModel.class, result);
        // Any other code ends the callback without reading anything.
        if (updateCollarBindResponse.getCode() == 193300) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject jsonResult = jsonObject.getJSONObject("result");
                Iterator<String> iterator = jsonResult.keys();
                // An empty result object returns early.
                if (!iterator.hasNext()) {
                    return;
                }

                String firstKey = iterator.next();
                // A key whose value is not an array, an empty array, or a missing int field throws
                // JSONException. That exception is caught below, printed, and the method returns.
                JSONObject firstItem = jsonResult.getJSONArray(firstKey).getJSONObject(0);
                firstItem.getInt("pet_id");
                firstItem.getInt("bind_time");
                firstItem.getInt("unbind_time");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            throw null;
        }
    }

    @Override
    public final void onError(Throwable throwable, boolean b) {

    }

    @Override
    public final void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public final void onFinished() {

    }
}
