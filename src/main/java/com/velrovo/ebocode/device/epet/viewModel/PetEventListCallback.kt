/*
 * Handles the reply for the first page of pet events. On the success code it replaces the model's
 * eventList with the parsed results, stores the next-page link and posts the list. Other codes and
 * network errors show a toast instead. onFinished posts 1 to statusLiveData rather than clearing
 * loading, so it does not reset the guard that getNextPetEventList uses for later pages.
 */
package com.velrovo.ebocode.device.epet.viewModel

import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.xutils.common.Callback

 class PetEventListCallback(val model: PetActionViewModel) : Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        Logger2.log(3,
            "PetActionViewModel",
            "getPetEventRecord onSuccess:$result"
        )
                val root = JsonUtils.fromJson(JsonObject::class.java,result) as JsonObject
                val code = root.get("code").asInt
                // 194400 is the server's success code
                if (code == 194400) {
                    // The list is cleared only on success, so a failed reload keeps the events
                    // shown before.
                    model.eventList.clear()
                    val data = root.getAsJsonObject("data")
                    data.get("count").asInt

                    val nextPage = data.get("next")
                    // This sets the starting point for paging in getNextPetEventList.
                    model.nextPage = JsonFieldUtils.getString(nextPage)

                    val prePage = data.get("previous")
                    JsonFieldUtils.getString(prePage)

                    val arr = data.get("results")
                    // A missing or JSON-null results value leaves the list empty after the clear.
                    val results = if (arr != null && arr !is JsonNull) arr.asJsonArray else null

                    val eventList = model.eventList

                    results?.forEach { result ->
                        val eRoot = result.asJsonObject
                        val createTs = eRoot.get("create_ts").asLong
                        val robot = eRoot.get("robot").asInt

                        val categoryObject = eRoot.get("category")
                        val category = (JsonFieldUtils.getString(categoryObject))
                        val model = PetEvent(
                            createTs,
                            category
                        )
                        eventList.add(model)
                    }


                    // The model's own list instance is posted, the same one that later pages
                    // append to.
                    model.eventsLiveData.postValue(eventList)
                } else {
                    ToastUtils.showToast(R.string.txt_server_error)
                }
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        ToastUtils.showToast(R.string.txt_check_network_hint)
    }

    override fun onCancelled(cex: Callback.CancelledException?) {

    }

    override fun onFinished() {
        model.statusLiveData.postValue(1)
    }
}
