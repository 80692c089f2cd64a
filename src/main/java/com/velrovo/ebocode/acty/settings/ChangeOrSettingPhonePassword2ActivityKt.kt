/*
 * Hosts a screen with two password fields, a confirm button, a back button and two show-password
 * buttons. initViews wires the four buttons to PasswordClickListener and both fields to
 * PasswordTextWatcher and AsciiInputFilter, each instance told apart by an index. The reset
 * callbacks call handleErrorCode for codes they do not handle themselves. It turns lock codes into
 * a tips dialog showing minutes and any other positive code into a server-error toast.
 */
package com.velrovo.ebocode.acty.settings

import android.text.InputFilter

import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityChangeOrSettingPhonePassword2Binding
import com.velrovo.ebocode.dialog.CommonTipsDialog
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.util2.JsonFieldUtils
import kotlin.math.ceil

class ChangeOrSettingPhonePassword2ActivityKt : EboBaseActivity<ActivityChangeOrSettingPhonePassword2Binding>() {

    @JvmField
    var firstLength = 0
    @JvmField
    var secondLength = 0
    /**
     * Each value is read through its reader the first time it is accessed, then cached for the
     * activity's lifetime.
     */
    @JvmField
    val loginType: Lazy<Int> = lazy(TypeExtraReader(this))
    @JvmField
    val email: Lazy<String> = lazy(EmailExtraReader(this))
    @JvmField
    val emailCode: Lazy<String> = lazy(EmailCodeExtraReader(this))
    @JvmField
    val phone: Lazy<String> = lazy(PhoneExtraReader(this))
    @JvmField
    val phoneCode: Lazy<String> = lazy(PhoneCodeExtraReader(this))

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    override fun createViewBinding(): ActivityChangeOrSettingPhonePassword2Binding {
        return ActivityChangeOrSettingPhonePassword2Binding.inflate(layoutInflater, null, false)
    }

    /**
     * 初始化视图数据
     */
    override fun initViews() {
        mViewBinding.backIv.setOnClickListener(
            PasswordClickListener(
                mViewBinding.backIv,
                this,
                0
            )
        )
        mViewBinding.btnConfirm.setOnClickListener(
            PasswordClickListener(
                mViewBinding.btnConfirm,
                this,
                1
            )
        )
        mViewBinding.btnPasswordShow.setOnClickListener(
            PasswordClickListener(
                mViewBinding.btnPasswordShow,
                this,
                2
            )
        )
        mViewBinding.btnPasswordShow2.setOnClickListener(
            PasswordClickListener(
                mViewBinding.btnPasswordShow2,
                this,
                3
            )
        )

        mViewBinding.editTextPwd.addTextChangedListener(
            PasswordTextWatcher(
                this,
                0
            )
        )
        mViewBinding.editTextPwd2.addTextChangedListener(
            PasswordTextWatcher(
                this,
                1
            )
        )

        // Assigning filters replaces any already set, such as a LengthFilter from
        // android:maxLength in the layout.
        mViewBinding.editTextPwd.filters = arrayOf<InputFilter>(
            AsciiInputFilter(0)
        )
        mViewBinding.editTextPwd2.filters = arrayOf<InputFilter>(
            AsciiInputFilter(1)
        )
    }

    /**
     * 修改按钮颜色
     */
    fun updateEnterButton(firstLength: Int, secondLength: Int) {
        this.firstLength = firstLength
        this.secondLength = secondLength
        // For field lengths, the product is zero when either field is empty: lengths 5 and 0 give
        // 0 and the disabled image.
        if (firstLength * secondLength != 0) {
            mViewBinding.btnConfirm.setImageResource(R.drawable.login_enter_bt)
        } else {
            mViewBinding.btnConfirm.setImageResource(R.drawable.login_no_enter_bt)
        }
    }

    /**
     * 设置或修改密码进行错误码处理
     */
    fun handleErrorCode(code: Int, jsonObject: JsonObject) {
        when (code) {
            21092724, 21092726 -> {
                val tips = getString(R.string.txt_message_code_multiple_input_errors_tips)
                // A missing lock_time reads as 0 and is shown as one minute.
                val formatLockTime = formatLockTime(
                    JsonFieldUtils.toIntOrNull(jsonObject.get("lock_time")) ?: 0,
                    tips
                )
                CommonTipsDialog(this).apply {
                    setSubtitleText(getString(R.string.txt_tips))
                    setContentText(formatLockTime)
                }.show()
            }

            21092725, 21092727 -> {
                val tips = getString(R.string.txt_account_locked_by_message_tips)
                val formatLockTime = formatLockTime(
                    JsonFieldUtils.toIntOrNull(jsonObject.get("blocked_time_left")) ?: 0,
                    tips
                )
                CommonTipsDialog(this).apply {
                    setSubtitleText(getString(R.string.txt_tips))
                    setContentText(formatLockTime)
                }.show()
            }

            else -> {
                // Codes of zero or below, such as the -1 the callbacks use for a missing code,
                // show nothing.
                if (code > 0) {
                    ToastUtils.showMessage(getString(R.string.txt_server_error))
                }
            }
        }
    }

    // 秒数向上取整为分钟，最少显示1分钟
    private fun formatLockTime(code: Int, formatStr: String): String {
        // For example, 61 seconds gives 2 minutes, 120 gives 2, and 0 gives 0, which the next line
        // raises to 1.
        val lockTime = ceil(code / 60.0).toInt()
        // The tips strings get the minute count as their only format argument; String.format here
        // uses the default locale.
        return String.format(formatStr, if (lockTime == 0) 1 else lockTime)
    }

}
