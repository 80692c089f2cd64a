package com.velrovo.ebocode.acty.settings

import android.view.View
import androidx.activity.viewModels
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivitySettingBinding
import ebo.app.PushTokenStore
import utils.DelayUtils
import videodecode.DecoderManager

class SettingsActivityKt :EboBaseActivity<ActivitySettingBinding>() {

    val viewModel by viewModels<SettingsViewModel>()
    override fun onDestroy() {
        super.onDestroy()
        // The decoder setting is applied only when this screen closes, so a change made here takes
        // effect after leaving it.
        val hardEnable = PushTokenStore.Prefs.getBoolean("use_hard_coding", false)
        DecoderManager.setHardwareDecoding(hardEnable)
    }
    override fun createViewBinding() =  ActivitySettingBinding.inflate(layoutInflater)
    override fun initViews() {
        mViewBinding.backIv.setOnClickListener(ActionClickListener(mViewBinding.backIv, this, 0))
        mViewBinding.languageLayout.setOnClickListener(ActionClickListener(mViewBinding.languageLayout, this, 2))
        mViewBinding.pwLayout.setOnClickListener(ActionClickListener(mViewBinding.pwLayout, this, 3))
        mViewBinding.cancellationLayout.setOnClickListener(ActionClickListener(mViewBinding.cancellationLayout, this, 1))
        mViewBinding.clearCacheLayout.setOnClickListener(ActionClickListener(mViewBinding.clearCacheLayout, this, 4))
        mViewBinding.notificationsLayout.setOnClickListener(ActionClickListener(mViewBinding.notificationsLayout, this, 6))
        mViewBinding.privacyPolicyLayout.setOnClickListener(ActionClickListener(mViewBinding.privacyPolicyLayout, this, 7))
        mViewBinding.loginOutBt.setOnClickListener(ActionClickListener(mViewBinding.loginOutBt, this, 5))
        // The switch stays hidden whatever state it holds.
        mViewBinding.mSwitchCompat.visibility = View.GONE
        // Cache size is read once at setup, so the label does not refresh by itself after the
        // cache is cleared.
        val fileSize = DelayUtils.getTotalCacheSize(this)
        mViewBinding.cacheTv.text = fileSize

    }

}
