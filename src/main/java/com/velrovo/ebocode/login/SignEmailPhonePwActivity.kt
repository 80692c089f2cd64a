/*
 * Sets the password for a new account and submits the registration through SignEmailViewModel, by
 * email when the type extra is 0 and by phone when it is 1. Every other input comes from Intent
 * extras. Two text listeners share inputLength1 and inputLength2, so each one can restyle the
 * confirm button from its own field's new length and the other field's last length. Skipping
 * submits an empty password with no checks.
 */
package com.velrovo.ebocode.login

import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import com.velrovo.ebocode.acty.settings.AsciiInputFilter
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivitySignEmailBinding
import com.velrovo.ebocode.login.viewModel.SignEmailViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import app.util2.DimensionUtils

/**
 * 设置密码，邮箱和手机使用同一个
 */
class SignEmailPhonePwActivity : EboBaseActivity<ActivitySignEmailBinding>() {

    /**
     * Defaults to 0 when the extra is missing, so submitRegistration takes the email branch. Each
     * extra is read on first use, after the Intent is available.
     */
    private val accountType by lazy { intent.getIntExtra(EXTRA_TYPE, 0) }
    /**
     * getStringExtra gives null for an absent key, and these nullable values are passed to the
     * view model unchanged.
     */
    private val mEmail by lazy { intent.getStringExtra(EXTRA_EMAIL) }
    private val mEmailCode by lazy { intent.getStringExtra(EXTRA_EMAIL_CODE) }
    private val mCountry by lazy { intent.getStringExtra(EXTRA_COUNTRY) }
    private val mPhone by lazy { intent.getStringExtra(EXTRA_PHONE) }
    private val mPhoneArea by lazy { intent.getStringExtra(EXTRA_PHONE_AREA) }
    private val mPhoneCode by lazy { intent.getStringExtra(EXTRA_PHONE_CODE) }

    private val viewModel: SignEmailViewModel by viewModels()
    /**
     * Last known lengths of the two password fields. They are written only through
     * updateConfirmButton.
     */
    var inputLength1 = 0
    var inputLength2 = 0

    override fun createViewBinding(): ActivitySignEmailBinding {
        return ActivitySignEmailBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        mViewBinding.backIv.setOnClickListener {
            finish()
        }
        mViewBinding.btnConfirm.setOnClickListener {
            submitRegistration(this, false)
        }
        mViewBinding.tvSkipSet.setOnClickListener {
            submitRegistration(this, true)
        }
        // The button's selected state records whether the password is visible. The new state, not
        // the old one, is passed to showOrHidePwd.
        mViewBinding.btnPasswordShow.setOnClickListener {
            val isShowPsw = it.isSelected
            it.isSelected = !isShowPsw
            mViewBinding.editTextPwd.showOrHidePwd(!isShowPsw)
        }
        mViewBinding.btnPasswordShow2.setOnClickListener {
            val isShowPsw = it.isSelected
            it.isSelected = !isShowPsw
            mViewBinding.editTextPwd2.showOrHidePwd(!isShowPsw)
        }

        // Recomputes the strength on every edit. Level 0 hides levelTv, levels 1 to 4 pick a
        // label, and any other value leaves the label empty. The line view gets the same level.
        mViewBinding.editTextPwd.addTextChangedListener(
            afterTextChanged = {
                val text = it?.toString() ?: ""
                val level = it?.checkPasswordLevel() ?: 0
                mViewBinding.levelTv.visibility = if (level > 0) View.VISIBLE else View.GONE
                mViewBinding.levelTv.text =
                    when (level) {
                        1 -> {
                            getString(R.string.txt_sign_password_level_1)
                        }
                        2 -> {
                            getString(R.string.txt_sign_password_level_2)
                        }
                        3 -> {
                            getString(R.string.txt_sign_password_level_3)
                        }
                        4 -> {
                            getString(R.string.txt_sign_password_level_4)
                        }
                        else -> {
                            ""
                        }
                    }
                updateConfirmButton(this, text.length, inputLength2)
                if (text.isEmpty()) {
                    // textHint is hidden here only when the field becomes empty; nothing in this
                    // listener shows it again.
                    mViewBinding.textHint.visibility = View.GONE
                }
                mViewBinding.mLevelLineView.setLevel(level)
            })
        mViewBinding.editTextPwd2.addTextChangedListener(afterTextChanged = {
            val text = it?.toString() ?: ""
            updateConfirmButton(this, inputLength1, text.length)
        })

        // Assigning the array replaces any filters the fields already had.
        mViewBinding.editTextPwd.filters = arrayOf(AsciiInputFilter(2))
        mViewBinding.editTextPwd2.filters = arrayOf(AsciiInputFilter(3))

    }

    /**
     * Changes only the button image. If either length is 0 the product is 0, so 0 × 5 gives the
     * disabled image and 3 × 5 the enabled one. Clicks still reach submitRegistration, which does
     * its own checks.
     */
    fun updateConfirmButton(
        activity: SignEmailPhonePwActivity,
        length1: Int,
        length2: Int
    ) {
        activity.inputLength1 = length1
        activity.inputLength2 = length2
        if (length1 * length2 == 0) {
            mViewBinding.btnConfirm.setImageResource(R.drawable.login_no_enter_bt)
        } else
            mViewBinding.btnConfirm.setImageResource(R.drawable.login_enter_bt)
    }

    /**
     * Both fields are trimmed first, so a password of only spaces counts as empty. When not
     * skipping, the checks run in order: empty, then pattern, then equality. Each failure shows a
     * toast and stops the call. For example, "abc1" against "abc2" fails only at the last step, if
     * the pattern accepts it.
     */
    fun submitRegistration(activity: SignEmailPhonePwActivity, isSkip: Boolean) {
        var password = mViewBinding.editTextPwd.text.toString().trim()
        val password2 = mViewBinding.editTextPwd2.text.toString().trim()
        if (isSkip) {
            password = ""
        } else {
            if (password.isEmpty()) {
                ToastUtils.showToast(R.string.txt_please_input_new_password)
                return
            }
            if (!DimensionUtils.passwordPattern.matcher(password)
                    .matches()
            ) {
                ToastUtils.showToast(R.string.txt_password_requirement_hint)
                return
            }
            if (password != password2) {
                ToastUtils.showToast(R.string.txt_please_input_same_password)
                return
            }
        }
        // 0: 邮箱注册, 1: 手机注册
        when (accountType) {
            // An accountType other than 0 or 1 matches no branch, so no loading dialog appears and
            // nothing is sent.
            0 -> {
                // The loading dialog is shown before the request is made. The callback object is
                // built around this activity.
                activity.loadingDialog.show()
                viewModel.registerEmail(
                    mEmail,
                    mEmailCode,
                    mCountry,
                    password,
                    isSkip,
                    EmailSignUpCallback(
                        activity
                    )
                )
            }
            1 -> {
                activity.loadingDialog.show()
                viewModel.registerPhone(
                    mPhone, mPhoneArea, mPhoneCode, mCountry,
                    password, isSkip, PhoneSignUpCallback(
                        activity
                    )
                )
            }
        }
    }

    /**
     * Intent extra keys a caller must use to start this screen. EXTRA_COUNTRY is read by both
     * registration branches.
     */
    companion object {
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_EMAIL = "extra_email"
        const val EXTRA_EMAIL_CODE = "extra_email_code"
        const val EXTRA_COUNTRY = "extra_country"
        const val EXTRA_PHONE = "extra_phone"
        const val EXTRA_PHONE_AREA = "extra_phone_area"
        const val EXTRA_PHONE_CODE = "extra_phone_code"
    }
}
