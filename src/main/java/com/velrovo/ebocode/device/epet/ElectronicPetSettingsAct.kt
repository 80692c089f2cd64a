package com.velrovo.ebocode.device.epet

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrovo.ebocode.acty.add.eboc.CheckedChangeHandler
import com.velrovo.ebocode.databinding.ActivityElectronicPetSetBinding
import com.velrovo.ebocode.databinding.DialogEPetModeBinding
import com.velrovo.ebocode.databinding.DialogPeriodTimeBinding
import com.velrovo.ebocode.databinding.DialogSecurityRepeatDaysBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.epet.viewModel.ElectronicPetViewModel
import com.velrovo.ebocode.ktx.ActivityViewModelFactoryGetter
import com.velrovo.ebocode.ktx.ActivityViewModelStoreGetter
import com.zenlero.ebo.intl.R
import model.RepeatDayItem

/**
 * Settings of the default e-pet task (timed task type 4): the active period, repeat days, the
 * skill, how long and how often the robot plays, who it plays with, and the active-interaction and
 * play-together switches. Saved to the robot by the shared [ElectronicPetViewModel].
 * Started from the task list ([TaskListClickListener]).
 */
class ElectronicPetSettingsAct : BaseDeviceActivity<ActivityElectronicPetSetBinding>() {

    companion object {
        const val REQUEST_CODE = 0
        const val DEFAULT_STATE = 0
    }

    /** Shares the view model of the task list screen while it is alive, like the custom task screen. */
    val viewModel: ElectronicPetViewModel by run {
        val activity: FragmentActivity? = ElectronicPetTaskListAct.activityRef?.get()
        ViewModelLazy(
            ElectronicPetViewModel::class,
            ActivityViewModelStoreGetter(activity, this),
            ActivityViewModelFactoryGetter(activity, this)
        )
    }

    /** -1 matches no mode, so the first [setInteractiveMode] call always applies. */
    private var interactiveMode = -1

    /** Keeps the task's enable flag in step with the wake-up switch. */
    val activityCallbackHelper = CheckedChangeHandler(this, 2)

    val unitLazy = lazy(SettingsMinuteUnitProvider(this))
    @JvmField val skillNamesLazy = lazy(ElectronicPetSettingsSkillsProvider(this))
    @JvmField val playTimeNamesLazy = lazy(ElectronicPetSettingsTimesProvider(this))
    @JvmField val playTimesNamesLazy = lazy(ElectronicPetSettingsCountOptions(this))
    val playTimesOptionsLazy get() = playTimesNamesLazy
    val playTimesLazy get() = playTimesNamesLazy
    val audioEffectNamesLazy = lazy(ElectronicPetEffectNamesProvider(this))
    val playTimeNames: List<String> get() = playTimeNamesLazy.value
    /** "00" to "23", so a wheel index is the hour. */
    val hourNames: List<String> by lazy { (0..23).map { String.format("%02d", it) } }

    /** "00" to "59", so a wheel index is the minute. */
    val minuteNames: List<String> by lazy { (0..59).map { String.format("%02d", it) } }

    @JvmField
    val dayArraysLazy = lazy(RepeatDayItemsProvider(this))
    val repeatDays: List<RepeatDayItem> get() = dayArraysLazy.value

    /** The skill wheel sheet's binding: shown by SkillModeDialogFactory, read by SettingsDismissListener 1. */
    @JvmField
    val modeDialogBindingLazy = lazy(SettingsModeBindingFactory(this))
    val modeBindingLazy get() = modeDialogBindingLazy
    private val playTimeBindingLazy = lazy(ModeBindingFactory(this))
    private val repeatDialogBindingLazy = lazy(ModeDialogBindingInflater(this))
    private val periodTimeBindingLazy = lazy(PeriodTimeBindingFactory(this))
    private val repeatDaysBindingLazy = lazy(RepeatDaysBindingFactory(this))

    /** The play-time wheel sheet's binding (getModeDialogBinding() from Java). */
    val modeDialogBinding: DialogEPetModeBinding get() = playTimeBindingLazy.value
    val periodSheetViewBinding: DialogPeriodTimeBinding get() = periodTimeBindingLazy.value
    val repeatSheetViewBinding: DialogSecurityRepeatDaysBinding get() = repeatDaysBindingLazy.value

    @JvmField
    val repeatDayDialogLazy = lazy(RepeatDaysSheetDialogFactory(this))

    @JvmField
    val periodTimeDialogLazy = lazy(PeriodSheetDialogFactory(this))

    @JvmField
    val playTimesDialogLazy = lazy(PlayTimesSheetFactory(this))

    @JvmField
    val modeDialogLazy = lazy(SkillModeDialogFactory(this))

    private val playTimeDialogLazy = lazy(PlayTimeSheetDialogFactory(this))

    val periodTimeDialog: BottomSheetDialog get() = periodTimeDialogLazy.value

    fun getPeriodTimeDialogBinding(): DialogPeriodTimeBinding = periodSheetViewBinding

    /** The play-times wheel sheet's binding. */
    fun getRepeatDialogBinding(): DialogEPetModeBinding = repeatDialogBindingLazy.value

    override fun createViewBinding(): ActivityElectronicPetSetBinding =
        ActivityElectronicPetSetBinding.inflate(layoutInflater)

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.translate_out_null, R.anim.translate_right_exit)
    }

    override fun initViews() {
        viewBinding.backIv.setOnClickListener(SettingsDialogClickListener(viewBinding.backIv, this, 0))
        viewBinding.saveIv.setOnClickListener(SettingsDialogClickListener(viewBinding.saveIv, this, 1))
        viewBinding.repeatDaysRow.setOnClickListener(SettingsDialogClickListener(viewBinding.repeatDaysRow, this, 2))
        viewBinding.periodTimeRow.setOnClickListener(SettingsDialogClickListener(viewBinding.periodTimeRow, this, 3))
        viewBinding.playTimesRow.setOnClickListener(SettingsDialogClickListener(viewBinding.playTimesRow, this, 4))
        viewBinding.skillRow.setOnClickListener(SettingsDialogClickListener(viewBinding.skillRow, this, 5))
        viewBinding.playTimeRow.setOnClickListener(PlayTimeRowClickListener(this))
        viewBinding.interactiveFamilyTv.setOnClickListener(SettingsToggleClickListener(this, 0))
        viewBinding.interactivePetTv.setOnClickListener(SettingsToggleClickListener(this, 1))
        val bean = viewModel.defaultTime
        viewBinding.periodTimeText.text = String.format(
            "%02d:%02d-%02d:%02d", bean.startHour, bean.startMinute, bean.endHour, bean.endMinute
        )
        viewBinding.playTimeText.text = playTimeNamesLazy.value[bean.play_time]
        SettingsUpdateHandler(this)(Pair(0, bean))
    }

    /** 0 plays with the family, 1 with pets; the two choices show as selected or not. */
    fun setInteractiveMode(mode: Int) {
        if (interactiveMode == mode) return
        interactiveMode = mode
        viewModel.defaultTime.interactive_mode = mode
        viewBinding.interactiveFamilyTv.isSelected = mode == 0
        viewBinding.interactivePetTv.isSelected = mode == 1
    }

    /**
     * The repeat days as text: never, every day, or the day names joined by "、".
     */
    fun formatRepeatDays(bean: ElectronicTimeBean): String {
        val days = bean.dayArrays
        if (days.none { it }) return getString(R.string.txt_never_repeat)
        if (days.all { it }) return getString(R.string.txt_every_day)
        val names = resources.getStringArray(R.array.auto_mode_repeat_array)
        return days.indices.filter { days[it] && it < names.size }.joinToString("\u3001") { names[it] }
    }

    /** Opens the play-time sheet. */
    class PlayTimeRowClickListener(private val activity: ElectronicPetSettingsAct) : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            if (com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) return
            activity.playTimeDialogLazy.value.show()
        }
    }
}
