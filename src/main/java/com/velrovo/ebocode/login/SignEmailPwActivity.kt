/*
 * Collects a new password for an email sign-up, checks it and sends a registration request. The
 * email and country come from intent extras that are read lazily. The confirm click checks three
 * things in order: the password is not empty, it matches the n90.b pattern, and both fields are
 * equal. It shows a message and stops at the first check that fails. Only input that passes all
 * three reaches register, which sends it with w50.m and a callback built from the view model.
 */
package com.velrovo.ebocode.login

import android.view.View
import androidx.activity.viewModels
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivitySignEmailBinding
import com.velrovo.ebocode.login.viewModel.SignEmailViewModel
import com.zenlero.ebo.intl.R
import com.umeng.umzid.pro.d70
import com.umeng.umzid.pro.g
import com.umeng.umzid.pro.n70
import com.umeng.umzid.pro.n90
import com.umeng.umzid.pro.s1
import com.umeng.umzid.pro.w50
import com.umeng.umzid.pro.xe0
import com.umeng.umzid.pro.ye0
import org.xutils.http.RequestParams

// Ignores clicks that come within 500 ms of the last accepted one.
private inline fun View.onClick(crossinline action: () -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The last-click time lives in ye0 rather than in the view, so a click on one button can
        // block a click on another view that uses this helper. For example, if the last accepted
        // click was at 1000 ms, a click at 1400 ms is dropped and does not move the stored time.
        val tooFast = now - ye0.a < 500
        if (!tooFast) {
            ye0.a = now
        }
        if (!tooFast) {
            action()
        }
    }
}

class SignEmailPwActivity : EboBaseActivity<ActivitySignEmailBinding>() {

    /**
     * A missing extra becomes an empty string, and register sends that value unchanged.
     */
    private val email by lazy(EmailExtraGetter())
    private val country by lazy(CountryExtraGetter())
    private val viewModel by viewModels<SignEmailViewModel>()

    private val backIv get() = binding.backIv
    private val btnConfirm get() = binding.btnConfirm
    private val btnPasswordShow get() = binding.btnPasswordShow
    private val btnPasswordShow2 get() = binding.btnPasswordShow2
    private val editTextPwd get() = binding.editTextPwd
    private val editTextPwd2 get() = binding.editTextPwd2
    private val signUpTv get() = binding.signUpTv

    private val binding get() = mViewBinding as ActivitySignEmailBinding

    override fun createViewBinding(): ActivitySignEmailBinding {
        return ActivitySignEmailBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        signUpTv.isSelected = true

        backIv.onClick {
            finish()
        }

        btnConfirm.onClick {
            // Both fields are trimmed before any check, so leading and trailing spaces never reach
            // the request.
            val pw = editTextPwd.text.toString().trim()
            if (pw.isEmpty()) {
                xe0.a(xe0.d, R.string.seboPleaseInputNewPassword, 0, 0, 6)
                return@onClick
            }

            // Only the first field is matched against the pattern; the second field just has to
            // equal it.
            if (!n90.b.matcher(pw).matches()) {
                xe0.a(xe0.d, R.string.seboPleasePasswordVerificationTip, 0, 0, 6)
                return@onClick
            }

            val pw2 = editTextPwd2.text.toString().trim()
            if (pw != pw2) {
                xe0.a(xe0.d, R.string.password_different, 0, 0, 6)
                return@onClick
            }

            register(pw)
        }

        btnPasswordShow.setOnClickListener(g(0, btnPasswordShow, this))
        btnPasswordShow2.setOnClickListener(g(1, btnPasswordShow2, this))
    }

    private fun register(password: String) {
        val m = viewModel
        val email = email
        val emailRegion = this.country
        // The callback wraps the view model together with a d70 made from this activity.
        val back = d70(this@SignEmailPwActivity)
        val language = s1.Z(m.context)
        val callback = n70(m, back)
        val params = RequestParams(w50.h("/api/v1/users/", "register/"))
        params.addBodyParameter("app_kind", "Android")
        params.addBodyParameter("language", language)
        params.addBodyParameter("email", email)
        params.addBodyParameter("registry_region", emailRegion)
        // Both password parameters carry the same value, because the two fields were already
        // checked as equal.
        params.addBodyParameter("password_1", password)
        params.addBodyParameter("password_2", password)
        w50.m(params, callback)
    }

    /**
     * Used as a lazy initializer, so the intent is read only when email is first used.
     */
    private inner class EmailExtraGetter : () -> String {
        override fun invoke(): String {
            return intent.getStringExtra("extra_email") ?: ""
        }
    }

    private inner class CountryExtraGetter : () -> String {
        override fun invoke(): String {
            return intent.getStringExtra("extra_country") ?: ""
        }
    }
}
