/*
 * Screen for changing the account phone number, with the same structure as the email change
 * screen. It has phone and code inputs, a send-code control and an OK button, routed to
 * PhoneChangeClickListener with codes 0, 1 and 2. The activity also holds a public
 * countdownSeconds field, a ChangeUserViewModel and a RunnableTask built with code 8 and this
 * activity. On start, the country calling code is shown with a leading "+".
 */
package com.velrovo.ebocode.acty.personal

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.databinding.ActivityUserChangePhoneBinding
import com.zenlero.ebo.intl.R
import app.util2.CountryUtils
import app.task.RunnableTask

class UserChangePhoneAct : EboBaseActivity<ActivityUserChangePhoneBinding>() {

    @JvmField var countdownSeconds = 0

    /**
     * The model is created lazily, is scoped to this activity and survives configuration changes.
     */
    val viewModel: ChangeUserViewModel by viewModels()

    /**
     * The code is 8 here, compared with 7 in UserChangeEmailAct, with this activity passed
     * alongside.
     */
    val runnableTask: RunnableTask = RunnableTask(8, this@UserChangePhoneAct)

    /**
     * Eight views are checked in order, and textNum is the last one required. layoutPhone and
     * layoutSend must exist but are not stored.
     */
    override fun createViewBinding(): ActivityUserChangePhoneBinding {
        val view = layoutInflater.inflate(R.layout.activity_user_change_phone, null, false)
        // Tracks the view that is looked up, so a missing one can be reported
        var id = R.id.backIv
        val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIv)
        if (backIv != null) {
            id = R.id.btnSendCode
            val btnSendCode = ViewBindings.findChildViewById<TextView>(view, R.id.btnSendCode)
            if (btnSendCode != null) {
                id = R.id.editCode
                val editCode = ViewBindings.findChildViewById<EditText>(view, R.id.editCode)
                if (editCode != null) {
                    id = R.id.editTextPhone
                    val editTextPhone = ViewBindings.findChildViewById<EditText>(view, R.id.editTextPhone)
                    if (editTextPhone != null) {
                        id = R.id.layoutPhone
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutPhone) != null) {
                            id = R.id.layoutSend
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutSend) != null) {
                                id = R.id.okBt
                                val okBt = ViewBindings.findChildViewById<TextView>(view, R.id.okBt)
                                if (okBt != null) {
                                    id = R.id.textNum
                                    val textNum = ViewBindings.findChildViewById<TextView>(view, R.id.textNum)
                                    if (textNum != null) {
                                        return ActivityUserChangePhoneBinding(view as EboThemeLayout, backIv,
                                            btnSendCode, editCode, editTextPhone, okBt, textNum)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Formats the remaining seconds as whole minutes, at least 1
    fun formatCountdown(seconds: Int, format: String): String {
        // Division by 60.0 keeps the fraction so ceil can round partial minutes up. Example: 59
        // gives 1, and 61 gives 2.
        val minutes = Math.ceil(seconds / 60.0).toInt()
        // A result of 0 minutes, from input of 0 or below, is shown as 1. The format needs exactly
        // one integer placeholder.
        return String.format(format, *arrayOf<Any>(Integer.valueOf(if (minutes == 0) 1 else minutes)))
    }

    override fun initViews() {

        // The last argument selects the action in the shared listener: 0 for back, 1 for OK and 2
        // for send code.
        mViewBinding.backIv.setOnClickListener(PhoneChangeClickListener(mViewBinding.backIv, this, 0))
        mViewBinding.okBt.setOnClickListener(PhoneChangeClickListener(mViewBinding.okBt, this, 1))
        mViewBinding.sendCodeView.setOnClickListener(PhoneChangeClickListener(mViewBinding.sendCodeView, this, 2))
        // The label is built as "+" followed by whatever CountryUtils returns for this context,
        // before any input is made.
        mViewBinding.textNum.text = "+" + CountryUtils.getCountryCode(this)
    }
}
