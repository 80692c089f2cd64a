package com.velrovo.ebocode.acty.personal

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import app.util2.CountryUtils
import com.google.gson.JsonObject
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.velrovo.ebocode.https.CaptchaCallback
import com.zenlero.lib.base.BaseViewModel
import util.DelayUtils

class ChangeUserViewModel(context: Application) : BaseViewModel(context) {
    /**
     * The country or region the user chose (e.g. "CN"), or the default country when none is
     * saved; its calling code is sent as phone_area.
     */
    val region: String
        get() {
            val saved = DelayUtils.getRegion(context)
            return if (TextUtils.isEmpty(saved)) CountryUtils.getDefaultCountry() else saved
        }

    /**
     * Runs the captcha, then sends an email code to email (EmailCaptchaInvoker); back gets
     * (success, code, reply) as SendEmailCodeCallback reports them.
     */
    fun sendEmailMessage(activity: Activity, email: String, back: (Boolean, Int, JsonObject?) -> Unit) {
        startCaptcha(activity, EmailCaptchaInvoker(this, email, back))
    }

    /**
     * Runs the captcha, then sends a "change_phone" SMS code to phone (PhoneCaptchaInvoker).
     */
    fun sendPhoneMessage(activity: Activity, phone: String, back: (Boolean, Int, JsonObject?) -> Unit) {
        startCaptcha(activity, PhoneCaptchaInvoker(this, phone, back))
    }

    /**
     * Shows the NetEase captcha; CaptchaCallback reports (true, 0, validate) on success or
     * (false, -1..-4, reason) on failure. The service's captcha id is not part of this tree, so
     * none is configured here.
     */
    private fun startCaptcha(activity: Activity, onResult: (Boolean, Int, String) -> Unit) {
        val listener = CaptchaCallback { success, code, text ->
            onResult(success as Boolean, code as Int, text as String)
        }
        val configuration = CaptchaConfiguration.Builder()
            .listener(listener)
            .build(activity)
        Captcha.getInstance().init(configuration).validate()
    }
}
