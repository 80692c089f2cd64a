package com.velrovo.ebocode.login.viewModel

import android.app.Application
import app.util2.CountryUtils
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.login.EmailSignUpCallback
import com.velrovo.ebocode.login.PhoneSignUpCallback
import com.zenlero.lib.base.BaseViewModel
import ebo.app.PushTokenStore
import org.xutils.http.RequestParams

/**
 * appContext is a public val so the register callbacks can save login info.
 */
class SignEmailViewModel(val appContext: Application) : BaseViewModel(appContext) {

    /**
     * Registers the e-mail account whose code was checked, with the chosen password (empty when
     * the user skipped it), and logs it in: the reply carries the login info.
     */
    fun registerEmail(email: String?, emailCode: String?, country: String?, password: String, isSkip: Boolean, back: EmailSignUpCallback) {
        val map = registerFields(country, password, isSkip)
        map["email"] = email
        map["email_message"] = emailCode
        // The RequestParams URL and the signed path name the same register endpoint.
        val params = RequestParams(ServerApi.getUrl("/api/v1/s1/users/", "register/"))
        ServerApi.post("/api/v1/s1/users/register/", map, EmailRegisterCallback(this, back), params)
    }

    /**
     * Phone counterpart of registerEmail: number, area code and the checked SMS code.
     */
    fun registerPhone(phone: String?, phoneArea: String?, phoneCode: String?, country: String?, password: String, isSkip: Boolean, back: PhoneSignUpCallback) {
        val map = registerFields(country, password, isSkip)
        map["phone_num"] = phone
        map["phone_area"] = phoneArea
        map["phone_message"] = phoneCode
        val params = RequestParams(ServerApi.getUrl("/api/v1/s1/users/", "register/"))
        ServerApi.post("/api/v1/s1/users/register/", map, PhoneRegisterCallback(this, back), params)
    }

    /** The fields both sign-ups send: app, push token, device, language, region and password. */
    private fun registerFields(country: String?, password: String, isSkip: Boolean): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["app_kind"] = "Android"
        map["app_token"] = PushTokenStore.getToken(appContext)
        map["device_id"] = PushTokenStore.kv.decodeString("UID_KEY")
        map["language"] = CountryUtils.getLanguage(appContext)
        map["registry_region"] = country
        map["password_1"] = password
        map["password_2"] = password
        map["skip_password"] = isSkip
        return map
    }
}
