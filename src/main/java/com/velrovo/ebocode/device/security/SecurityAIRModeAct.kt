/*
 * Shows four security mode rows and returns the one picked to the calling screen. The starting
 * mode comes from an extra; initViews reduces it to a single mode bit and updateModeSelection
 * marks that row. Row taps go to SecurityAirModeClickListener along with the row index. Pressing
 * back or the back icon returns airMode under "security_mode" with RESULT_OK, and a security type
 * of 1 hides the AI row.
 */
package com.velrovo.ebocode.device.security

import android.content.Intent
import app.adapter.listener.ActionClickListener2
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.custom.view.ShadowView
import com.velrovo.ebocode.databinding.ActivitySecurityModeSetBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.zenlero.ebo.intl.R

class SecurityAIRModeAct: BaseDeviceActivity<ActivitySecurityModeSetBinding>() {

    private val securityTypeExtra by lazy(SecurityTypeExtraGetter(this))
    /**
     * Holds the currently chosen mode, which is the value back returns.
     */
    private var airMode = 0
    private val currentAirMode by lazy(SecurityModeExtraGetter(this))

    override fun createViewBinding(): ActivitySecurityModeSetBinding =
        ActivitySecurityModeSetBinding.inflate(layoutInflater)

    /**
     * First re-enables and unselects every row, then disables the row matching mode and selects
     * its switch, so the current choice cannot be tapped again; a value matching no AIR_MODE
     * constant, such as 0, leaves every switch off.
     */
    fun updateModeSelection(mode: Int) {
        airMode = mode
        mViewBinding.constraintLayout0.isEnabled = true
        mViewBinding.constraintLayout1.isEnabled = true
        mViewBinding.constraintLayout2.isEnabled = true
        mViewBinding.constraintLayout3.isEnabled = true
        mViewBinding.switchCompat0.isSelected = false
        mViewBinding.switchCompat1.isSelected = false
        mViewBinding.switchCompat2.isSelected = false
        mViewBinding.switchCompat3.isSelected = false
        when (airMode) {
            CruiseTimeBean.AIR_MODE_RECODING -> {
                mViewBinding.constraintLayout0.isEnabled = false
                mViewBinding.switchCompat0.isSelected = true
            }
            CruiseTimeBean.AIR_MODE_AI -> {
                mViewBinding.constraintLayout1.isEnabled = false
                mViewBinding.switchCompat1.isSelected = true
            }
            CruiseTimeBean.AIR_MODE_PERSON -> {
                mViewBinding.constraintLayout2.isEnabled = false
                mViewBinding.switchCompat2.isSelected = true
            }
            CruiseTimeBean.AIR_MODE_PET -> {
                mViewBinding.constraintLayout3.isEnabled = false
                mViewBinding.switchCompat3.isSelected = true
            }
        }
    }

    /**
     * The result is set before super finishes the activity; the back icon comes here too
     * (ActionClickListener2 action 24).
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra("security_mode", airMode))
        super.onBackPressed()
    }

    override fun initViews() {
        airMode = currentAirMode
        mViewBinding.backIv.setOnClickListener(ActionClickListener2(24, mViewBinding.backIv, this))
        securityTypeExtra.let {
            if(it == 1) {
                // 隐藏AI选项
                mViewBinding.constraintLayout1.visibility = View.GONE
            }
        }
        // The listeners get row indices 0 to 3, not the AIR_MODE bit values.
        mViewBinding.constraintLayout0.setOnClickListener(SecurityAirModeClickListener(this, 0))
        mViewBinding.constraintLayout1.setOnClickListener(SecurityAirModeClickListener(this, 1))
        mViewBinding.constraintLayout2.setOnClickListener(SecurityAirModeClickListener(this, 2))
        mViewBinding.constraintLayout3.setOnClickListener(SecurityAirModeClickListener(this, 3))
        // These checks collapse a bitmask to one mode. Once a match assigns a single bit, the
        // later checks fail, so the lowest set bit wins; for example, 0b0110 first matches AI and
        // becomes 0b0010.
        if((airMode and CruiseTimeBean.AIR_MODE_RECODING) == CruiseTimeBean.AIR_MODE_RECODING) {
            airMode = CruiseTimeBean.AIR_MODE_RECODING
        }
        if((airMode and CruiseTimeBean.AIR_MODE_AI) == CruiseTimeBean.AIR_MODE_AI) {
            airMode = CruiseTimeBean.AIR_MODE_AI
        }
        if((airMode and CruiseTimeBean.AIR_MODE_PERSON) == CruiseTimeBean.AIR_MODE_PERSON) {
            airMode = CruiseTimeBean.AIR_MODE_PERSON
        }
        if((airMode and CruiseTimeBean.AIR_MODE_PET) == CruiseTimeBean.AIR_MODE_PET) {
            airMode = CruiseTimeBean.AIR_MODE_PET
        }
        updateModeSelection(airMode)
    }

    companion object {
        /**
         * 0 matches no AIR_MODE constant, so with this value no row is shown as selected.
         */
        const val DEFAULT_MODE = 0
    }
}
