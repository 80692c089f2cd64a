/*
 * Edits one custom electronic-pet task. initViews fills each row of the screen from the
 * ElectronicCustomTimeBean and gives every row a CustomSettingsClickListener carrying a numeric
 * code. The bottom-sheet dialogs, sheet bindings and option-name lists are built lazily and
 * exposed as public fields for the listener and factory classes to use. The bean stores option
 * choices as indexes into the name lists, and repeat days as a list of flags that getRepeatText
 * turns into a label. setInteractiveMode keeps the mode field, the bean and the two selectable
 * text views in step.
 */
package com.velrovo.ebocode.device.epet

import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.acty.add.eboc.CheckedChangeHandler
import com.velrovo.ebocode.custom.view.EPetImageView
import com.velrovo.ebocode.databinding.ActivityElectronicPetCustomSetBinding
import com.velrovo.ebocode.databinding.DialogEPetModeBinding
import com.velrovo.ebocode.databinding.DialogStartTimeBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.epet.viewModel.ElectronicPetViewModel
import com.velrovo.ebocode.ktx.ActivityViewModelFactoryGetter
import com.velrovo.ebocode.ktx.ActivityViewModelStoreGetter
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBActivity
import com.tencent.mmkv.MMKV
import app.media2.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrovo.ebocode.databinding.DialogSecurityRepeatDaysBinding
import model.RepeatDayItem
import app.util2.CountryUtils
import coroutine.CoroutineLauncher
import java.util.Locale

class ElectronicPetCustomSettingsAct : BaseDeviceActivity<ActivityElectronicPetCustomSetBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
        const val REQUEST_CODE = 0
    }

    // Shares the view model of the task list screen when it is still alive
    @JvmField
    val viewModelLazy: Lazy<ElectronicPetViewModel> = run {
        // The task list activity is read through its weak reference only once, when this activity
        // is constructed. It is null if that reference was never set or has been cleared, and both
        // getters receive it together with this activity.
        val activity: FragmentActivity? = ElectronicPetTaskListAct.activityRef?.get()
        ViewModelLazy(
            ElectronicPetViewModel::class,
            ActivityViewModelStoreGetter(activity, this),
            ActivityViewModelFactoryGetter(activity, this)
        )
    }

    private val viewModel: ElectronicPetViewModel
        get() = viewModelLazy.value

    /** The task being edited (a new one when started without "CUSTOM_TIME_KEY"). */
    val timeBean: ElectronicCustomTimeBean by lazy(ElectronicPetCustomTimeProvider(this))

    /**
     * Returns the same lazily created bean as timeBean, so ElectronicPetCustomTimeProvider runs at
     * most once whichever property is read first.
     */
    val timeBeanLazy: ElectronicCustomTimeBean
        get() = timeBean

    /**
     * Starts at -1, so the first setInteractiveMode call with mode 0 or 1 is not cut short by the
     * equality check.
     */
    private var interactiveMode: Int = -1
    private val switchListener = CheckedChangeHandler(this, 1)

    /** Sheet bindings: start time, audio effect (modeBinding), skill, play time, repeat days. */
    val startTimeSheetViewBinding: DialogStartTimeBinding by lazy(StartTimeDialogBindingFactory(this))
    fun getStartTimeBinding(): DialogStartTimeBinding = startTimeSheetViewBinding
    val modeBinding: DialogEPetModeBinding by lazy(ElectronicPetModeBindingProvider(this))
    @JvmField
    val modeDialogBindingLazy: Lazy<DialogEPetModeBinding> = lazy(CustomModeBindingFactory(this))
    val playTimeBinding: DialogEPetModeBinding by lazy(EPetModeBindingFactory(this))
    val repeatSheetViewBinding: DialogSecurityRepeatDaysBinding by lazy(CustomRepeatDaysBindingFactory(this))

    /** The five picker sheets (CustomSettingsClickListener 3..7). */
    @JvmField
    val startTimeDialogLazy: Lazy<BottomSheetDialog> = lazy(CustomStartTimeSheetDialogFactory(this))
    @JvmField
    val repeatDayDialogLazy: Lazy<BottomSheetDialog> = lazy(CustomRepeatDaysSheetDialogFactory(this))
    @JvmField
    val playTimeDialogLazy: Lazy<BottomSheetDialog> = lazy(PlayTimeSheetFactory(this))
    @JvmField
    val audioEffectDialogLazy: Lazy<BottomSheetDialog> = lazy(ElectronicPetEffectDialog(this))
    @JvmField
    val modeDialogLazy: Lazy<BottomSheetDialog> = lazy(CustomModeSheetDialogFactory(this))

    /** Option names; the bean stores indexes into these lists. */
    @JvmField
    val skillNamesLazy: Lazy<List<String>> = lazy(CustomSkillTitleProvider(this))
    @JvmField
    val minuteUnitLazy: Lazy<String> = lazy(CustomMinuteUnitProvider(this))
    @JvmField
    val playTimeNamesLazy: Lazy<List<String>> = lazy(PlayTimesOptionsProvider(this))
    @JvmField
    val audioEffectNamesLazy: Lazy<List<String>> = lazy(ElectronicPetEffectNamesProvider(this))
    val skillNames: List<String>
        get() = skillNamesLazy.value

    /** Start-time wheel labels: hours "00".."23" and minutes "00".."59". */
    val repeatNames: List<String> by lazy { (0..23).map { "%02d".format(it) } }
    val minuteNames: List<String> by lazy { (0..59).map { "%02d".format(it) } }

    /** Repeat-day rows built from the bean's day flags. */
    @JvmField
    val dayArraysLazy: Lazy<List<RepeatDayItem>> = lazy(ElectronicPetRepeatDaysProvider(this))
    val repeatDays: List<RepeatDayItem>
        get() = dayArraysLazy.value

    override fun createViewBinding(): ActivityElectronicPetCustomSetBinding {
        val view = layoutInflater.inflate(R.layout.activity_electronic_pet_custom_set, null, false)
        // id always holds the last ID tried. When a lookup returns null and the run block is left,
        // the exception below names exactly that view; for example, if mLaserSw is absent, id is
        // still R.id.mLaserSw.
        var id = R.id.audioEffectSetLayout
        // Every required child is looked up in turn; the first missing one leaves the block and is reported below
        run {
            val audioEffectSetLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.audioTipsTv
            val audioTipsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.backIv
            val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.interactiveFamilyTv
            val interactiveFamilyTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.interactivePetTv
            val interactivePetTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.laserSetLayout
            val laserSetLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.mLaserSw
            val mLaserSw = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@run
            id = R.id.modeSetLayout
            val modeSetLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.modeTipsTv
            val modeTipsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.petBgIv
            val petBgIv = ViewBindings.findChildViewById<EPetImageView>(view, id) ?: return@run
            id = R.id.repeatSetLayout
            val repeatSetLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.repeatTipsTv
            val repeatTipsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.saveIv
            val saveIv = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
            id = R.id.spaceView
            // spaceView must exist in the layout, but its result is discarded, so it is not passed
            // to the binding constructor.
            ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.startTimeLayout
            val startTimeLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.startTimeTipsTv
            val startTimeTipsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.timeSetLayout
            val timeSetLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: return@run
            id = R.id.timeTipsTv
            val timeTipsTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.titleTv
            // titleTv is likewise required by the layout but not kept in the viewBinding.
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.wakeUpSwitch
            val wakeUpSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id) ?: return@run
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return ActivityElectronicPetCustomSetBinding(
                view as ConstraintLayout,
                audioEffectSetLayout, audioTipsTv, backIv, interactiveFamilyTv, interactivePetTv,
                laserSetLayout, mLaserSw, modeSetLayout, modeTipsTv, petBgIv,
                repeatSetLayout, repeatTipsTv, saveIv, startTimeLayout, startTimeTipsTv,
                timeSetLayout, timeTipsTv, wakeUpSwitch
            )
        }
        // Reached only when a lookup failed. getResourceName turns the failing ID into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun finish() {
        // The transition is set after super.finish so it applies to this activity's closing.
        super.finish()
        overridePendingTransition(R.anim.translate_out_null, R.anim.translate_right_exit)
    }

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        // Keeps the display awake for as long as this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun isNeedsStatusBarPadding() = false

    override fun initViews() {
        // When deviceHelper is null the locale check is skipped, and the laser row stays visible
        // in every region.
        viewModel.deviceHelper?.let {
            // The laser option is hidden when the device's country code matches Japan's.
            // DeviceStatus carries no country code here; the app region stands in for it.
            if (Locale.getDefault().country == Locale.JAPAN.country) {
                viewBinding.laserSetLayout.visibility = View.GONE
            }
        }
        // Picks the background from the pet type saved under "e_pet_type", which defaults to 1.
        // Any value other than 1, 2 or 3 leaves the image view's existing image unchanged.
        when (MMKV.defaultMMKV().decodeInt("e_pet_type", 1)) {
            1 -> {
                viewBinding.petBgIv.setImageResource(R.drawable.e_pet_event_bg1)
            }

            2 -> {
                viewBinding.petBgIv.setImageResource(R.drawable.e_pet_event_bg2)
            }

            3 -> {
                viewBinding.petBgIv.setImageResource(R.drawable.e_pet_event_bg3)
            }
        }
        // Each row gets a distinct code from 0 to 9. The codes do not follow view order:
        // modeSetLayout uses 7, timeSetLayout 5 and laserSetLayout 0.
        viewBinding.backIv.setOnClickListener(CustomSettingsClickListener(viewBinding.backIv, this, 1))
        viewBinding.saveIv.setOnClickListener(CustomSettingsClickListener(viewBinding.saveIv, this, 2))
        viewBinding.startTimeLayout.setOnClickListener(CustomSettingsClickListener(viewBinding.startTimeLayout, this, 3))
        viewBinding.repeatSetLayout.setOnClickListener(CustomSettingsClickListener(viewBinding.repeatSetLayout, this, 4))
        viewBinding.modeSetLayout.setOnClickListener(CustomSettingsClickListener(viewBinding.modeSetLayout, this, 7))
        viewBinding.timeSetLayout.setOnClickListener(CustomSettingsClickListener(viewBinding.timeSetLayout, this, 5))
        viewBinding.audioEffectSetLayout.setOnClickListener(CustomSettingsClickListener(viewBinding.audioEffectSetLayout, this, 6))
        viewBinding.interactiveFamilyTv.setOnClickListener(CustomSettingsClickListener(viewBinding.interactiveFamilyTv, this, 8))
        viewBinding.interactivePetTv.setOnClickListener(CustomSettingsClickListener(viewBinding.interactivePetTv, this, 9))
        viewBinding.laserSetLayout.setOnClickListener(CustomSettingsClickListener(viewBinding.laserSetLayout, this, 0))
        val timeBean = this.timeBean
        // Runs while interactiveMode is still -1, so a bean mode of 0 or 1 always updates the
        // selection here.
        setInteractiveMode(timeBean.interactive_mode)
        CommonUtils.setCheckedSilently(viewBinding.wakeUpSwitch, timeBean.enable, switchListener)
        // Zero-pads both parts; for example, hour 7 and minute 5 give "07:05".
        viewBinding.startTimeTipsTv.text = String.format("%02d:%02d", timeBean.startHour, timeBean.startMinute)
        // Each bean value is used directly as a list index, so a stored index at or beyond the
        // list size throws IndexOutOfBoundsException. For example, skill 2 shows skillNames[2].
        viewBinding.modeTipsTv.text = skillNamesLazy.value[timeBean.skill]
        viewBinding.timeTipsTv.text = playTimeNamesLazy.value[timeBean.play_time]
        viewBinding.audioTipsTv.text = audioEffectNamesLazy.value[timeBean.audio_effect]
        viewBinding.mLaserSw.isChecked = timeBean.laser_switch
        viewBinding.repeatTipsTv.text = getRepeatText(timeBean)
    }

    /**
     * Returns the never-repeat text when no flag is true, including for an empty list. Returns the
     * every-day text when all flags are true. Otherwise it returns the selected day names in index
     * order, joined by a separator.
     */
    fun getRepeatText(timeBean: ElectronicCustomTimeBean): String {
        val days = timeBean.dayArrays
        val isOpenAny = days.any { it }
        val isClosedAny = days.any { !it }
        val text = if (!isOpenAny) {
            getString(R.string.txt_never_repeat)
        } else if (!isClosedAny) {
            getString(R.string.txt_every_day)
        } else {
            val builder = StringBuilder()
            // isFirst becomes true once a day has been written, so the separator goes before every
            // day after the first one.
            var isFirst = false
            days.forEachIndexed { index, isOpen ->
                if (isOpen) {
                    if (isFirst) {
                        builder.append("\u3001")
                    }
                    // The array is read again for each selected day, and index i maps to entry i.
                    // For example, the flags true, false, true, false, false, false, false yield
                    // entry 0, the separator, then entry 2.
                    val resArray = resources.getStringArray(R.array.auto_mode_repeat_array)
                    when (index) {
                        0 -> builder.append(resArray[0])
                        1 -> builder.append(resArray[1])
                        2 -> builder.append(resArray[2])
                        3 -> builder.append(resArray[3])
                        4 -> builder.append(resArray[4])
                        5 -> builder.append(resArray[5])
                        6 -> builder.append(resArray[6])
                    }
                    // Flags past index 6 append nothing and do not set isFirst, so they add no
                    // separator.
                    if (index <= 6) {
                        isFirst = true
                    }
                }
            }
            builder.toString()
        }
        return text
    }

    /**
     * The mode is written to the bean as well as the field, so the bean carries the current
     * choice. Mode 0 selects the family text and mode 1 the pet text. Any other value is stored
     * but leaves both selection states as they were.
     */
    fun setInteractiveMode(mode: Int) {
        // Passing the current mode again returns at once and leaves the bean and views untouched.
        if (interactiveMode == mode) return
        interactiveMode = mode
        timeBean.interactive_mode = mode
        when (mode) {
            0 -> {
                viewBinding.interactiveFamilyTv.isSelected = true
                viewBinding.interactivePetTv.isSelected = false
            }

            1 -> {
                viewBinding.interactiveFamilyTv.isSelected = false
                viewBinding.interactivePetTv.isSelected = true
            }
        }
    }

}
