/*
 * Screen for setting a push time, either a preset of 0, 1, 3, 5 or 10 minutes from a radio group
 * or a custom number of minutes from a cyclic wheel. selectedPushTime, held in seconds, is the
 * shared state: the wheel writes it, and updateTimeSelection maps it back onto the checked button
 * and the wheel position. The back and save buttons share one click listener class and are told
 * apart by the codes 0 and 1. Device info and the view model's pushLive reach the screen through
 * observers registered after the loading dialog is shown.
 */
package com.velrovo.ebocode.device.security

import android.annotation.SuppressLint
import android.view.Gravity
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.core.content.res.ResourcesCompat
import com.velrovo.ebocode.databinding.ActivitySecurityPushBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.security.viewModel.SecurityPushViewModel
import com.zenlero.ebo.intl.R
import adapter.MultiTypeAdapter

@SuppressLint("ClickableViewAccessibility")
class SecurityPushAct : BaseDeviceActivity<ActivitySecurityPushBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    val viewModel: SecurityPushViewModel by viewModels()

    val touchListener by lazy(PushTouchListenerFactory(this))
    @JvmField val timeValueMap  = arrayMapOf (//单位s
        R.id.pushTv0 to 0f, R.id.pushTv1 to 60f, R.id.pushTv2 to 180f,
            R.id.pushTv3 to 300f, R.id.pushTv4 to 600f,
            R.id.pushTv5 to -1f,//自定义时间，取滑动选择器的值
    )

    /**
     * Current choice in seconds; 0 until set by the wheel or by other code, which makes pushTv0
     * the initial selection.
     */
    @JvmField var selectedPushTime = 0f

    override fun createViewBinding(): ActivitySecurityPushBinding {
        return ActivitySecurityPushBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        mViewBinding.backIv.setOnClickListener(SecurityPushNotifyClickListener(mViewBinding.backIv, this, 0))
        mViewBinding.pushTv1.text = "1 " + getString(R.string.txt_unit_min_short)
        mViewBinding.pushTv2.text = "3 " + getString(R.string.txt_unit_min_short)
        mViewBinding.pushTv3.text = "5 " + getString(R.string.txt_unit_min_short)
        mViewBinding.pushTv4.text = "10 " + getString(R.string.txt_unit_min_short)
        mViewBinding.saveIv.setOnClickListener(SecurityPushNotifyClickListener(mViewBinding.saveIv, this, 1))

        // The check-change listener is attached only afterwards, so this first check does not
        // reach SecurityPushCheckListener.
        updateTimeSelection() // radioGroup

        mViewBinding.customTimeWheelView.setOnTouchListener(touchListener)
        mViewBinding.radioGroup.setOnCheckedChangeListener(SecurityPushCheckListener(this))
        // The custom interval is (wheel index + 1) minutes, in seconds.
        mViewBinding.customTimeWheelView.setOnItemSelectedListener { index -> selectedPushTime = (index + 1) * 60f }

        val wheelAdapter2 = MultiTypeAdapter(5, timeOptions)
        mViewBinding.customTimeWheelView.setCyclic(true)
        mViewBinding.customTimeWheelView.setAdapter(wheelAdapter2)
        mViewBinding.customTimeWheelView.setDividerColor(ResourcesCompat.getColor(mViewBinding.customTimeWheelView.resources, R.color.theme_blue, theme)) //分割线的颜色
        mViewBinding.customTimeWheelView.setGravity(Gravity.CENTER)
        mViewBinding.customTimeWheelView.setTextColorCenter(ResourcesCompat.getColor(mViewBinding.customTimeWheelView.resources, R.color.theme_black, theme))
        mViewBinding.customTimeWheelView.setAlphaGradient(true)
        mViewBinding.customTimeWheelView.setTextSize(20f)
        mViewBinding.customTimeWheelView.setItemsVisibleCount(10) // visible items number
        mViewBinding.customTimeWheelView.setIsOptions(true)

        // The dialog goes up before the observers are registered, leaving it to the observer and
        // slider code to dismiss it once data arrives.
        loadingDialog.show()
        DeviceSettingsHelper.deviceInfoLiveData.observe(this, SecurityPushDeviceObserver(this ))
        val sliderHandler = SecurityPushSliderChangedHandler(this)
        // Null emissions are dropped, so the slider handler only ever receives a non-null value.
        viewModel.pushLive.observe(this) { if (it != null) sliderHandler(it) }
    }

    /**
     * Exact preset values check their radio button; any other value is treated as custom and
     * turned back into a wheel index, undoing the index-to-seconds mapping set in initViews.
     * Example: 120 s gives 120 / 60 - 1 = 1, the wheel's second entry, with pushTv5 checked. A
     * value of 60 matches the 1-minute preset first, so it never reaches the wheel branch.
     */
    fun updateTimeSelection() {
        when(selectedPushTime) {
            0f -> mViewBinding.radioGroup.check(R.id.pushTv0)
            60f -> mViewBinding.radioGroup.check(R.id.pushTv1)
            180f -> mViewBinding.radioGroup.check(R.id.pushTv2)
            300f -> mViewBinding.radioGroup.check(R.id.pushTv3)
            600f -> mViewBinding.radioGroup.check(R.id.pushTv4)
            -1f -> mViewBinding.radioGroup.check(R.id.pushTv5)
                 else -> {
                    val select = (selectedPushTime / 60).toInt() - 1
                    mViewBinding.customTimeWheelView.setCurrentItem(select)
                    mViewBinding.radioGroup.check(R.id.pushTv5)
            }
        }
        // The wheel is drawn fully opaque only while the custom button is checked and dimmed to
        // half otherwise.
        if (mViewBinding.radioGroup.checkedRadioButtonId == R.id.pushTv5) {
            mViewBinding.customTimeWheelView.setAlpha(1.0f)
        } else {
            mViewBinding.customTimeWheelView.setAlpha(0.5f)
        }
    }

    /**
     * Created lazily by PushMinuteUnitProvider on first access.
     */
    val unitLabel by lazy(PushMinuteUnitProvider(this))

    /**
     * Lazily built by MinuteLabelListFactory; first read when the wheel adapter is created in
     * initViews.
     */
    val timeOptions by lazy(MinuteLabelListFactory(this))
}
