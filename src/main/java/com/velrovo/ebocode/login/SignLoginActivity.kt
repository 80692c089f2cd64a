/*
 * Runs a combined sign-up and login screen that switches between sign-up (mode 0) and login (mode
 * 1), phone or e-mail accounts, and password or code login, and redraws the form after each switch
 * through updateLayoutForMode. initViews has to run first: it picks defaults from the region,
 * builds the agreement text and wires every listener. Text watchers pass 0/1 fill flags to
 * updateEnterButton, which only swaps the confirm image, while the confirm handler repeats the
 * checks before it calls the view model's register or login. Those calls report a JSON object plus
 * an int code, where 0 is success and any other code goes to handleLoginError.
 */
package com.velrovo.ebocode.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.other.country.CountryBean
import com.velrovo.ebocode.databinding.ActivitySignLoginBinding
import com.velrovo.ebocode.dialog.CommonTipsDialog
import com.velrovo.ebocode.login.viewModel.SignLoginViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import app.media2.CommonUtils
import com.velrovo.ebocode.acty.settings.ChangeOrSettingPhonePasswordActivityKt
import com.velrovo.ebocode.custom.other.states.PickActivity
import com.velrovo.ebocode.https.ServerApi
import app.util2.DimensionUtils
import ebo.app.LiveStates
import ebo.app.PushTokenStore
import app.util2.JsonFieldUtils
import app.util2.Logger2
import util.DelayUtils

class SignLoginActivity : EboBaseActivity<ActivitySignLoginBinding>() {
    /**
     * Created through the activity's ViewModel provider, so register, login and sendVerifyCode
     * report back to the same view model across configuration changes.
     */
    val viewModel: SignLoginViewModel by viewModels()
    @JvmField
    var mode: Int = -1 //0注册 1登录
    /**
     * Only matters as a phone-or-e-mail choice: it sets the hint and tab styling and picks which
     * empty-field message is shown, while openSetPassword decides by checking the account text
     * itself.
     */
    @JvmField
    var isPhoneMode: Boolean = true //true为手机号码，false为邮箱
    /**
     * Only read in login mode (mode 1). When true, the confirm check needs a password and login
     * gets the password with a null code; when false it is the reverse.
     */
    @JvmField
    var isPasswordLogin: Boolean = false
    /**
     * Built on first read, which is the isChinaRegion call in initViews. A picked country is
     * copied into this same object's fields in onActivityResult, because the property itself
     * cannot be reassigned.
     */
    val countryBean: CountryBean by lazy(DefaultCountryProvider(this))
    /**
     * Seconds left before the send-code button is enabled again. Only startCountdown sets it and
     * only countdownRunnable counts it down.
     */
    @JvmField var countdownSeconds = 0

    //输入状态

    var accountFilled = 0 //账号填充
    /**
     * Each fill flag is 0 for an empty field and 1 otherwise. The text watchers set them, and
     * updateEnterButton multiplies them.
     */
    var passwordFilled = 0 //密码填充
    var codeFilled = 0 //验证码填充

    /**
     * These helpers take the activity as an explicit parameter, so they read and write its fields
     * from outside an instance.
     */
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmStatic
        fun updateEnterButton(activity: SignLoginActivity, account: Int, password: Int, code: Int) {
            val INITIAL_VALUE = 0 // 保持初始值为0
            // 外部更新状态
            activity.accountFilled = account
            activity.passwordFilled = password
            activity.codeFilled = code

            Logger2.i(account, activity.passwordFilled, activity.codeFilled)

            // Password login needs account and password; sign-up and code login need account and
            // code. A product of 0 means at least one flag is 0. For example, account=1 and code=0
            // gives 0, which shows the disabled image. Only the image changes: the button stays
            // clickable and its click handler runs its own checks.
            if (activity.mode == 1 && activity.isPasswordLogin) {
                if (activity.accountFilled * activity.passwordFilled == INITIAL_VALUE) {
                    activity.mViewBinding.btnConfirm.setImageResource(R.drawable.login_no_enter_bt)//不可登陆
                } else {
                    activity.mViewBinding.btnConfirm.setImageResource(R.drawable.login_enter_bt)//可登陆
                }
            } else {
                if (activity.accountFilled * activity.codeFilled == INITIAL_VALUE) {
                    activity.mViewBinding.btnConfirm.setImageResource(R.drawable.login_no_enter_bt)//不可登陆
                } else {
                    activity.mViewBinding.btnConfirm.setImageResource(R.drawable.login_enter_bt)//可登陆
                }
            }

        }

        //处理登陆错误弹框显示
        @JvmStatic
        fun handleLoginError(activity: SignLoginActivity, code: Int, result: JsonObject?) {
            // Two pairs of codes show a tips dialog with a minutes value filled into a string
            // template. Each pair reads a different seconds field from the result, and a missing
            // field counts as 0.
            when (code) {

                21092724, 21092726 -> {
                    val template = activity.getString(R.string.txt_message_code_multiple_input_errors_tips)
                    val seconds = JsonFieldUtils.getInt(result?.get("lock_time")) ?: 0
                    val message = activity.formatLockTime(seconds, template)
                    val dialog = CommonTipsDialog(activity)
                    dialog.setSubtitleText(activity.getString(R.string.txt_tips))
                    dialog.setContentText(message)
                    dialog.show()
                }
                21092725, 21092727 -> {
                    val template = activity.getString(R.string.txt_account_locked_by_message_tips)
                    val seconds = JsonFieldUtils.getInt(result?.get("blocked_time_left")) ?: 0
                    val message = activity.formatLockTime(seconds, template)
                    val dialog = CommonTipsDialog(activity)
                    dialog.setSubtitleText(activity.getString(R.string.txt_tips))
                    dialog.setContentText(message)
                    dialog.show()
                }
                else -> {
                    // Codes of 0 or below show nothing here, so a success code passed in by
                    // mistake stays silent.
                    if (code > 0) {
                        ToastUtils.error(activity.getString(R.string.txt_server_error))
                    }
                }

            }
        }
    }
    /**
     * Rounds seconds up to whole minutes and never shows less than 1. Examples: 90 → 1.5 → 2; 30 →
     * 1; 0 → 0, shown as 1. The template must hold exactly one integer placeholder.
     */
    private fun formatLockTime(seconds: Int, template: String): String {
        val seconds2Minute = Math.ceil(seconds.div(60.0)).toInt()
        return String.format(template, if (seconds2Minute == 0) 1 else seconds2Minute)
    }
    /**
     * Any mode other than 0 or 1, such as the initial -1, matches no branch and leaves the views
     * as they are.
     */
    fun updateLayoutForMode() {
        Logger2.i(mode, isPhoneMode, isPasswordLogin)
        when (mode) {
            0 -> {
                mViewBinding.textState.text = countryBean.countryName
                mViewBinding.tvLoginOrSignUp.text = getString(R.string.txt_sign_up)
                if (isPhoneMode) {
                    // Every redraw clears all three inputs, so switching mode, account type or
                    // login method throws away what was typed. The doAfterTextChanged watchers
                    // then reset the fill flags to 0.
                    mViewBinding.editPhoneOrEmail.setText(null)
                    mViewBinding.editTextPwd.setText(null)
                    mViewBinding.editCode.setText(null)
                    mViewBinding.editPhoneOrEmail.hint = getString(R.string.txt_enter_phone_number)
                    mViewBinding.signUpOrLoginTv.text = getString(R.string.txt_password_login)
                    mViewBinding.signUpOrLoginImg.setImageResource(R.drawable.login_pw_icon)
                    mViewBinding.switchLoginTv.text = getString(R.string.txt_verification_code_login)
                    mViewBinding.switchLoginImg.setImageResource(R.drawable.login_msg_code_icon)
                    mViewBinding.tvPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24F)
                    mViewBinding.tvPhoneNum.setTextColor(ContextCompat.getColor(this, R.color.phoneOrEmailColor2))
                    mViewBinding.tvEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
                    mViewBinding.tvEmail.setTextColor(ContextCompat.getColor(this, R.color.phoneOrEmailColor))
                    mViewBinding.imgEmail.visibility = View.INVISIBLE
                    mViewBinding.imgPhoneNum.visibility = View.VISIBLE
                } else {
                    mViewBinding.editPhoneOrEmail.setText(null)
                    mViewBinding.editTextPwd.setText(null)
                    mViewBinding.editCode.setText(null)
                    mViewBinding.editPhoneOrEmail.hint = getString(R.string.txt_enter_email_address)
                    mViewBinding.signUpOrLoginTv.text = getString(R.string.txt_password_login)
                    mViewBinding.signUpOrLoginImg.setImageResource(R.drawable.login_pw_icon)
                    mViewBinding.switchLoginTv.text = getString(R.string.txt_verification_code_login)
                    mViewBinding.switchLoginImg.setImageResource(R.drawable.login_msg_code_icon)
                    mViewBinding.tvPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
                    mViewBinding.tvPhoneNum.setTextColor(ContextCompat.getColor(this, R.color.phoneOrEmailColor))
                    mViewBinding.tvEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24F)
                    mViewBinding.tvEmail.setTextColor(ContextCompat.getColor(this, R.color.phoneOrEmailColor2))
                    mViewBinding.imgEmail.visibility = View.VISIBLE
                    mViewBinding.imgPhoneNum.visibility = View.INVISIBLE
                }
                // Sign-up always uses a code: the password card and forgot-password link are
                // hidden whatever isPasswordLogin holds, which matches the confirm handler's code
                // check outside login mode.
                mViewBinding.forgotConstraintLayout.visibility = View.INVISIBLE
                mViewBinding.loginPwCard.visibility = View.INVISIBLE
                mViewBinding.lverificationCodeCard.visibility = View.VISIBLE
                mViewBinding.textLeftHint.visibility = View.VISIBLE
                mViewBinding.textHint.visibility = View.VISIBLE
            }

            1 -> {
                // In login mode the switch row names the method you would switch to, so its text
                // and icon are the opposite of the card that is showing.
                mViewBinding.textState.text = countryBean.countryName.toString()

                mViewBinding.tvLoginOrSignUp.text = getString(R.string.txt_login)
                mViewBinding.signUpOrLoginTv.text = getString(R.string.txt_sign_up)
                mViewBinding.signUpOrLoginImg.setImageResource(R.drawable.login_register_icon)

                if (isPhoneMode) {
                    mViewBinding.editPhoneOrEmail.setText(null)
                    mViewBinding.editTextPwd.setText(null)
                    mViewBinding.editCode.setText(null)
                    mViewBinding.editPhoneOrEmail.hint = getString(R.string.txt_enter_phone_number)
                    mViewBinding.tvPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24F)
                    mViewBinding.tvPhoneNum.setTextColor(ContextCompat.getColor(this, R.color.phoneOrEmailColor2))
                    mViewBinding.tvEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
                    mViewBinding.tvEmail.setTextColor(ContextCompat.getColor(this, R.color.phoneOrEmailColor))

                    mViewBinding.imgEmail.visibility = View.INVISIBLE
                    mViewBinding.imgPhoneNum.visibility = View.VISIBLE
                } else {
                    mViewBinding.editPhoneOrEmail.setText(null)
                    mViewBinding.editTextPwd.setText(null)
                    mViewBinding.editCode.setText(null)
                    mViewBinding.editPhoneOrEmail.hint = getString(R.string.txt_enter_email_address)
                    mViewBinding.tvPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
                    mViewBinding.tvPhoneNum.setTextColor(ContextCompat.getColor(this, R.color.phoneOrEmailColor))
                    mViewBinding.tvEmail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24F)
                    mViewBinding.tvEmail.setTextColor(ContextCompat.getColor(this, R.color.phoneOrEmailColor2))

                    mViewBinding.imgEmail.visibility = View.VISIBLE
                    mViewBinding.imgPhoneNum.visibility = View.INVISIBLE
                }
                // Password login shows the password card and offers the switch to code login;
                // code login shows the code card, as the confirm checks expect.
                if (!isPasswordLogin) {
                    mViewBinding.loginPwCard.visibility = View.INVISIBLE
                    mViewBinding.lverificationCodeCard.visibility = View.VISIBLE
                    mViewBinding.forgotConstraintLayout.visibility = View.INVISIBLE
                    mViewBinding.switchLoginTv.text = getString(R.string.txt_password_login)
                    mViewBinding.switchLoginImg.setImageResource(R.drawable.login_pw_icon)
                } else {
                    mViewBinding.loginPwCard.visibility = View.VISIBLE
                    mViewBinding.lverificationCodeCard.visibility = View.INVISIBLE
                    mViewBinding.forgotConstraintLayout.visibility = View.VISIBLE
                    mViewBinding.switchLoginTv.text = getString(R.string.txt_verification_code_login)
                    mViewBinding.switchLoginImg.setImageResource(R.drawable.login_msg_code_icon)
                }
                // The left and lower hint texts appear only in sign-up; login removes them with
                // GONE, so they take up no space.
                mViewBinding.textLeftHint.visibility = View.GONE
                mViewBinding.textHint.visibility = View.GONE

            }
        }

    }

    // 启动倒计时

    fun startCountdown() {
        // Sixty seconds: the first post runs at once and drops the count to 59, then each later
        // run comes 1000 ms after the one before. When a run finds 0, the button is enabled again,
        // about 60 seconds after the code was sent.
        countdownSeconds = 60
        mViewBinding.btnSendCode.isEnabled = false // 禁用按钮
        // Posting on the button runs the countdown on the main thread through that view's handler.
        mViewBinding.btnSendCode.post(countdownRunnable)
    }

    // 每秒递减一次，结束后恢复按钮
    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            // The runnable posts itself again only while the count is above 0, so the chain ends
            // by itself once the count reaches zero.
            if (countdownSeconds > 0) {
                countdownSeconds--
                mViewBinding.btnSendCode.postDelayed(this, 1000)
            } else {
                mViewBinding.btnSendCode.isEnabled = true
            }
        }
    }

    /*
    * 判断是否中国区域
    * true 中国大陆
    * false 非中国大陆
    * */
    private fun isChinaRegion(): Boolean = !TextUtils.isEmpty(countryBean.countrySimpleName)
            && (countryBean.countrySimpleName).contains("CN")

    /**
     * Called from initViews and after a country is picked. It updates the region name and dial
     * prefix, tells ServerApi the region's short name, and makes the login-method switch visible.
     */
    private fun refreshCountry() {
        mViewBinding.textState.text = countryBean.countryName
        mViewBinding.tvArea.text = "+" + countryBean.countryCode
        ServerApi.selectRegion(this, countryBean.countrySimpleName)
        mViewBinding.switchLoginConstraintLayout.visibility = View.VISIBLE

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> {
                // Request 101 is the country picker started from layoutStates. A cancelled result,
                // or an OK result without the "country_bean" extra, changes nothing.
                if (resultCode == RESULT_OK && data != null) {
                    val send_cb = data.getParcelableExtra<CountryBean>("country_bean") ?: return
                    Logger2.log(
                        6,
                        tag,
                        "phoneSignUp:" + send_cb.countrySimpleName + " " + send_cb.countryName + " " + send_cb.countryCode + " "
                    )
                    countryBean.countryCode = send_cb.countryCode
                    countryBean.countryName = send_cb.countryName
                    countryBean.countrySimpleName = send_cb.countrySimpleName
                    // Kept as the chosen region, which the code requests and the next start read.
                    DelayUtils.putValue(this, DelayUtils.KEY_REGION, send_cb.countrySimpleName)
                    refreshCountry()
                }
            }

            // Requests 102 and 104 come from the set-password screens for e-mail and phone
            // sign-up. An OK result there closes this screen too.
            102, 104 -> {
                if (resultCode == RESULT_OK) {
                    finish()
                }
            }
        }
    }

    /**
     * Before the layout is built, the two LiveStates values are reset to -1, so observers do not
     * act on values left over from an earlier screen.
     */
    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        LiveStates.stateLive.postValue(-1)
        LiveStates.messageLive.postValue(-1)

        //如果语言切换进行语言切换
        if (!CommonUtils.isLocaleCurrent(applicationContext)) {
            CommonUtils.applyLocale(applicationContext)
        }
    }

    override fun createViewBinding(): ActivitySignLoginBinding = ActivitySignLoginBinding.inflate(layoutInflater)


    /**
     * Region defaults: a country short name containing "CN" starts on phone plus password login.
     * Any other name starts on e-mail plus code login.
     */
    override fun initViews() {
        //默认区域赋值
        if (isChinaRegion()) {
            //大陆区域  默认手机登陆 && 账号密码登陆
            isPasswordLogin = true
            isPhoneMode = true
        } else {
            isPhoneMode = false
            isPasswordLogin = false
        }
        //底部按钮
        mViewBinding.textByBottomIv.setOnClickListener {
            // Each tap flips the stored agreement flag, which starts as false when never saved,
            // and shows the matching checkbox image. The choice is saved right away in
            // PushTokenStore, so it persists beyond this screen.
            val agreed = !PushTokenStore.kv.getBoolean("is_login_agree_key", false)
            PushTokenStore.kv.putBoolean("is_login_agree_key", agreed)
            mViewBinding.textByBottomIv.setImageResource(if (agreed) R.drawable.login_agree_fg else R.drawable.login_agree_bg)
        }
        // This sets the same value as the region branch above, so after this line isPhoneMode
        // always equals isChinaRegion().
        isPhoneMode = isChinaRegion()
        mViewBinding.mNestedScrollView.setOnScrollChangeListener { _, _, mScrollY, _, _ ->
            mViewBinding.downView.visibility = if (mScrollY > 0) View.VISIBLE else View.INVISIBLE
        }
        // The scroll listener fires only on a scroll, so this check after layout sets the correct
        // starting visibility of downView, for example after the scroll position is restored.
        mViewBinding.downView.post {
            mViewBinding.downView.visibility = if (mViewBinding.mNestedScrollView.scrollY > 0) View.VISIBLE else View.INVISIBLE
        }
        mViewBinding.downView.setOnClickListener {
            mViewBinding.mNestedScrollView.scrollTo(0, 0)
        }

        // The agreement sentence is joined from four localized strings. Each link's start and end
        // are found by searching the joined text, so they follow the loaded translation. The first
        // link gets span type 0 and the second gets type 1.
        val agreementSpan1 = AgreementSpan(this, 0)
        val agreementSpan2 = AgreementSpan(this, 1)
        val spannableStringBuilder = SpannableStringBuilder()
        val tx = getString(R.string.txt_login_agree_to) + " " + getString(R.string.txt_privacy_policy) + " " + getString(R.string.txt_and) + " " + getString(R.string.txt_terms_of_use)
        spannableStringBuilder.append(tx)
        val start1 = tx.indexOf(getString(R.string.txt_privacy_policy))
        val end1 = start1 + getString(R.string.txt_privacy_policy).length
        val start2 = tx.indexOf(getString(R.string.txt_terms_of_use))
        val end2 = start2 + getString(R.string.txt_terms_of_use).length
        spannableStringBuilder.setSpan(agreementSpan1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(agreementSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Each span needs its own colour object. A span instance can only be attached at one place
        // in a Spannable, so one object could not colour both links.
        val bColor1 = ForegroundColorSpan(Color.parseColor("#50C8FF"))
        val bColor2 = ForegroundColorSpan(Color.parseColor("#50C8FF"))
        spannableStringBuilder.setSpan(bColor1, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(bColor2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Clicks reach the agreement spans only because LinkMovementMethod is set on the text
        // view.
        mViewBinding.textByBottomTv.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.textByBottomTv.text = spannableStringBuilder

        // If the "is_first_login_key" flag was never saved, the screen opens in login mode; only a
        // saved false opens sign-up.
        mode =
            if (PushTokenStore.kv.getBoolean("is_first_login_key", true)) 1 else 0
        updateLayoutForMode()

        //手机和邮箱切换
        mViewBinding.tvPhoneNum.setOnClickListener {
            // Tapping the tab that is already selected returns early, so the typed account is not
            // cleared by a redraw that changes nothing.
            if (isPhoneMode) return@setOnClickListener
            isPhoneMode = true
            updateLayoutForMode()
        }
        mViewBinding.tvEmail.setOnClickListener {
            if (!isPhoneMode) return@setOnClickListener
            isPhoneMode = false
            updateLayoutForMode()
        }
        //底部切换view
        mViewBinding.switchLoginOrSignUpConstraintLayout.setOnClickListener {

            // Switching between sign-up and login keeps isPasswordLogin, which is only used again
            // once the screen is back in login mode.
            mode = if (mode == 0) 1 else 0
            updateLayoutForMode()
        }
        mViewBinding.switchLoginConstraintLayout.setOnClickListener {
            isPasswordLogin = !isPasswordLogin
            updateLayoutForMode()
        }


        mViewBinding.layoutStates.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("country_bean", countryBean)
            onStartActivity(PickActivity::class.java, 101, bundle)
        }
        refreshCountry()


        //显示密码
        mViewBinding.btnPasswordShow.setOnClickListener {

            // Only the exact text-plus-password type counts as hidden. Any other input type falls
            // into the else branch and is set to hidden.
            if (mViewBinding.editTextPwd.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                mViewBinding.editTextPwd.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                mViewBinding.btnPasswordShow.setImageResource(R.drawable.password_show_icon)
            } else {
                mViewBinding.editTextPwd.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                mViewBinding.btnPasswordShow.setImageResource(R.drawable.password_no_show_icon)
            }
            // 设置后保持光标位置
            mViewBinding.editTextPwd.setSelection(mViewBinding.editTextPwd.text.length)
        }

        //确认按钮

        mViewBinding.btnConfirm.setOnClickListener {
            // All three fields are trimmed, so input that is only spaces counts as empty both here
            // and in the checks below.
            val account = mViewBinding.editPhoneOrEmail.text.toString().trim()
            val code = mViewBinding.editCode.text.toString().trim()
            val pw = mViewBinding.editTextPwd.text.toString().trim()


            if (TextUtils.isEmpty(account)) {
                ToastUtils.error(
                    if (isPhoneMode) getString (R.string.txt_please_enter_phone)
                    else getString(R.string.txt_please_enter_email)
                )
                return@setOnClickListener
            }

            // 根据登陆方式不一致采取不同的校验机制
            if (mode == 1 && isPasswordLogin) {
                //密码校验
                if (TextUtils.isEmpty(pw)) {
                    ToastUtils.error(getString(R.string.txt_please_enter_password))
                    return@setOnClickListener
                }
            } else {
                //验证码校验
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.error(getString(R.string.txt_please_enter_verification_code))
                    return@setOnClickListener
                }
            }

            // In sign-up, the register callback dismisses the loading dialog before it handles the
            // result.
            loadingDialog.show()
            if (mode == 0) {
                // An error code of 0 means the code was accepted and the password screen opens.
                // Any other code goes to handleLoginError.
                viewModel.register(countryBean, account, code, pw) { resultJson, errorCode ->
                    loadingDialog.dismiss()
                    if (errorCode == 0) openSetPassword(account, code, resultJson) else handleLoginError(this, errorCode, resultJson)
                }
            } else {
                // Only one credential is sent: the code for code login or the password for
                // password login, with null for the other.
                viewModel.login(
                    countryBean,
                    account,
                    if (isPasswordLogin) null else code,
                    if (isPasswordLogin) pw else null,
                    isPhoneMode
                ) { resultJson, errorCode ->
                    // Success opens the main screen and closes this one; a failure goes to
                    // handleLoginError.
                    LoginSuccessHandler(this).invoke(errorCode == 0, errorCode, resultJson)
                }
            }


        }
        //验证码
        mViewBinding.btnSendCode.setOnClickListener {
            // Sending a code needs only a non-empty account. On success the countdown starts; on
            // failure the code goes to handleLoginError.
            val account = mViewBinding.editPhoneOrEmail.text.toString().trim()
            if (TextUtils.isEmpty(account)) {
                ToastUtils.error(
                    if (isPhoneMode) getString (R.string.txt_please_enter_phone)
                    else getString(R.string.txt_please_enter_email)
                )
                return@setOnClickListener
            }
            viewModel.sendVerifyCode(this, countryBean, account, isPhoneMode) { resultJson, errorCode ->
                if (errorCode == 0) startCountdown() else handleLoginError(this, errorCode, resultJson)
            }
        }
        //忘记密码
        mViewBinding.forgotConstraintLayout.setOnClickListener {
            // Forgot-password passes the current country and whatever account text was typed,
            // untrimmed, with an empty string when there is none.
            val bundle = Bundle()
            bundle.putParcelable("country_bean", countryBean)
            bundle.putString("phoneOrEmail", mViewBinding.editPhoneOrEmail.text?.toString() ?: "")
            onStartActivity(ChangeOrSettingPhonePasswordActivityKt::class.java,bundle)
        }

        // 输入框填充状态
        mViewBinding.editPhoneOrEmail.doAfterTextChanged {
            // Each watcher updates only its own field's flag and passes the other two stored flags
            // through unchanged.
            updateEnterButton(this, if (it.isNullOrEmpty()) 0 else 1, passwordFilled, codeFilled)
        }
        mViewBinding.editCode.doAfterTextChanged {
            updateEnterButton(this, accountFilled, passwordFilled, if (it.isNullOrEmpty()) 0 else 1)
        }
        mViewBinding.editTextPwd.doAfterTextChanged {
            updateEnterButton(this, accountFilled, if (it.isNullOrEmpty()) 0 else 1, codeFilled)
        }
    }

    override fun interceptEvent(code: Int): Boolean = false

    /**
     * Sign-up after the code check: the password screen for the phone (request 104) or e-mail
     * (request 102) account.
     */
    private fun openSetPassword(account: String, code: String, resultJson: JsonObject?) {
        // The next screen is chosen by testing the account text with DimensionUtils.isPhoneNumber,
        // not by isPhoneMode. The phone path also gets the dial prefix built as "+" plus the
        // country code, and both paths pass the code that was just accepted.
        if (DimensionUtils.isPhoneNumber(account)) {
            PhoneCodeLoginCallback(this, account, "+" + countryBean.countryCode, code).invoke(true, 193100, resultJson)
        } else {
            EmailCodeLoginCallback(this, account, code).invoke(true, 193100, resultJson)
        }
    }

}
