/*
 * Handles the reply for a later page of pet events and appends each result to the model's existing
 * eventList, then posts that whole list. The next link is stored in model.nextPage, which
 * getNextPetEventList reads to decide whether another page can be loaded. onFinished clears
 * model.loading, which getNextPetEventList sets before it sends this request.
 */
package com.velrovo.ebocode.device.epet.viewModel

import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.xutils.common.Callback

 class NextPetEventListCallback(val model: PetActionViewModel) :
    Callback.CommonCallback<String> {
    override fun onSuccess(result: String) {
        val root = JsonUtils.fromJson(JsonObject::class.java,result) as JsonObject
                val code = root.get("code").asInt
                // 194400 is the server's success code
                if (code == 194400) {
                    val data = root.getAsJsonObject("data")
                    // This handler reads count and previous but keeps only next.
                    data.get("count").asInt

                    val nextPage = data.get("next")
                    model.nextPage = JsonFieldUtils.getString(nextPage)

                    val prePage = data.get("previous")
                    JsonFieldUtils.getString(prePage)

                    val arr = data.get("results")
                    // If results is missing or JSON null, nothing is added, but the unchanged list
                    // is still posted.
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


                    // The same ArrayList instance is posted each time, so observers get the
                    // model's live list and not a copy.
                    model.eventsLiveData.postValue(eventList)
                } else {
                    // A non-success code leaves eventList and nextPage unchanged.
                    ToastUtils.showToast(R.string.txt_server_error)
                }
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        ToastUtils.showToast(R.string.txt_check_network_hint)
    }

    override fun onCancelled(cex: Callback.CancelledException?) {

    }

    override fun onFinished() {
        model.loading = false
    }
}
