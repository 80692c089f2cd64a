/*
 * Shows the outcome of an account cancellation, then either restarts the app or closes. isSuccess,
 * resolved lazily by ResultFlagProvider, picks the image and texts in initViews and later picks
 * the path in restartOrFinish. initViews also starts countdown() while the screen is resumed and
 * keeps its Job, so restartOrFinish can cancel it first. The back key does nothing on this screen.
 */
package com.velrovo.ebocode.acty.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.adapter.listener.ActionClickListener2
import app.util.AppHelper
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityAccountLogoutResultBinding
import com.velrovo.ebocode.login.SplashActivity
import com.zenlero.ebo.intl.R
import kotlinx.coroutines.Job

@SuppressLint("SetTextI18n")
class AccountLogoutResultActivity : EboBaseActivity<ActivityAccountLogoutResultBinding>() {


    override fun createViewBinding(): ActivityAccountLogoutResultBinding {
        return ActivityAccountLogoutResultBinding.inflate(layoutInflater)
    }
    internal val isSuccess: Boolean by lazy(ResultFlagProvider(this))

    private var resumeJob: Job? = null

    override fun initViews() {

        if (isSuccess) {//成功
            this.viewBinding.mResultIv.setImageResource(R.drawable.add_state_success)
            //注销成功
            this.viewBinding.mTitleTv.text = getString(R.string.txt_cancellation_successful)
            //对不起，您的账号已经被注销。
            this.viewBinding.resultTv.text = getString(R.string.txt_cancellation_successful_msg)
            this.viewBinding.failedMsgTv.visibility = View.GONE

        } else {//失败
            this.viewBinding.mResultIv.setImageResource(R.drawable.add_state_failed)
            //注销失败
            this.viewBinding.mTitleTv.text = getString(R.string.txt_cancellation_failed)

            val mssage = SpannableStringBuilder()

            //注销失败，账户绑定了相关产品或功能，需要先解绑定才能注销
            val errorTxt = getString(R.string.txt_account_delete_msg4)
            // The leading asterisk is coloured red and the rest theme_black. For a 10-character
            // errorTxt the text is 11 long, red over 0..1 and black over 1..11.
            mssage.append("*$errorTxt")
            val foregroundColorSpan1 = ForegroundColorSpan(Color.RED)
            val foregroundColorSpan2 =
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_black))
            mssage.setSpan(foregroundColorSpan1, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mssage.setSpan(
                foregroundColorSpan2,
                1,
                mssage.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.viewBinding.resultTv.text = mssage

        }


        this.viewBinding.loginOutBt.setOnClickListener(ActionClickListener2(15, this.viewBinding.loginOutBt, this))
        // launchWhenResumed runs countdown() only while the activity is at least resumed. The Job
        // is kept so restartOrFinish can cancel it.
        this.resumeJob = this.lifecycleScope.launchWhenResumed { countdown() }

    }


    /**
     * Overridden without calling super, so the system back key neither finishes this screen nor
     * navigates away from it.
     */
    override fun onBackPressed() {
        //禁用返回键
    }



    companion object {


        /**
         * JvmStatic lets Java callers invoke this as a static method on
         * AccountLogoutResultActivity.
         */
        @JvmStatic
        fun restartOrFinish(act: AccountLogoutResultActivity) {
            // The countdown is cancelled first so it does not keep running once the screen is left
            // by either path.
            act.resumeJob?.cancel(null)
            if (act.isSuccess) {
                //重启
                act.startActivity(
                    Intent(
                        act,
                        SplashActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                AppHelper.getApplication().clearActivities(0)
            } else {
                act.finish()
            }
        }
    }


}
