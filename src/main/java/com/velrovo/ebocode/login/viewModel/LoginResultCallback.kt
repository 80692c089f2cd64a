package com.velrovo.ebocode.login.viewModel

import com.google.gson.JsonObject

/**
 * Turns a (success, code, reply) result into the screen's (reply, code) form, where 0 means
 * success and any other value is the failure code.
 */
class LoginResultCallback(private val callback: (JsonObject?, Int) -> Unit) : (Boolean, Int, JsonObject?) -> Unit {
    override fun invoke(success: Boolean, code: Int, reply: JsonObject?) {
        callback(reply, if (success) 0 else code)
    }
}
