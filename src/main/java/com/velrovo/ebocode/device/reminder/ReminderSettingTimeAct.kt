/*
 * Screen for picking a start and an end time of day on four cyclic wheels. createViewBinding
 * inflates the layout, checks that each required child view exists and builds the binding;
 * initViews then reads four preset values from the intent, styles the wheels with two-digit label
 * lists and positions them. Wheel positions are item indexes, and because each label list starts
 * at 00, an index equals its hour or minute. The back button only finishes the screen, and the
 * save button gets a ReminderTimeClickListener built from the button, this activity and 1.
 */
package com.velrovo.ebocode.device.reminder

import adapter.MultiTypeAdapter
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.custom.view.SecurityWheelView
import com.velrovo.ebocode.databinding.ActivityReminderSetTimeBinding
import com.zenlero.ebo.intl.R
import java.util.Calendar

class ReminderSettingTimeAct : EboBaseActivity<ActivityReminderSetTimeBinding>() {

    /**
     * The preset range in 24-hour hours and minutes, taken from the intent; each is 0 when its
     * extra is missing, and all four being 0 is treated as an unset range.
     */
    private var startHour = 0
    private var startMinute = 0
    private var endHour = 0
    private var endMinute = 0

    override fun createViewBinding(): ActivityReminderSetTimeBinding {
        // Inflated with no parent; the root must be an EboThemeLayout, or the cast when the
        // binding is built fails.
        val view: View = layoutInflater.inflate(R.layout.activity_reminder_set_time, null, false)
        // Each required view is looked up in turn; the id of the first missing one is reported
        var id = R.id.backIv
        val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIv)
        if (backIv != null) {
            id = R.id.endHourWheelView
            val endHourWheelView = ViewBindings.findChildViewById<SecurityWheelView>(view, R.id.endHourWheelView)
            if (endHourWheelView != null) {
                id = R.id.endMinuteWheelView
                val endMinuteWheelView =
                    ViewBindings.findChildViewById<SecurityWheelView>(view, R.id.endMinuteWheelView)
                if (endMinuteWheelView != null) {
                    id = R.id.endTimeCL
                    // This container, endTimeTv, startTimeCL, startTimeTv and titleTv are only
                    // checked for presence; none of them is passed into the binding constructor.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.endTimeCL) != null) {
                        id = R.id.endTimeTv
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.endTimeTv) != null) {
                            id = R.id.saveIv
                            val saveIv = ViewBindings.findChildViewById<TextView>(view, R.id.saveIv)
                            if (saveIv != null) {
                                id = R.id.startHourWheelView
                                val startHourWheelView =
                                    ViewBindings.findChildViewById<SecurityWheelView>(view, R.id.startHourWheelView)
                                if (startHourWheelView != null) {
                                    id = R.id.startMinuteWheelView
                                    val startMinuteWheelView =
                                        ViewBindings.findChildViewById<SecurityWheelView>(view, R.id.startMinuteWheelView)
                                    if (startMinuteWheelView != null) {
                                        id = R.id.startTimeCL
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.startTimeCL)
                                            != null
                                        ) {
                                            id = R.id.startTimeTv
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.startTimeTv)
                                                != null
                                            ) {
                                                id = R.id.titleTv
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.titleTv)
                                                    != null
                                                ) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // binding keeps the root plus the back and save
                                                    // views and the four wheels.
                                                    return ActivityReminderSetTimeBinding(
                                                        view as EboThemeLayout,
                                                        backIv, endHourWheelView, endMinuteWheelView, saveIv,
                                                        startHourWheelView, startMinuteWheelView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id set just before the lookup that failed, so a missing saveIv leaves
        // id = R.id.saveIv and the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // A missing extra yields DEFAULT_TIME, so with no extras at all the current-time branch
        // below is taken.
        startHour = intent.getIntExtra("mStartHour", DEFAULT_TIME)
        startMinute = intent.getIntExtra("mStartMinute", DEFAULT_TIME)
        endHour = intent.getIntExtra("mEndHour", DEFAULT_TIME)
        endMinute = intent.getIntExtra("mEndMinute", DEFAULT_TIME)

        viewBinding.backIv.setOnClickListener {
            finish()
        }
        // Save returns the four wheel values (ReminderTimeClickListener).
        viewBinding.saveIv.setOnClickListener(ReminderTimeClickListener(viewBinding.saveIv, this, 1))
        // Both hour wheels get the same setup: cyclic scrolling, 7 visible items, transparent
        // dividers, centered text and the center item in theme black, with MultiTypeAdapter given
        // 3 and the 24 hour labels.
        viewBinding.startHourWheelView.run {
            setTypeface(Typeface.DEFAULT)
            setCyclic(true)
            setAdapter(MultiTypeAdapter(3, getHourItems()))
            setDividerColor(Color.TRANSPARENT)
            setGravity(Gravity.CENTER)
            setTextColorCenter(ResourcesCompat.getColor(resources, R.color.theme_black, theme))
            setAlphaGradient(true)
            setTextSize(20f)
            setItemsVisibleCount(7)
            setIsOptions(true)
        }
        // The minute wheels match the hour wheels except that setGravity is never called on them
        // and they hold the 60 minute labels.
        viewBinding.startMinuteWheelView.run {
            setTypeface(Typeface.DEFAULT)
            setCyclic(true)
            setAdapter(MultiTypeAdapter(3, getMinuteItems()))
            setDividerColor(Color.TRANSPARENT)
            setTextColorCenter(ResourcesCompat.getColor(resources, R.color.theme_black, theme))
            setAlphaGradient(true)
            setTextSize(20f)
            setIsOptions(true)
            setItemsVisibleCount(7)
        }

        viewBinding.endHourWheelView.run {
            setTypeface(Typeface.DEFAULT)
            setCyclic(true)
            setAdapter(MultiTypeAdapter(3, getHourItems()))
            setDividerColor(Color.TRANSPARENT)
            setGravity(Gravity.CENTER)
            setTextColorCenter(ResourcesCompat.getColor(resources, R.color.theme_black, theme))
            setAlphaGradient(true)
            setTextSize(20f)
            setItemsVisibleCount(7)
            setIsOptions(true)
        }
        viewBinding.endMinuteWheelView.run {
            setTypeface(Typeface.DEFAULT)
            setCyclic(true)
            setAdapter(MultiTypeAdapter(3, getMinuteItems()))
            setDividerColor(Color.TRANSPARENT)
            setTextColorCenter(ResourcesCompat.getColor(resources, R.color.theme_black, theme))
            setAlphaGradient(true)
            setTextSize(20f)
            setIsOptions(true)
            setItemsVisibleCount(7)
        }

        // Fall back to the current time only for an unset range (all four 0, as a new reminder passes)
        if (startHour == 0 && startMinute == 0 && endHour == 0 && endMinute == 0) {
            // Example: opened at 14:05 with no extras, all four wheels select index 14 and 5,
            // showing 14 and 05, so start and end begin equal.
            val calendar: Calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            viewBinding.startHourWheelView.setCurrentItem(hour)
            viewBinding.startMinuteWheelView.setCurrentItem(minute)
            viewBinding.endHourWheelView.setCurrentItem(hour)
            viewBinding.endMinuteWheelView.setCurrentItem(minute)

        } else {
            // Intent values are used directly as item indexes, e.g. startHour 9 selects label 09;
            // they are passed on unchecked, so their range is whatever the caller sent.
            viewBinding.startHourWheelView.setCurrentItem(startHour)
            viewBinding.startMinuteWheelView.setCurrentItem(startMinute)
            viewBinding.endHourWheelView.setCurrentItem(endHour)
            viewBinding.endMinuteWheelView.setCurrentItem(endMinute)
        }

    }

    /**
     * Built once on first use: 24 labels from 00 to 23, zero-padded below 10 so that a label's
     * index equals its hour (i = 7 gives 07).
     */
    private val hourLabels by lazy {

        mutableListOf<String>().apply {
            for (i in 0..23) {
                add(if (i < 10) "0$i" else "$i")
            }
        }
    }

    /**
     * Labels 00 to 59, with the same rule that the index equals the value as hourLabels.
     */
    private val minuteLabels by lazy {
        (0..59).map {
            // For example, 5 becomes 05 and 42 stays 42, giving 60 labels in index order.
            if (it < 10) "0$it" else "$it"
        }
    }

    /**
     * Each getter returns the same cached list on every call; the hour list is a MutableList
     * handed out as a read-only List.
     */
    fun getHourItems(): List<String> = hourLabels
    fun getMinuteItems(): List<String> = minuteLabels

    companion object {
        /**
         * The fallback for each missing time extra; 0 in all four also selects the current-time
         * default in initViews.
         */
        const val DEFAULT_TIME = 0
    }

}
