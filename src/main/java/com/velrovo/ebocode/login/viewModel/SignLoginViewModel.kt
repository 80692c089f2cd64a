/*
 * Runs the server calls behind sign-up and login: account existence checks, sending SMS or e-mail
 * codes behind a captcha, code checks and the login request. The companion functions each build
 * RequestParams for one endpoint and post them through ServerApi. They turn the reply's integer
 * code into a Boolean, or into a (Boolean, code, reply) callback, and show toasts for known
 * outcomes. The instance methods add what needs the Application: the country name, code and
 * language from CountryUtils, the push token, and the captcha, which must report success before
 * any code is sent. Login replies go to SignUpWithPwCallback or SignUpWithPhoneCallback, which
 * receive this view model. Register hands the result of the existence check to a
 * RegisterCodeCheck.
 */
package com.velrovo.ebocode.login.viewModel

import android.app.Application
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseViewModel
import com.zenlero.lib.base.utils.ToastUtils
import android.app.Activity
import com.google.gson.JsonObject
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.velrovo.ebocode.custom.other.country.CountryBean
import com.velrovo.ebocode.https.CaptchaCallback
import app.util2.DimensionUtils
import ebo.app.PushTokenStore
import app.util2.CountryUtils
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2
import org.json.JSONException
import org.json.JSONObject
import org.xutils.common.Callback
import org.xutils.http.RequestParams

/**
 * application is exposed as a JVM field so that the reply callbacks in this package can pass it to
 * LoginHelper.saveLoginInfo after a successful login.
 */
class SignLoginViewModel(@JvmField val application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * check selects the mode: true requires the e-mail to be registered already, false
         * requires it to be free for sign-up. In both modes 193106 means the address exists, so it
         * passes when check is true and shows the already-registered toast when check is false.
         * callback gets one Boolean for each reply or network error, and a cancelled request never
         * calls it.
         */
        @JvmStatic
        fun checkEmail(
            check: Boolean,
            userEmail: String,
            callback: (Boolean) -> Unit
        ) {
            val back = object : Callback.CommonCallback<String> {
                override fun onSuccess(result: String) {
                    val jsonObj = JSONObject(result)
                    when {
                        check -> {
                            // In check mode only 193106 passes, so 193100 (a free address) falls
                            // into else and shows the not-registered toast.
                            when (jsonObj["code"] as Int) {
                                193106 -> {
                                    callback(true)
                                }
                                else -> {
                                    ToastUtils.showToast(R.string.txt_account_not_registered)
                                    callback(false)
                                }
                            }
                        }
                        else -> {
                            when (jsonObj["code"] as Int) {
                                193106 -> {
                                    ToastUtils.showToast(R.string.txt_email_registered)
                                    callback(false)
                                }
                                193100 -> {
                                    callback(true)
                                }
                                else -> {
                                    ToastUtils.showToast(R.string.txt_server_error)
                                    callback(false)
                                }
                            }
                        }
                    }
                }

                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    Logger2.log(6, "SignLoginViewModel", "onError: ", ex)
                    ToastUtils.showToast(R.string.txt_check_network_hint)
                    callback(false)
                }

                override fun onCancelled(cex: Callback.CancelledException) {
                }

                override fun onFinished() {
                }
            }

            // This is the same check_params endpoint that checkPhoneRegister uses; only the field
            // sent differs, here email.
            val paramsV2 = ServerApi.getUrl("/api/v1/users/", "check_params/")
            val params = RequestParams(paramsV2)
            params.addParameter("email", userEmail)
            ServerApi.post(params, back)
        }

        /**
         * These are the same two modes as checkEmail, applied to a phone number. With check true
         * only 193106 passes. With check false, 193100 passes, 193106 shows the phone-registered
         * toast and 2105122 shows the check-phone-number toast. countryCode is sent as phone_area
         * exactly as given, so callers add any prefix themselves, as register does with "+".
         */
        @JvmStatic
        fun checkPhoneRegister(
            check: Boolean,
            phoneAccount: String,
            countryCode: String,
            callback: (Boolean) -> Unit
        ) {
            val back = object : Callback.CommonCallback<String> {
                override fun onSuccess(result: String) {
                    val jsonObj = JSONObject(result)
                    val returnCode = jsonObj["code"] as Int
                    when {
                        check -> {
                            when (jsonObj["code"] as Int) {
                                193106 -> {
                                    callback(true)
                                }
                                else -> {
                                    ToastUtils.showToast(R.string.txt_account_not_registered)
                                    callback(false)
                                }
                            }
                        }
                        else -> {
                            when (returnCode) {
                                193100 -> {
                                    callback(true)
                                }
                                193106 -> {
                                    ToastUtils.showToast(R.string.txt_phone_registered)
                                    callback(false)
                                }
                                2105122 -> {
                                    ToastUtils.showToast(R.string.txt_check_phone_number)
                                    callback(false)
                                }
                                else -> {
                                    ToastUtils.showToast(R.string.txt_server_error)
                                    callback(false)
                                }
                            }
                        }
                    }
                }

                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    Logger2.log(6, "SignLoginViewModel", "onError: ", ex)
                    ToastUtils.showToast(R.string.txt_check_network_hint)
                    callback(false)
                }

                override fun onCancelled(cex: Callback.CancelledException) {
                }

                override fun onFinished() {
                }
            }

            val paramsV2 = ServerApi.getUrl("/api/v1/users/", "check_params/")
            val params = RequestParams(paramsV2)
            params.addParameter("phone_num", phoneAccount)
            params.addParameter("phone_area", countryCode)
            ServerApi.post(params, back)
        }

        /**
         * Verifies a received code. Unlike the check functions, it shows no toast for any server
         * code: every parsed reply reaches callback as (true, code, reply), with code -1 when the
         * reply has no readable integer code. Only a network error gives (false, -1, null), after
         * a toast. emailCode true selects the phone keys phone_area and phone_num; false sends
         * phoneOrEmail as email.
         */
        @JvmStatic
        fun checkMessage(
            emailCode: Boolean,
            phoneOrEmail: String,
            verificationCode: String,
            phoneArea: String,
            callback: (Boolean, Int, JsonObject?) -> Unit
        ) {
            val back = object : Callback.CommonCallback<String> {
                override fun onSuccess(result: String) {
                    Logger2.log(6, "SignLoginViewModel", "phoneCodeLogin:$result")
                    // The !! makes a null from JsonUtils.fromJson throw here instead of reaching
                    // callback.
                    val aplhaResult = JsonUtils.fromJson(JsonObject::class.java, result)!!
                    val retCode = JsonFieldUtils.getInt(aplhaResult.get("code")) ?: -1
                    callback(true, retCode, aplhaResult)
                }

                override fun onError(ex: Throwable, isOnCallback: Boolean) {
                    Logger2.log(6, "SignLoginViewModel", "onError: ", ex)
                    ToastUtils.showToast(R.string.txt_check_network_hint)
                    callback(false, -1, null)
                }

                override fun onCancelled(cex: Callback.CancelledException) {
                }

                override fun onFinished() {
                }
            }

            val paramsV2 = ServerApi.getUrl("/api/v1/s1/users/", "check_message/")
            val params = RequestParams(paramsV2)
            val params2 = HashMap<String, String>()
            when {
                emailCode -> {
                    params2["phone_area"] = phoneArea
                    params2["phone_num"] = phoneOrEmail
                }
                else -> {
                    params2["email"] = phoneOrEmail
                }
            }
            params2["message"] = verificationCode
            // The form fields travel in params2, not in params; the path string names the same
            // check_message endpoint that params was built from.
            ServerApi.fetchNtpTime("/api/v1/s1/users/check_message/", params2, back, params)
        }
    }

    /**
     * Runs the captcha first and only sends the code if it reports true; its validate value is
     * forwarded to sendSmsCode. Results: 193100 is success with a toast. -2 is a known failure
     * that already showed a toast. Any other server code passes through with no toast. -1 means a
     * network error or a captcha failure.
     */
    fun sendMessage(activity: EboBaseActivity<*>, phoneOrEmail: String, back: (Boolean, Int, JsonObject?) -> Unit) {
        // The captcha's third value is the token that sendSmsCode receives as validate; the reason
        // code is only looked at when result is false.
        startCaptcha(activity) { result, reason, validate ->
            when (result) {
                true -> {
                    // Every send passes the fixed purpose string "login", together with the
                    // country name and code that CountryUtils gives for the application.
                    ServerApi.sendSmsCode(CountryUtils.getCountryName(application),
                        CountryUtils.getCountryCode(application),
                        phoneOrEmail,
                        "login",
                        validate,
                        object :
                            Callback.CommonCallback<String> {
                            override fun onSuccess(result: String) {
                                Logger2.log(4, "SignLoginViewModel",
                                    "onSuccess>>>>>>>>>>>>>>>>>>>sendPhoneCode:" + result)
                                val aplhaResult = JsonUtils.fromJson(JsonObject::class.java, result)!!
                                // retCode is a var so that each listed failure can be rewritten to
                                // -2 before back is called. For example, 193115 shows the
                                // operate-frequently toast and reaches back as (false, -2, reply),
                                // while 193110, which is not listed, arrives as (false, 193110,
                                // reply) with no toast.
                                var retCode = JsonFieldUtils.getInt(aplhaResult.get("code")) ?: -1
                                when (retCode) {
                                    193100 -> {
                                        ToastUtils.showToast(R.string.txt_verifcation_code_sent)
                                        back(true, retCode, aplhaResult)
                                    }
                                    2105122 -> {
                                        retCode = -2
                                        ToastUtils.showToast(R.string.txt_check_phone_number)
                                        back(false, retCode, aplhaResult)
                                    }
                                    193115 -> {
                                        retCode = -2
                                        ToastUtils.showToast(R.string.txt_operate_frequently)
                                        back(false, retCode, aplhaResult)
                                    }
                                    193107 -> {
                                        retCode = -2
                                        ToastUtils.showToast(R.string.txt_max_verication_code_reached)
                                        back(false, retCode, aplhaResult)
                                    }
                                    220313 -> {
                                        retCode = -2
                                        ToastUtils.showToast(R.string.txt_security_captcha_error)
                                        back(false, retCode, aplhaResult)
                                    }
                                    2207003 -> {
                                        retCode = -2
                                        ToastUtils.showToast(R.string.txt_try_again_later)
                                        back(false, retCode, aplhaResult)
                                    }
                                    193114 -> {
                                        retCode = -2
                                        ToastUtils.showToast(R.string.txt_verification_code_expired)
                                        back(false, retCode, aplhaResult)
                                    }
                                    193112 -> {
                                        retCode = -2
                                        ToastUtils.showToast(R.string.txt_invalid_verification_code)
                                        back(false, retCode, aplhaResult)
                                    }
                                    2207004 -> {
                                        retCode = -2
                                        ToastUtils.showToast(R.string.txt_try_again)
                                        back(false, retCode, aplhaResult)
                                    }
                                    else -> {
                                        back(false, retCode, aplhaResult)
                                    }
                                }
                            }

                            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                                Logger2.log(4, "SignLoginViewModel",
                                    "onError>>>>>>>>>>>>>>>>>>>ex:" + ex.message)
                                ToastUtils.showToast(R.string.txt_check_network_hint)
                                back(false, -1, null)
                            }

                            override fun onCancelled(cex: Callback.CancelledException) {
                            }

                            override fun onFinished() {
                            }
                        })
                }
                else -> {
                    // Every captcha failure reason, listed or not, ends as (false, -1, null), with
                    // no toast from this class.
                    when (reason) {
                        -1 -> {
                            back(false, -1, null)
                        }
                        -2 -> {
                            back(false, -1, null)
                        }
                        -3 -> {
                            back(false, -1, null)
                        }
                        -4 -> {
                            back(false, -1, null)
                        }
                        else -> {
                            back(false, -1, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * The e-mail counterpart of sendMessage, with the same captcha gate and result codes; the send
     * goes through sendEmailCode with only the country name, the address and the captcha token.
     * Its known failures differ: 193108 (the mail limit) gets its own toast, while 2105122, 193114
     * and 193112 are not listed here and so pass through unchanged.
     */
    fun sendCodeForEmail(activity: EboBaseActivity<*>, email: String, back: (Boolean, Int, JsonObject?) -> Unit) {
        startCaptcha(activity) { result, reason, validate ->
            when (result) {
                true -> {
                    ServerApi.sendEmailCode(CountryUtils.getCountryName(application),
                        email,
                        validate,
                        object :
                            Callback.CommonCallback<String> {
                            override fun onSuccess(result: String) {
                                Logger2.log(4, "SignLoginViewModel",
                                    "onSuccess>>>>>>>>>>>>>>>>>>>checkEmail:$result")
                                // If a JSONException reaches the catch, it is only printed, and
                                // back is never called for that reply.
                                try {
                                    var aplhaResult = JsonUtils.fromJson(JsonObject::class.java, result)!!
                                    var retCode = JsonFieldUtils.getInt(aplhaResult.get("code")) ?: -1
                                    when (retCode) {
                                        193100 -> {
                                            ToastUtils.showToast(R.string.txt_verifcation_code_sent)
                                            back(true, retCode, aplhaResult)
                                        }
                                        193107 -> {
                                            retCode = -2
                                            ToastUtils.showToast(R.string.txt_max_verication_code_reached)
                                            back(false, retCode, aplhaResult)
                                        }
                                        2207004 -> {
                                            retCode = -2
                                            ToastUtils.showToast(R.string.txt_try_again)
                                            back(false, retCode, aplhaResult)
                                        }
                                        193115 -> {
                                            retCode = -2
                                            ToastUtils.showToast(R.string.txt_operate_frequently)
                                            back(false, retCode, aplhaResult)
                                        }
                                        2207003 -> {
                                            retCode = -2
                                            ToastUtils.showToast(R.string.txt_try_again_later)
                                            back(false, retCode, aplhaResult)
                                        }
                                        193108 -> {
                                            retCode = -2
                                            ToastUtils.showToast(R.string.txt_max_mail_verification_code_reached)
                                            back(false, retCode, aplhaResult)
                                        }
                                        220313 -> {
                                            retCode = -2
                                            ToastUtils.showToast(R.string.txt_security_captcha_error)
                                            back(false, retCode, aplhaResult)
                                        }
                                        else -> {
                                            back(false, retCode, aplhaResult)
                                        }
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onError(ex: Throwable, isOnCallback: Boolean) {
                                Logger2.log(4, "SignLoginViewModel",
                                    "onError>>>>>>>>>>>>>>>>>>>ex:" + ex.message)
                                ToastUtils.showToast(R.string.txt_check_network_hint)
                                back(false, -1, null)
                            }

                            // Unlike sendMessage, cancellation and finish are logged here, but
                            // neither of them calls back.
                            override fun onCancelled(cex: Callback.CancelledException) {
                                Logger2.log(4, "SignLoginViewModel",
                                    "onCancelled>>>>>>>>>>>>>>>>>>>cex:" + cex.message)
                            }

                            override fun onFinished() {
                                Logger2.log(4, "SignLoginViewModel", "onFinished>>>>>>>>>>>>>>>>>>>")
                            }
                        })
                }
                else -> {
                    when (reason) {
                        -1 -> {
                            back(false, -1, null)
                        }
                        -2 -> {
                            back(false, -1, null)
                        }
                        -3 -> {
                            back(false, -1, null)
                        }
                        -4 -> {
                            back(false, -1, null)
                        }
                        else -> {
                            back(false, -1, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sign-up step one: checks that the account is not registered yet, then checks its code.
     * callback gets (reply, 0) when the code is accepted (the password is set on the next
     * screen), -2 for a failure already shown as a toast, -1 without a reply, else the server
     * code. Phone or e-mail follows the form of the account.
     */
    fun register(country: CountryBean, account: String, code: String, pw: String, callback: (JsonObject?, Int) -> Unit) {
        // The form of the account text decides phone or e-mail. phoneArea is the country code with
        // a leading "+"; for example, countryCode 44 gives "+44".
        val isPhone = DimensionUtils.isPhoneNumber(account)
        val phoneArea = "+" + country.countryCode
        // One RegisterCodeCheck is built from the account, code and phone area, and becomes the
        // Boolean callback of whichever existence check runs.
        val codeCheck = RegisterCodeCheck(isPhone, account, code, phoneArea, callback)
        if (isPhone) {
            // false selects sign-up mode, so only 193100 from the server yields true.
            checkPhoneRegister(false, account, phoneArea, codeCheck)
        } else {
            checkEmail(false, account, codeCheck)
        }
    }

    /**
     * Logs in with a password (pw not null) or with a code sent to the phone or e-mail. callback
     * gets (reply, 0) on success, after the login is saved; -2 for a failure already shown as a
     * toast, -1 without a reply, else the server code.
     */
    fun login(country: CountryBean, account: String, code: String?, pw: String?, isPhone: Boolean, callback: (JsonObject?, Int) -> Unit) {
        // The language and the push token are read again on every login call, not cached.
        val language = CountryUtils.getLanguage(application)
        val appToken = PushTokenStore.getToken(application)
        // The RequestParams URL and the path given to post name the same login endpoint.
        val params = RequestParams(ServerApi.getUrl("/api/v1/s1/users/", "login/"))
        val map = HashMap<String, Any?>()
        map["app_kind"] = "Android"
        map["app_token"] = appToken
        map["device_id"] = PushTokenStore.kv.decodeString("UID_KEY")
        map["language"] = language
        map["account"] = account
        map["login_region"] = country.countrySimpleName
        // Both branches report through the same LoginResultCallback, built around callback, which
        // is what lets a (Boolean, Int, JsonObject?) reply handler deliver to the (JsonObject?,
        // Int) callback.
        val result = LoginResultCallback(callback)
        if (pw != null) {
            map["password"] = pw
            // phone_area follows from the account text itself and is left out for e-mail accounts.
            if (DimensionUtils.isPhoneNumber(account)) {
                map["phone_area"] = "+" + country.countryCode
            }
            // Password replies go to SignUpWithPwCallback, whose code list includes the password
            // outcomes 193110 and 193118.
            ServerApi.post("/api/v1/s1/users/login/", map, SignUpWithPwCallback(this, result), params)
        } else {
            // The code goes under a different key depending on isPhone, not on the account text.
            if (isPhone) {
                map["phone_message"] = code
            } else {
                map["email_message"] = code
            }
            // Code login always sends phone_area, including when the code is sent as
            // email_message.
            map["phone_area"] = "+" + country.countryCode
            ServerApi.post("/api/v1/s1/users/login/", map, SignUpWithPhoneCallback(this, result), params)
        }
    }

    /**
     * Sends a code to the phone (SMS) or e-mail address after the captcha. callback gets
     * (reply, 0) when it was sent, else the code sendMessage / sendCodeForEmail report.
     */
    fun sendVerifyCode(activity: EboBaseActivity<*>, country: CountryBean, account: String, isPhone: Boolean, callback: (JsonObject?, Int) -> Unit) {
        Logger2.log(4, "SignLoginViewModel", "sendVerifyCode region:" + country.countrySimpleName)
        // country is used only in the log line above; the send reads its country data from
        // CountryUtils, and both paths report through this one wrapper.
        val result = LoginResultCallback(callback)
        if (isPhone) {
            sendMessage(activity, account, result)
        } else {
            sendCodeForEmail(activity, account, result)
        }
    }

    /**
     * Shows the NetEase captcha; CaptchaCallback reports (true, 0, validate) on success or
     * (false, -1..-4, reason) on failure.
     */
    private fun startCaptcha(activity: Activity, onResult: (Boolean, Int, String) -> Unit) {
        // The listener's values are cast to Boolean, Int and String before they are passed to
        // onResult.
        val listener = CaptchaCallback { success, code, text ->
            onResult(success as Boolean, code as Int, text as String)
        }
        val configuration = CaptchaConfiguration.Builder()
            .listener(listener)
            .build(activity)
        // validate starts the check with this configuration; the outcome arrives later through the
        // listener rather than being returned.
        Captcha.getInstance().init(configuration).validate()
    }
}
