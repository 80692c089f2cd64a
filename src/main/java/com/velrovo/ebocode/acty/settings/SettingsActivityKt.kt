/*
 * Builds the settings screen by giving each row and button a SettingsClickListener that carries
 * this activity and a numeric action code. It also fills in the cache size label during setup.
 * When the screen is destroyed, it reads the stored hardware-decoding flag and passes it to the
 * decoder, so decoding follows the stored choice once the user leaves.
 */
package com.velrovo.ebocode.acty.settings

import android.view.View
import androidx.activity.viewModels
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivitySettingBinding
import ebo.app.PushTokenStore
import util.DelayUtils
import videodecode.DecoderManager

class SettingsActivityKt :EboBaseActivity<ActivitySettingBinding>() {

    val viewModel by viewModels<SettingsViewModel>()

    companion object {
        @JvmField
        val defaultInt = 0
    }
    override fun onDestroy() {
        super.onDestroy()
        // A missing key reads as false, so software decoding is chosen unless the flag was stored
        // as true.
        val hardEnable = PushTokenStore.kv.getBoolean("use_hard_coding", false)
        DecoderManager.setHardwareDecoding(hardEnable)
    }
    override fun createViewBinding() =  ActivitySettingBinding.inflate(layoutInflater)
    override fun initViews() {
        // The third argument picks the action for the clicked view; the codes 0 to 7 are all
        // different here, so reusing one would send two views to the same action.
        mViewBinding.backIv.setOnClickListener(SettingsClickListener(mViewBinding.backIv, this, 0))
        mViewBinding.languageLayout.setOnClickListener(SettingsClickListener(mViewBinding.languageLayout, this, 2))
        mViewBinding.pwLayout.setOnClickListener(SettingsClickListener(mViewBinding.pwLayout, this, 3))
        mViewBinding.cancellationLayout.setOnClickListener(SettingsClickListener(mViewBinding.cancellationLayout, this, 1))
        mViewBinding.clearCacheLayout.setOnClickListener(SettingsClickListener(mViewBinding.clearCacheLayout, this, 4))
        mViewBinding.notificationsLayout.setOnClickListener(SettingsClickListener(mViewBinding.notificationsLayout, this, 6))
        mViewBinding.privacyPolicyLayout.setOnClickListener(SettingsClickListener(mViewBinding.privacyPolicyLayout, this, 7))
        mViewBinding.loginOutBt.setOnClickListener(SettingsClickListener(mViewBinding.loginOutBt, this, 5))
        mViewBinding.mSwitchCompat.visibility = View.GONE
        // The size is computed once during setup, on the calling thread.
        val fileSize = DelayUtils.getTotalCacheSize(this)
        mViewBinding.cacheTv.text = fileSize

    }

}
