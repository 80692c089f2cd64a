/*
 * Shows four cyclic wheels positioned from the slot that DisturbBeanProvider supplies through
 * cruiseTimeBean, and hands saving to DisturbTimeClickListener. Device info updates from
 * DeviceSettingsHelper go to DisturbDeviceListener for as long as this screen observes them. The
 * view model is attached before any listener is wired, and its reply callback is removed from
 * CameraChannel on destroy.
 */
package com.velrovo.ebocode.device.settings

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.activity.viewModels
import adapter.MultiTypeAdapter
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.camera.CameraChannel
import com.velrovo.ebocode.custom.view.SecurityWheelView
import com.velrovo.ebocode.databinding.ActivityDisturbSetBinding
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.security.CruiseTimeBean

/**
 * Edits the do-not-disturb period (EboSettingClickListener 6, extra "disturb_object_key",
 * request code 101). Saving sends the slot (DisturbTimeClickListener 1); the device's reply closes
 * the screen (SaveResultListener).
 */
class DisturbSetTimeAct : EboBaseActivity<ActivityDisturbSetBinding>() {

    companion object {
        /** Placeholder constant read by the click handler. */
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Held as a Lazy, so every .value returns the same activity-scoped instance, which
     * viewModels() creates on first access.
     */
    @JvmField
    val viewModel: Lazy<DisturbSetModel> = viewModels()

    val cruiseTimeBean: CruiseTimeBean by lazy(DisturbBeanProvider(this))

    override fun createViewBinding(): ActivityDisturbSetBinding = ActivityDisturbSetBinding.inflate(layoutInflater)

    override fun initViews() {
        viewModel.value.attach(this)
        val b = viewBinding
        b.backIv.setOnClickListener { finish() }
        b.saveTv.setOnClickListener(DisturbTimeClickListener(b.saveTv, this, 1))
        // The item index equals the value: index 7 is "07", so a slot starting at 7:30 selects
        // hours[7] and minutes[30] directly.
        val hours = (0..23).map { "%02d".format(it) }
        val minutes = (0..59).map { "%02d".format(it) }
        setupWheel(b.wheelStartHour, hours, cruiseTimeBean.startHour)
        setupWheel(b.wheelStartMinute, minutes, cruiseTimeBean.startMinute)
        setupWheel(b.wheelEndHour, hours, cruiseTimeBean.endHour)
        setupWheel(b.wheelEndMinute, minutes, cruiseTimeBean.endMinute)
        val deviceListener = DisturbDeviceListener(this)
        DeviceSettingsHelper.deviceInfoLiveData.observe(this) { deviceListener(it) }
    }

    /**
     * The wheel is cyclic, so scrolling past 23 or 59 wraps round to 00; current is used as an
     * index into items.
     */
    private fun setupWheel(wheel: SecurityWheelView, items: List<String>, current: Int) {
        wheel.setCyclic(true)
        wheel.setTypeface(Typeface.DEFAULT)
        wheel.adapter = MultiTypeAdapter(4, items)
        wheel.setDividerColor(Color.TRANSPARENT)
        wheel.setGravity(Gravity.CENTER)
        wheel.setTextSize(20f)
        wheel.setItemsVisibleCount(5)
        wheel.setIsOptions(false)
        wheel.setCurrentItem(current)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the view model's callback stops receiving device
        // messages once the screen is gone.
        CameraChannel.removeListener(viewModel.value.pendingSend)
        super.onDestroy()
    }
}
