/*
 * Receives the captcha result from ChangeUserViewModel.startCaptcha. On success it sends a
 * "change_phone" SMS request with the country name, the country code as ext and the validate
 * token, and SendPhoneCodeCallback reports to back.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.https.ServerApi
import com.google.gson.JsonObject
import app.util2.CountryUtils

class PhoneCaptchaInvoker(
    private val model: ChangeUserViewModel,
    private val phone:String,
    private val back: (Boolean, Int, JsonObject?) -> Unit): (Boolean, Int, String) -> Unit {
    override fun invoke(success: Boolean, errorCode: Int, validate: String) {
        if (success) {
            val country = CountryUtils.getCountryName(model.context)
            val ext = CountryUtils.getCountryCode(model.context)
            ServerApi.sendSmsCode(country, ext, phone, "change_phone", validate, SendPhoneCodeCallback(back))
        } else {
            // Every failure code, -1 to -4 or any other, becomes back(false, -1, null), the same
            // triple SendPhoneCodeCallback gives on a network error.
            when (errorCode) {
                -1 -> back.invoke(false, -1, null)
                -2 -> back.invoke(false, -1, null)
                -3 -> back.invoke(false, -1, null)
                -4 -> back.invoke(false, -1, null)
                else -> back.invoke(false, -1, null)
            }
        }
    }
}
