/*
 * Runs the screen for resetting or changing a password through a phone or email verification code.
 * The title comes from the "isForget" extra. Two tabs share one input field, and the isChinaPhone
 * flag decides which tab is active. The get-code and confirm buttons hand off to
 * ChangeOrSettingPhoneClickListener with actions 1 and 4. Both text fields report to one shared
 * watcher. The companion's handleLoginError turns server result codes into wait-time dialogs or a
 * toast.
 */
package com.velrovo.ebocode.acty.settings

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.velrovo.ebocode.acty.add.Add2InputTextWatcher
import com.velrovo.ebocode.acty.collar.CollarCountDownTimer
import com.velrovo.ebocode.acty.personal.ResultObserver
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.other.country.CountryBean
import com.velrovo.ebocode.databinding.ActivityChangeOrSettingPhonePasswordBinding
import com.velrovo.ebocode.dialog.CommonTipsDialog
import com.velrovo.ebocode.login.LoginHelper
import com.velrovo.ebocode.login.viewModel.SignLoginViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.util2.JsonFieldUtils
import kotlin.math.ceil

class ChangeOrSettingPhonePasswordActivityKt :
    EboBaseActivity<ActivityChangeOrSettingPhonePasswordBinding>() {

    val signLoginViewModel: SignLoginViewModel by viewModels()

    var collarHelper: CollarCountDownTimer? = null
    /**
     * True means the phone tab is active and false means the email tab. Both tab clicks set it, so
     * after a click it no longer reflects the chosen country.
     */
    @JvmField
    var isChinaPhone: Boolean = false
    /**
     * Built on first access by DefaultCountrySupplier for this activity. initViews reads it first,
     * when it sets isChinaPhone.
     */
    val countryBean: CountryBean by lazy(DefaultCountrySupplier(this))

    /**
     * One instance watches both textPhone and textCode, so it sees changes to either field.
     */
    private val inputWatcher = Add2InputTextWatcher(this,3)

    override fun createViewBinding() =
        ActivityChangeOrSettingPhonePasswordBinding.inflate(layoutInflater)

    override fun initViews() {

        // When the extra is missing, the default is true, so the screen shows the forgot-password
        // title.
        val isForgot = intent.getBooleanExtra("isForget", true)

        if (isForgot) {
            mViewBinding.tvTitle.text = getString(R.string.txt_forgot_password)
        } else {
            mViewBinding.tvTitle.text = getString(R.string.txt_change_password)
        }

        mViewBinding.backIv.setOnClickListener {
            finish()
        }

        // 发送验证码: checks the account is registered, then captcha and code (action 1).
        mViewBinding.getCodeBt.setOnClickListener(ChangeOrSettingPhoneClickListener(mViewBinding.getCodeBt, this, 1))

        // The screen starts in phone mode only when the country's simple name equals "CN",
        // ignoring case. An empty name or any other name starts in email mode.
        isChinaPhone = !TextUtils.isEmpty(countryBean.getCountrySimpleName()) && countryBean.getCountrySimpleName().equals("CN", ignoreCase = true)

        mViewBinding.tvPhoneNum.setOnClickListener {
            isChinaPhone = true
            updateTabState(true)
        }

        mViewBinding.tvEmail.setOnClickListener {
            isChinaPhone = false
            updateTabState(true)
        }

        mViewBinding.textState.text = countryBean.getCountryName()
        mViewBinding.tvArea.text = "+" + countryBean.getCountryCode()

        // The observer is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        LoginHelper.currentUser
            .observe(this, ResultObserver(10, UserInfoHandler(this)))

        // Applies the styling for the initial mode and also empties the phone field.
        updateTabState(true)

        // Checks the code with the server, then opens the new-password step (action 4).
        mViewBinding.okBt.setOnClickListener(ChangeOrSettingPhoneClickListener(mViewBinding.okBt, this, 4))


        mViewBinding.textPhone.addTextChangedListener(inputWatcher)
        mViewBinding.textCode.addTextChangedListener(inputWatcher)
    }

    /**
     * Enlarges the active tab's label to 24dip and shrinks the other to 18dip, and swaps their
     * colours. It shows only the active tab's indicator image and sets the shared field's hint to
     * phone or email. Every call in this file passes true.
     */
    fun updateTabState(isClearContent: Boolean) {
        if (isClearContent) {
            // One field holds either a phone number or an email, so clearing it stops text from
            // one mode being kept in the other.
            mViewBinding.textPhone.setText("")
        }
        if (isChinaPhone) {
            mViewBinding.tvPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            mViewBinding.tvPhoneNum.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.phoneOrEmailColor2
                )
            )

            mViewBinding.tvEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            mViewBinding.tvEmail.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.phoneOrEmailColor
                )
            )

            mViewBinding.imgEmail.visibility = View.INVISIBLE
            mViewBinding.imgPhoneNum.visibility = View.VISIBLE
            mViewBinding.textPhone.setHint(getString(R.string.txt_enter_phone_number))

        } else {
            mViewBinding.tvPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            mViewBinding.tvPhoneNum.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.phoneOrEmailColor
                )
            )

            mViewBinding.tvEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            mViewBinding.tvEmail.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.phoneOrEmailColor2
                )
            )
            mViewBinding.imgEmail.visibility = View.VISIBLE
            mViewBinding.imgPhoneNum.visibility = View.INVISIBLE
            mViewBinding.textPhone.setHint(getString(R.string.txt_enter_email_address))
        }

    }

    companion object {
        // 验证码错误或账号锁定时弹出提示，其他错误码提示服务器错误
        @JvmStatic
        fun handleLoginError(activity: ChangeOrSettingPhonePasswordActivityKt, resCode: Int, json: JsonObject?) {
            // Codes 21092724 and 21092726 read "lock_time", while 21092725 and 21092727 read
            // "blocked_time_left". If that field is missing or not an integer, the value is 0 and
            // the dialog shows 1 minute.
            when (resCode) {
                21092724, 21092726 -> {
                    val messageStr =
                        activity.getString(R.string.txt_message_code_multiple_input_errors_tips)
                    // 验证码多次输入错误
                    val leftTime = JsonFieldUtils.asInteger(json?.get("lock_time")) ?: 0
                    val content = activity.formatWaitTime(leftTime, messageStr)

                    val dialog = CommonTipsDialog(activity)
                    dialog.setSubtitleText(activity.getString(R.string.txt_tips))
                    dialog.setContentText(content)
                    dialog.show()
                }

                21092725, 21092727 -> {
                    // 账号因多次验证码错误被锁定
                    val messageStr =
                        activity.getString(R.string.txt_account_locked_by_message_tips)
                    val leftTime = JsonFieldUtils.asInteger(json?.get("blocked_time_left")) ?: 0
                    val content = activity.formatWaitTime(leftTime, messageStr)

                    val dialog = CommonTipsDialog(activity)
                    dialog.setSubtitleText(activity.getString(R.string.txt_tips))
                    dialog.setContentText(content)
                    dialog.show()
                }

                else -> {
                    // Any other positive code shows the server-error toast, while zero or negative
                    // codes show nothing.
                    if (resCode > 0) {
                        ToastUtils.showMessage(activity.getString(R.string.txt_server_error))
                    }
                }
            }
        }

        const val DEFAULT_FLAG4 = 0
    }

    fun formatWaitTime(leftTime: Int, formatStr: String): String {
        // Converts seconds to whole minutes, rounding up. For example, 61 gives ceil(1.0167) = 2,
        // and 120 gives 2.
        var leftMinutesFormat = ceil(leftTime / 60.0).toInt()
        // A wait of 0 seconds would read as 0 minutes, so it is raised to 1.
        if (leftMinutesFormat == 0) {
            leftMinutesFormat = 1
        }
        // formatStr must hold one integer placeholder for the minute count. String.format uses the
        // default locale.
        return String.format(formatStr, leftMinutesFormat)
    }
}
