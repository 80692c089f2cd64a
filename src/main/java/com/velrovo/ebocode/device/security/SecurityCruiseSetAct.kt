package com.velrovo.ebocode.device.security

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import adapter.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrovo.ebocode.acty.add.eboc.CheckedChangeHandler
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.SecurityWheelView
import com.velrovo.ebocode.databinding.ActivitySecurityCruiseSetBinding
import com.velrovo.ebocode.databinding.DialogSecurityRepeatDaysBinding
import com.velrovo.ebocode.databinding.SecurityDaysDialogItemBinding
import com.velrovo.ebocode.device.DeviceSettingsHelper
import com.velrovo.ebocode.device.security.viewModel.SecurityViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter

/**
 * Edits one security slot (started from SecurityCruiseAct with "cruise_type_key": 0 new cruise,
 * 1 edit cruise, 2 new fixed point, 3 edit fixed point; "cruise_object_key" holds the slot being
 * edited and "fixed_area_str" the area text). Saving goes through SecurityCruiseSetClickListener
 * action 2 (overlap check, then TimedTaskSet); the device's reply closes the screen
 * (CruiseTimeResultHandler).
 */
class SecurityCruiseSetAct : EboBaseActivity<ActivitySecurityCruiseSetBinding>() {

    companion object {
        /** Placeholder constant read by the support classes. */
        const val DEFAULT_CRUISE_TYPE: Int = 0
    }

    val viewModel: SecurityViewModel by viewModels()

    /** Same view model; the Java handlers use getSecurityViewModel(). */
    val securityViewModel: SecurityViewModel
        get() = viewModel

    /** The slot being edited (a new one for the "new" modes). */
    @JvmField
    var cruiseTimeBean: CruiseTimeBean? = null

    val cruiseTime: CruiseTimeBean?
        get() = cruiseTimeBean

    @JvmField
    var cruiseType: Int = 0

    @JvmField
    var fixedAreaStr: String = ""

    /** 1 when a fixed-point slot is triggered by motion events, 0 when by time. */
    @JvmField
    var securityType: Int = 0

    /** True when the duration wheel offers hours; false for the 3-minute motion countdown. */
    @JvmField
    var intervalEnabled: Boolean = true

    @JvmField
    var durationMinutes: Int = 60

    /** Every slot of the device, for the overlap check. */
    @JvmField
    val allTimeList: ArrayList<CruiseTimeBean> = ArrayList()

    val cruiseTimes: ArrayList<CruiseTimeBean>
        get() = allTimeList

    private val hourUnit: String by lazy(HourUnitLabelProvider(this))

    fun hourUnitLabel(): String = hourUnit

    /** Minute unit shown with the countdown option. */
    val countdownText: Lazy<String> = lazy(UnitLabelProvider(this))

    private val hourOptions: List<String> by lazy(CruiseHourOptionsBuilder(this))
    private val countdownOptions: List<String> by lazy(CruiseCountdownOptionsBuilder(this))
    private val triggerOptions: List<String> by lazy(TriggerTypeLabelsProvider(this))

    val repeatDaysBinding: DialogSecurityRepeatDaysBinding by lazy(RepeatDaysBindingInflater(this))

    /** Repeat-day rows built from the slot's day flags. */
    @JvmField
    val dayItems: Lazy<List<DayItem>> = lazy(RepeatDayOptionsBuilder(this))

    /** Repeat-days sheet; its dismissal stores the days (DialogDismissDispatcher kind 1). */
    @JvmField
    val bottomSheet: Lazy<BottomSheetDialog> = lazy(RepeatDaysBottomSheetCreator(this))

    override fun createViewBinding(): ActivitySecurityCruiseSetBinding =
        ActivitySecurityCruiseSetBinding.inflate(layoutInflater)

    override fun initViews() {
        viewModel.attach(this)
        cruiseType = intent.getIntExtra("cruise_type_key", 0)
        fixedAreaStr = intent.getStringExtra("fixed_area_str") ?: getString(R.string.txt_detection_all_areas)
        val isFixedPoint = cruiseType >= 2
        cruiseTimeBean = intent.getParcelableExtra("cruise_object_key")
            ?: CruiseTimeBean().apply { type = if (isFixedPoint) 1 else 2 }
        val bean = cruiseTimeBean!!
        securityType = bean.securityType

        val b = mViewBinding
        b.titleTv.text = getString(if (isFixedPoint) R.string.txt_fixed_location_security else R.string.txt_cruise_security)
        b.backIv.setOnClickListener(SecurityCruiseSetClickListener(b.backIv, this, 0))
        b.repeatLayout.setOnClickListener(SecurityCruiseSetClickListener(b.repeatLayout, this, 1))
        b.saveTv.setOnClickListener(SecurityCruiseSetClickListener(b.saveTv, this, 2))
        b.areaLayout.setOnClickListener(SecurityCruiseSetClickListener(b.areaLayout, this, 3))
        b.areaLayout.visibility = if (isFixedPoint) View.VISIBLE else View.GONE
        b.areaTv.text = fixedAreaStr

        setupWheel(b.startHourWheel, (0..23).map { "%02d".format(it) })
        setupWheel(b.startMinuteWheel, (0..59).map { "%02d".format(it) })
        b.startHourWheel.setCurrentItem(bean.startHour)
        b.startMinuteWheel.setCurrentItem(bean.startMinute)

        // Fixed points choose between time- and motion-triggered; cruises are always timed.
        b.typeWheel.visibility = if (isFixedPoint) View.VISIBLE else View.GONE
        b.disableLayout.visibility = if (isFixedPoint && securityType == 1) View.VISIBLE else View.GONE
        setupWheel(b.typeWheel, triggerOptions)
        b.typeWheel.setCurrentItem(securityType)
        b.typeWheel.setOnItemSelectedListener { index -> applySecurityType(index) }
        setupWheel(b.durationWheel, hourOptions)
        applySecurityType(if (isFixedPoint) securityType else 0)
        b.durationWheel.setCurrentItem(durationIndex(CruiseTimeUtil.durationMinutes(bean)))

        b.disableSwitch.isChecked = bean.securityDisable == 1
        b.cruiseModeText.text = getCruiseText(b.disableSwitch.isChecked)
        b.disableSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this, 6))

        updateRepeatText()
        updateModeText()

        DeviceSettingsHelper.deviceInfoLiveData.observe(this) { CruiseSelectionHandler(this)(it) }
        val listUpdater = CruiseListUpdater(this)
        CruiseTimeUtil.cruiseLiveData.observe(this) { list ->
            @Suppress("UNCHECKED_CAST")
            listUpdater(list as? Collection<CruiseTimeBean>)
        }
        // The device answers a TimedTaskSet with the stored slot (negative id on failure).
        val resultHandler = CruiseTimeResultHandler(this)
        viewModel.cruiseLive.observe(this) { reply ->
            if (reply is CruiseTimeBean && loadingDialog.isShowing) resultHandler(reply)
        }
    }

    private fun setupWheel(wheel: SecurityWheelView, items: List<String>) {
        wheel.setCyclic(false)
        wheel.setTypeface(Typeface.DEFAULT)
        wheel.adapter = MultiTypeAdapter(4, items)
        wheel.setDividerColor(Color.TRANSPARENT)
        wheel.setGravity(Gravity.CENTER)
        wheel.setTextSize(20f)
        wheel.setItemsVisibleCount(5)
        wheel.setIsOptions(false)
    }

    /** Motion-triggered fixed points run a 3-minute countdown; everything else uses hours. */
    private fun applySecurityType(type: Int) {
        securityType = type
        val b = mViewBinding
        intervalEnabled = !(cruiseType >= 2 && type == 1)
        b.durationWheel.adapter = MultiTypeAdapter(4, if (intervalEnabled) hourOptions else countdownOptions)
        b.durationWheel.setCurrentItem(0)
        b.disableLayout.visibility = if (cruiseType >= 2 && type == 1) View.VISIBLE else View.GONE
    }

    private fun durationIndex(minutes: Int): Int = when (minutes) {
        120 -> 1
        240 -> 2
        480 -> 3
        720 -> 4
        1440 -> 5
        else -> 0
    }

    /** Label next to the "disable while away" switch. */
    fun getCruiseText(checked: Boolean): String =
        getString(if (checked) R.string.txt_enable else R.string.txt_off)

    /** Called when the repeat-days sheet closes: shows the chosen days. */
    fun saveCruiseSettings() {
        updateRepeatText()
    }

    private fun updateRepeatText() {
        val days = cruiseTimeBean?.dayArrays ?: BooleanArray(7)
        val names = resources.getStringArray(R.array.auto_mode_repeat_array)
        mViewBinding.repeatTv.text = when {
            days.none { it } -> getString(R.string.txt_never_repeat)
            days.all { it } -> getString(R.string.txt_every_day)
            else -> days.indices.filter { days[it] && it < names.size }.joinToString("、") { names[it] }
        }
    }

    private fun updateModeText() {
        val mode = cruiseTimeBean?.securityAIRMode ?: 0
        mViewBinding.modeTv.text = mode.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            103 -> {
                val all = data?.getBooleanExtra("rect_all_key", false) ?: false
                fixedAreaStr = getString(if (all) R.string.txt_detection_all_areas else R.string.txt_detection_part_areas)
                mViewBinding.areaTv.text = fixedAreaStr
            }
            104 -> {
                val mode = data?.getIntExtra("security_mode", -1) ?: -1
                if (mode >= 0) {
                    cruiseTimeBean?.securityAIRMode = mode
                    updateModeText()
                }
            }
        }
    }

    /** Repeat-day rows; a tap toggles the day. */
    class DaysAdapter(context: Context, val items: List<DayItem>) :
        BaseRecycleViewAdapter<SecurityDaysDialogItemBinding, DayItem>(context, items) {

        override fun createItemBinding(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewType: Int
        ): SecurityDaysDialogItemBinding = SecurityDaysDialogItemBinding.inflate(layoutInflater, parent)

        override fun bindItem(itemView: SecurityDaysDialogItemBinding, position: Int) {
            val item = items[position]
            itemView.contentTv.text = item.name
            itemView.imageView.visibility = if (item.checked) View.VISIBLE else View.INVISIBLE
            itemView.rootView.setOnClickListener {
                item.checked = !item.checked
                notifyItemChanged(position)
            }
        }
    }
}
