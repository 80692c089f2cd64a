package com.velrovo.ebocode.device

import app.util2.JsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velrovo.ebocode.custom.model.CollarBindEboModel
import com.velrovo.ebocode.custom.model.PetCardModel
import com.velrovo.ebocode.custom.model.PetDetailModel
import org.xutils.common.Callback

/**
 * xUtils reply that turns the `data` list of a pet/collar request into objects of [type] and hands
 * them to the [listener] (CatCollarResultCallback). `data` may be the list itself or an object
 * with a `results` list. A non-success code or a transport error reports onFailure.
 */
open class ListResultCallback<T>(
    private val listener: UpdateCallback,
    private val type: Class<T>,
    private val ok: Int = 193200
) : Callback.CommonCallback<String> {

    open override fun onSuccess(result: String) {
        val root = runCatching { JsonUtils.fromJson(JsonObject::class.java, result) }.getOrNull()
        val code = root?.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: -1
        if (root == null || code != ok) {
            listener.onFailure()
            return
        }
        val data = root.get("data")
        val array: JsonArray? = when {
            data == null || data.isJsonNull -> null
            data.isJsonArray -> data.asJsonArray
            data.isJsonObject && data.asJsonObject.get("results")?.isJsonArray == true ->
                data.asJsonObject.getAsJsonArray("results")
            else -> null
        }
        val gson = JsonUtils.getGson()
        val list = ArrayList<T>()
        array?.forEach { element -> runCatching { gson.fromJson(element, type) }.getOrNull()?.let(list::add) }
        listener.onSuccess(list)
    }

    override fun onError(ex: Throwable?, isOnCallback: Boolean) {
        listener.onFailure()
    }

    override fun onCancelled(cex: Callback.CancelledException?) {
    }

    override fun onFinished() {
    }
}

/**
 * GET pet_equips/equip_binds/ → bind times per collar (type 0), read as EquipBindInfoCallback reads
 * them: 193300 with result {equip_id: [{pet_id, bind_time, unbind_time}, ...]}, the first record each.
 */
class GetEquipBindInfoCallback(private val listener: UpdateCallback) : ListResultCallback<Any>(listener, Any::class.java) {
    override fun onSuccess(result: String) {
        val root = runCatching { JsonUtils.fromJson(JsonObject::class.java, result) }.getOrNull()
        if (root?.get("code")?.asInt != 193300) return listener.onFailure()
        val list = ArrayList<EquipBindInfo>()
        root.getAsJsonObject("result")?.entrySet()?.forEach { (_, records) ->
            val r = records.asJsonArray.firstOrNull()?.asJsonObject ?: return@forEach
            list.add(EquipBindInfo(r["pet_id"].asInt, r["bind_time"].asInt, r["unbind_time"]?.takeIf { !it.isJsonNull }?.asInt ?: 0))
        }
        listener.onSuccess(list)
    }
}

/** GET pet_equips/list_equipments/ → collars bound to the robot (type 1). */
class GetEquipmentListCallback(listener: UpdateCallback) :
    ListResultCallback<CollarBindEboModel>(listener, CollarBindEboModel::class.java, 193300)

/** GET pets/list_pets/ → pet cards (type 2). */
class GetPetListCallback(listener: UpdateCallback) :
    ListResultCallback<PetCardModel>(listener, PetCardModel::class.java)

/** GET pets/list_unlinked_pets/ → pets without a collar (type 3). */
class GetUnlinkedPetCardListCallback(listener: UpdateCallback) :
    ListResultCallback<PetDetailModel>(listener, PetDetailModel::class.java)
