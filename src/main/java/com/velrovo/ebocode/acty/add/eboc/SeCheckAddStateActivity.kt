/*
 * Shows the outcome of an add attempt, chosen by the currentState extra. States 0 and 2 show a
 * timeout failure with a retry button, state 3 a failure that needs a device reset, and state 5
 * success. The retry count comes in through the intent and rises on each timeout screen. On every
 * multiple of three it also opens the helper page. Success posts a toggle and, two seconds later,
 * a reset value that finishes this and the other add screens. Any other state leaves the layout as
 * inflated.
 */
package com.velrovo.ebocode.acty.add.eboc

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.velrovo.ebocode.acty.add.ObserverDispatcher
import com.velrovo.ebocode.acty.main.MainEvents
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityAddSe4Binding
import com.zenlero.ebo.intl.R

class SeCheckAddStateActivity : EboBaseActivity<ActivityAddSe4Binding>() {

    /**
     * Starts at 0 and is replaced in initViews by the retryCount extra.
     */
    var retryCount = defaultState

    companion object {
        private const val defaultState = 0
        const val INIT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A reset of zero or more, including the 1 this screen posts on success, finishes it.
        MainEvents.resetLiveData.observe(this, ObserverDispatcher(5) { value: Int? -> if ((value ?: -1) >= 0) finish() })
    }

    override fun createViewBinding(): ActivityAddSe4Binding {
        return ActivityAddSe4Binding.inflate(layoutInflater)
    }

    override fun initViews() {
        keepScreenBright()

        viewBinding.backIv.setOnClickListener(CheckAddStateClickListener(viewBinding.backIv, this, 0))
        viewBinding.rightTv.setOnClickListener(CheckAddStateClickListener(viewBinding.rightTv, this, 1))
        // A missing extra falls back to 0, which is shown as a timeout failure.
        val currentState = intent.getIntExtra("currentState", defaultState)
        retryCount = intent.getIntExtra("retryCount",0)
        when(currentState){
            0,2->{
                // Worked example: an incoming retryCount of 5 becomes 6, and 6 % 3 == 0, so the
                // helper page opens. An incoming count of 0 becomes 1 and does not open it.
                retryCount += 1
                viewBinding.btnConfirm.text = getString(R.string.txt_retry)
                viewBinding.text1.setText(R.string.txt_add_failed)
                viewBinding.text2.text = getString(R.string.txt_connection_timed_out)
                viewBinding.failedTipsIv2.isVisible = true
                viewBinding.successTipsIv.isVisible = false
                // Retry: back to the QR screen, which polls again.
                viewBinding.btnConfirm.setOnClickListener(CheckAddStateClickListener(viewBinding.btnConfirm, this, 0))
                viewBinding.rightTv.isVisible = true
                // Every third failed attempt opens the troubleshooting page
                if (retryCount % 3 == 0) {
                    // Opened on top of this result screen, which stays underneath.
                    startActivity(Intent(this, SeCheckHelperActivity::class.java))
                }
            }
            3->{
                viewBinding.btnConfirm.text = getString(R.string.txt_retry_adding_device)
                viewBinding.text1.setText(R.string.txt_add_failed)
                viewBinding.text2.text = getString(R.string.txt_device_need_reset_to_connect)
                viewBinding.failedTipsIv2.isVisible = true
                viewBinding.successTipsIv.isVisible = false
                viewBinding.btnConfirm.setOnClickListener(MultiTargetClickListener(0))
            }
            5->{
                viewBinding.btnConfirm.isVisible = false
                viewBinding.text1.setText(R.string.txt_add_success)
                viewBinding.text2.text = getString(R.string.txt_lets_play)
                viewBinding.failedTipsIv2.isVisible = false
                viewBinding.successTipsIv.isVisible = true
                // INVISIBLE hides the text but keeps its space in the layout, unlike the GONE that
                // isVisible = false sets elsewhere.
                viewBinding.rightTv.visibility = View.INVISIBLE
                MainEvents.postToggle(true)
                // After 2 s the whole add flow closes (every add screen finishes on this reset).
                viewBinding.successTipsIv.postDelayed({ MainEvents.resetLiveData.postValue(1) }, 2000L)
            }
        }
    }

}
