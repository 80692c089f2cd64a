/*
 * Loads the saved Wi-Fi history by reading a JSON string under a fixed key and parsing it into
 * WifiBean items. It returns an empty list when nothing is stored or the data cannot be parsed.
 */
package com.velrovo.ebocode.acty.add.eboc

import ebo.app.PushTokenStore
import com.velrovo.ebocode.helper.WifiBean
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.util2.JsonUtils
import java.lang.reflect.Type

object WifiHistoryLoader : () -> List<WifiBean> {
    override fun invoke(): List<WifiBean> {
        val k = "wifi_history_key"
        val value = PushTokenStore.kv.decodeString(k)
        if (value.isNullOrEmpty()) return ArrayList()
        val type: Type = TypeToken.getParameterized(ArrayList::class.java, WifiBean::class.java).type
        var list: ArrayList<WifiBean>? = null
        try {
            list = JsonUtils.fromJson(value, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            // stored history is corrupt, drop it
            PushTokenStore.kv.remove(k)
        }
        // Entries whose wifiName is null, empty or whitespace are dropped. A failed parse leaves
        // list null, which yields an empty list.
        return list?.filter { !it.wifiName.isNullOrBlank() }?.toMutableList() ?: ArrayList()
    }
}
