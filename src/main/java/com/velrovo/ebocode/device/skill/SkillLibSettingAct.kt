/*
 * Screen for setting a skill task's start time, repeat days and push switch. initViews reads the
 * skill type and the edit and add flags from the intent, copies the start time into skillObject
 * (or uses the current time), fills the title and tip from the menu entry for that type, and wires
 * the hour and minute wheels, the switch and the buttons. Clicks go to
 * SkillLibSettingClickListener with kinds 0 to 3 for back, repeat, delete and save. The repeat
 * sheet and day rows are built lazily, and updateRepeatText redraws the repeat summary from
 * skillObject.dayArrays.
 */
package com.velrovo.ebocode.device.skill

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import adapter.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrovo.ebocode.databinding.DialogSecurityRepeatDaysBinding
import com.velrovo.ebocode.device.security.DayItem
import app.media2.CommonUtils
import com.velrovo.ebocode.acty.add.eboc.CheckedChangeHandler
import com.velrovo.ebocode.databinding.ActivitySkillLibSetBinding
import com.velrovo.ebocode.device.BaseDeviceActivity
import com.velrovo.ebocode.device.skill.viewModle.SkillLibSettingViewModel
import com.velrovo.ebocode.ktx.ActivityViewModelFactoryGetter
import com.velrovo.ebocode.ktx.ActivityViewModelStoreGetter
import com.zenlero.ebo.intl.R
import java.util.Calendar

class SkillLibSettingAct : BaseDeviceActivity<ActivitySkillLibSetBinding>() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Read from the intent in initViews; when false, the delete button is hidden.
     */
    var isEdit: Boolean = false
    var isAdd: Boolean = false

    // Shared with the skill list screen when it is still alive
    @JvmField
    val viewModelLazy: Lazy<SkillLibSettingViewModel> = SkillLibAct.instance?.get().let { activity ->
        ViewModelLazy(
            SkillLibSettingViewModel::class,
            ActivityViewModelStoreGetter(activity, this),
            ActivityViewModelFactoryGetter(activity, this)
        )
    }
    /**
     * The first read creates or fetches the view model through viewModelLazy; later reads return
     * that same instance.
     */
    val viewModel: SkillLibSettingViewModel
        get() = viewModelLazy.value

    /**
     * Defaults to 1 and is replaced in initViews by the "skillType" extra, which also falls back
     * to 1; it must be a key of the menu hash, or the !! lookups in initViews throw.
     */
    var skillType = 1

    /** The skill task being edited; its time is copied from the passed object in initViews. */
    val skillObject: SkillLibObject by lazy { SkillLibObject() }

    /** Repeat-day rows (DialogDismissDispatcher kind 2 copies them back into [skillObject]). */
    @JvmField
    val deleteLazy: Lazy<List<DayItem>> = lazy(RepeatDayOptionsProvider(this))
    /**
     * The first read builds the rows through RepeatDayOptionsProvider; later reads reuse that
     * list.
     */
    val dayItems: List<DayItem>
        get() = deleteLazy.value

    /**
     * Built on first use by RepeatDaysBindingFactory, which receives this activity.
     */
    val repeatDaysBinding: DialogSecurityRepeatDaysBinding by lazy(RepeatDaysBindingFactory(this))

    /** Repeat-days sheet (SkillLibSettingClickListener 1). */
    @JvmField
    val hourListLazy: Lazy<BottomSheetDialog> = lazy(RepeatDaysDialogFactory(this))

    /**
     * Given to setCheckedSilently as the listener for the push switch.
     */
    val backClickListener = CheckedChangeHandler(this, 7)

    /**
     * Hour labels "00" to "23"; the list index equals the hour, so setCurrentItem(7) shows "07".
     */
    private val hourItems: List<String> by lazy { (0..23).map { "%02d".format(it) } }
    /**
     * Minute labels "00" to "59", indexed the same way, so index equals the minute value.
     */
    private val minuteItems: List<String> by lazy { (0..59).map { "%02d".format(it) } }

    override fun createViewBinding(): ActivitySkillLibSetBinding = ActivitySkillLibSetBinding.inflate(layoutInflater)

    @SuppressLint("ClickableViewAccessibility", "SuspiciousIndentation",
        "UseCompatTextViewDrawableApis"
    )
    override fun initViews() {
        skillType = intent.getIntExtra("skillType", 1)
        isEdit = intent.getBooleanExtra("isEdit", false)
        isAdd = intent.getBooleanExtra("isAdd", false)
        // Without a passed object, a fresh one with the current hour and minute is used, so for a
        // new task the wheels open at the time the screen was opened.
        skillObject.copyTimeInfo(intent.getParcelableExtra<SkillLibObject>("skill_lib_object_key") ?: SkillLibObject().apply {
            val c = Calendar.getInstance()
            startHour = c.get(Calendar.HOUR_OF_DAY)
            startMinute = c.get(Calendar.MINUTE)
        })
        // Assigned after copyTimeInfo, so the subtype always ends up as the intent's skillType.
        skillObject.subtype = skillType
            val backIv = mViewBinding.backIv
            backIv.setOnClickListener(SkillLibSettingClickListener(backIv, this, 0))

            // The title and tip both come from the menu entry for skillType; a missing entry
            // throws NullPointerException here.
            mViewBinding.titleTv.text = getString(SkillLibObject.CREATOR.getMenuHash()[skillType]!!.titleRes)
            mViewBinding.tipClTvContent.text = getString(SkillLibObject.CREATOR.getMenuHash()[skillType]!!.tipRes)
            mViewBinding.startHourWheelView.apply { 
                setTypeface(Typeface.DEFAULT)
                setCyclic(true)
                // Cyclic, so scrolling past "23" wraps back to "00".
                setAdapter(MultiTypeAdapter(4, hourItems))
                setDividerColor(Color.TRANSPARENT)
                setGravity(Gravity.CENTER)
                setTextColorCenter(ResourcesCompat.getColor(resources, R.color.theme_black, this@SkillLibSettingAct.theme))
                setAlphaGradient(true)
                setTextSize(20f)
                setItemsVisibleCount(7)
                setIsOptions(true)
            }
            mViewBinding.startMinuteWheelView.apply{
                setTypeface(Typeface.DEFAULT)
                setCyclic(true)
                setAdapter(MultiTypeAdapter(4, minuteItems))
                setDividerColor(Color.TRANSPARENT)
                setTextColorCenter(ResourcesCompat.getColor(resources, R.color.theme_black, this@SkillLibSettingAct.theme))
                setAlphaGradient(true)
                setTextSize(20f)
                setIsOptions(true)
                setItemsVisibleCount(7)
            }

            // Runs after the adapters are set; the index is the stored hour or minute itself, e.g.
            // startMinute 45 selects "45".
            mViewBinding.startHourWheelView.setCurrentItem(skillObject.startHour)
            mViewBinding.startMinuteWheelView.setCurrentItem(skillObject.startMinute)
        // Shows the repeat summary for the copied day flags before any user input.
        updateRepeatText()

        mViewBinding.startHourWheelView.setOnItemSelectedListener { }

        mViewBinding.startMinuteWheelView.setOnItemSelectedListener { }

        val repeatCL = mViewBinding.repeatCL
        // Kind 1 opens the repeat-days sheet.
        repeatCL.setOnClickListener(SkillLibSettingClickListener(repeatCL, this, 1))

        // The switch starts checked only when push_switch equals 1; any other value leaves it
        // unchecked.
        CommonUtils.setCheckedSilently(mViewBinding.newsSwitchCompat, skillObject.push_switch == 1, backClickListener)

            // For a new task the delete button is removed from the layout; its click listener is
            // still attached below.
            if (!isEdit) {
                mViewBinding.deleteBt.visibility = View.GONE
            }
            val deleteBt = mViewBinding.deleteBt
            deleteBt.setOnClickListener(SkillLibSettingClickListener(deleteBt, this, 2))

            val saveIv = mViewBinding.saveIv
            saveIv.setOnClickListener(SkillLibSettingClickListener(saveIv, this, 3))
    }

    @SuppressLint("SetTextI18n")
    fun updateRepeatText() {
        val repeatTips = skillObject.dayArrays
        // Mixed flags list the chosen days; no true flag (an empty array included) falls to "never
        // repeat"; all true falls to "every day".
        if (repeatTips.any { it } && repeatTips.any { !it })
        {
            mViewBinding.repeatTipsTv.text = StringBuilder().apply {
                // Stays false until the first day is written, so the "、" separator goes only
                // between names, never before the first.
                var needSplit: Boolean = false
                // The index picks the short day name at the same position of
                // auto_mode_repeat_array_short, e.g. flags true,false,true,false,false,false,false
                // give name 0, then "、", then name 2.
                repeatTips.forEachIndexed { index, flag ->
                    if (flag) {
                        if (needSplit) {
                            append("、")
                        }
                        // The string array is looked up again for each true flag.
                        val searchRepeat = resources.getStringArray(R.array.auto_mode_repeat_array_short)
                        when (index) {
                            0 -> {
                                append(searchRepeat[0])
                            }
                            1 -> {
                                append(searchRepeat[1])
                            }
                            2 -> {
                                append(searchRepeat[2])
                            }
                            3 -> {
                                append(searchRepeat[3])
                            }
                            4 -> {
                                append(searchRepeat[4])
                            }
                            5 -> {
                                append(searchRepeat[5])
                            }
                            6 -> {
                                append(searchRepeat[6])
                            }
                            else -> return@forEachIndexed
                        }
                        // Set only after a name was appended; an index above 6 is skipped without
                        // setting it.
                        needSplit = true
                    }
                }
            }.toString()
        }else if (!repeatTips.any { it }) {
            // Reached when no flag is true, including an empty dayArrays.
            mViewBinding.repeatTipsTv.text = getString(R.string.txt_never_repeat)
        } else {
            // Reached only when every flag is true.
            mViewBinding.repeatTipsTv.text = getString(R.string.txt_every_day)
        }
    }
}
