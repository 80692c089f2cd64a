/*
 * Is itself a (Boolean, Int, String) -> Unit, so ChangeUserViewModel.startCaptcha hands it the
 * captcha result. On success the validate token and the country name go to
 * ServerApi.sendEmailCode, and SendEmailCodeCallback reports to back.
 */
package com.velrovo.ebocode.acty.personal

import com.velrovo.ebocode.https.ServerApi
import com.google.gson.JsonObject
import app.util2.CountryUtils

class EmailCaptchaInvoker(
    private val model: ChangeUserViewModel,
    private val email:String,
    private val back: (Boolean, Int, JsonObject?) -> Unit): (Boolean, Int, String) -> Unit {
    override fun invoke(success: Boolean, errorCode: Int, validate: String) {
        if (success) {
            val country = CountryUtils.getCountryName(model.context)
            ServerApi.sendEmailCode(country, email, validate, SendEmailCodeCallback(back))
        } else {
            // Every failure code, -1 to -4 or any other, becomes back(false, -1, null), the same
            // triple a network error produces.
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
