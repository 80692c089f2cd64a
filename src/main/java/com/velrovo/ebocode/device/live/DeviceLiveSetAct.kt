/*
 * Shows and saves the live-control settings: speed, collision prevention, image resolution,
 * joystick type and the helper-view switch. initData reads the stored resolution and joystick
 * type, and setupViews needs those values because joystickType indexes the view array. The save
 * button passes speed, collision state and resolution to LiveSetViewModel, writes joystickType to
 * AppPrefs, and returns RESULT_OK. In select mode the joystick group is shown and the chosen type
 * is put in the result.
 */
package com.velrovo.ebocode.device.live

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.activity.viewModels
import com.velrovo.ebocode.databinding.ActivityLiveSettingBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.live.viewModel.LiveSetViewModel
import com.zenlero.ebo.intl.R
import com.umeng.umzid.pro.AppPrefs
import com.umeng.umzid.pro.ClickThrottle
import com.umeng.umzid.pro.JoystickTypeListener
import com.umeng.umzid.pro.LiveSetEventObserver
import com.umeng.umzid.pro.LiveSetStatusObserver
import com.umeng.umzid.pro.ResolutionClickListener
import com.umeng.umzid.pro.SharedState
import com.umeng.umzid.pro.SharedStateObserver
import com.umeng.umzid.pro.getSpValue
import com.umeng.umzid.pro.setCheckedWithListener

class DeviceLiveSetAct : BaseDeviceActivity<ActivityLiveSettingBinding>() {

    /**
     * 多个视图
     */
    private val joystickTypeViews = arrayOfNulls<View>(4)
    /**
     * Stays -1 until initData runs. It should be 0 or 1 to match the two resolution views.
     */
    private var resolutionType = -1
    /**
     * Used directly as an index into joystickTypeViews, so it must be 0..3. The default of 2
     * selects joyTypeIv3.
     */
    private var joystickType = -1
    /**
     * Read from the "ebo_se_key" extra. It makes the joystick group visible, adds joystickType to
     * the result, and skips loading the collision switch from preferences.
     */
    private var isSelectMode = false
    private val viewModel by viewModels<LiveSetViewModel>()

    override fun initData() {
        super.initData()
        initStatusBar()
        resolutionType = AppPrefs.store.getInt("transmission_resolution_type", 0)
        joystickType = AppPrefs.store.getInt("joystick_type", 2)
    }

    override fun createViewBinding(): ActivityLiveSettingBinding {
       return ActivityLiveSettingBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        isSelectMode = intent.getBooleanExtra("ebo_se_key", false)

        mViewBinding.backIv.setOnClickListener {
            // ignore clicks that follow the previous one within 500 ms
            val now = System.currentTimeMillis()
            // ClickThrottle.lastClickTime is shared by back and save, so tapping save within 500
            // ms of back (or the reverse) is ignored.
            val isFastClick = now - ClickThrottle.lastClickTime < 500
            if (!isFastClick) {
                ClickThrottle.lastClickTime = now
                finish()
            }
        }
        mViewBinding.saveTv.setOnClickListener {
            val now = System.currentTimeMillis()
            val isFastClick = now - ClickThrottle.lastClickTime < 500
            if (!isFastClick) {
                ClickThrottle.lastClickTime = now
                val isOn = true == mViewBinding.preventSwitchCompat.isChecked
                // The raw progress (0..4) is saved, not the label value, which is progress × 25.
                val speed = mViewBinding.seekBarSpeed.progress
                viewModel.saveLiveSettings(speed, isOn, resolutionType)
                // Unlike the other settings, the joystick type is written here directly instead of
                // through the view model.
                AppPrefs.store.putInt("joystick_type", joystickType)
                val intent = Intent().apply {
                    // Outside select mode the result intent carries no extras.
                    if (isSelectMode) putExtra("joystickType", joystickType)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // With max 4 the label can show 0, 25, 50, 75 or 100.
        mViewBinding.seekBarSpeed.max = 4
        mViewBinding.seekBarSpeed.setOnSeekBarChangeListener(speedSeekListener)

        joystickTypeViews[0] = mViewBinding.joyTypeIv1
        joystickTypeViews[1] = mViewBinding.joyTypeIv2
        joystickTypeViews[2] = mViewBinding.joyTypeIv3
        joystickTypeViews[3] = mViewBinding.joyTypeIv4

        // type是从0开始的
        joystickTypeViews[joystickType]?.isSelected = true

        val size = joystickTypeViews.size
        for (i in 0 until size) {
            joystickTypeViews[i]?.setOnClickListener(
                JoystickTypeListener(
                    joystickTypeViews[i]!!, this, i
                )
            )
        }

        // resolution
        updateResolution(resolutionType)
        mViewBinding.imageResolutionTv1.setOnClickListener(ResolutionClickListener(0, mViewBinding.imageResolutionTv1, this))
        mViewBinding.imageResolutionTv2.setOnClickListener(ResolutionClickListener(1, mViewBinding.imageResolutionTv2, this))

        if (!isSelectMode) {
            // 预判开关
            val isOn = getSpValue(this, "ebo_collision_prevention", true) as Boolean
            mViewBinding.preventSwitchCompat.isChecked = isOn
            mViewBinding.preventOpenTv.text = getString(if (isOn) R.string.open else R.string.close)
        }
        mViewBinding.preventSwitchCompat.setOnCheckedChangeListener(preventSwitchListener)


        // Defaults to true when the key was never written.
        val isHelpView = AppPrefs.store.getBoolean("joystick_help_type", true)
        // 辅助视图
        mViewBinding.helpViewSwitchCompat.setCheckedWithListener(isHelpView, helpSwitchListener)

        if (isSelectMode) {
            mViewBinding.joystickGroup.visibility = View.VISIBLE
        }
        SharedState.stateLiveData.observe(this, SharedStateObserver(this))
        viewModel.eventData.observe(this, LiveSetEventObserver(this))
        viewModel.statusData.observe(this, LiveSetStatusObserver(this))
    }

    /**
     * Stores the type that save passes on and selects only the matching view. For example, 1
     * selects imageResolutionTv2; any value other than 0 or 1 selects neither.
     */
    fun updateResolution(resolutionType: Int) {
        this.resolutionType = resolutionType
        mViewBinding.imageResolutionTv1.isSelected = this.resolutionType == 0
        mViewBinding.imageResolutionTv2.isSelected = this.resolutionType == 1
    }

    private val speedSeekListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags update the label, so a change made in code leaves speedValueTv
            // unchanged; progress 3 from a drag shows "75".
            if (!fromUser){
                return
            }
            mViewBinding.speedValueTv.text = (progress * 25).toString()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {

        }
    }

    /**
     * Persists as soon as it is toggled, even if the screen is left with back instead of save.
     */
    private val helpSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        AppPrefs.store.putBoolean("joystick_help_type", isChecked)
    }

    /**
     * Only updates the label; the checked state is read when save is tapped.
     */
    private val preventSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        mViewBinding.preventOpenTv.text = getString(if (isChecked) R.string.open else R.string.close)
    }

    override val isSwipeEnabled = false

    override fun finish() {
        super.finish()
        // Back and save both end here, so both leave with the slide-down animation.
        overridePendingTransition(0, R.anim.translate_out_down)
    }
}
