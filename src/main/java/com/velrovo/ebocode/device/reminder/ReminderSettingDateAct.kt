/*
 * Shows year, month and day on three cyclic wheels. The wheels start from the incoming extras or,
 * where those are missing or out of range, from today. The day list is worked out from the
 * selected year and month. Selecting a year or month rebuilds it in place and pulls the day back
 * if it now lies past the month's end. Back and save go to a click listener with actions 0 and 1.
 */
package com.velrovo.ebocode.device.reminder

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import adapter.MultiTypeAdapter
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.SecurityWheelView
import com.velrovo.ebocode.databinding.ActivityReminderSetDateBinding
import java.util.Calendar

/**
 * Picks a date on three wheels (extras "year", "month", "day" in and out, request code 108). The
 * day wheel follows the month length (ReminderDateChangeListener).
 */
class ReminderSettingDateAct : EboBaseActivity<ActivityReminderSetDateBinding>() {

    companion object {
        /** Placeholder constant read by the click handler. */
        @JvmField
        var defaultValue: Int = 0
    }

    /** Years offered on either side of the current year. */
    val defaultDayIndex: Int = 5

    /**
     * The year strings come from ReminderSettingYearsProvider and are built on first use.
     */
    private val yearList: List<String> by lazy(ReminderSettingYearsProvider(this))

    fun getYearItems(): List<String> = yearList

    /**
     * Strings "1" to "12"; a wheel index is the month minus 1.
     */
    @JvmField
    val monthItems: Lazy<List<String>> = lazy { (1..12).map { it.toString() } }

    /** Days of the selected month; refilled in place by [updateDayItems]. */
    @JvmField
    val dayItems: ArrayList<String> = ArrayList()

    fun getBinding(): ActivityReminderSetDateBinding = viewBinding

    override fun createViewBinding(): ActivityReminderSetDateBinding = ActivityReminderSetDateBinding.inflate(layoutInflater)

    override fun initViews() {
        val now = Calendar.getInstance()
        // A missing or non-positive year or day, or a month outside 1..12, falls back to today's
        // value.
        val year = intent.getIntExtra("year", 0).takeIf { it > 0 } ?: now.get(Calendar.YEAR)
        val month = intent.getIntExtra("month", 0).takeIf { it in 1..12 } ?: (now.get(Calendar.MONTH) + 1)
        val day = intent.getIntExtra("day", 0).takeIf { it > 0 } ?: now.get(Calendar.DAY_OF_MONTH)
        val b = viewBinding
        b.backIv.setOnClickListener(ReminderDateClickListener(b.backIv, this, 0))
        b.saveIv.setOnClickListener(ReminderDateClickListener(b.saveIv, this, 1))
        setupWheel(b.yearWheelView, yearList)
        setupWheel(b.monthWheelView, monthItems.value)
        // A year not in the list gives indexOf -1, which is clamped to the first entry.
        b.yearWheelView.setCurrentItem(yearList.indexOf(year.toString()).coerceAtLeast(0))
        b.monthWheelView.setCurrentItem(month - 1)
        // The day list is filled for the chosen year and month before the day wheel gets it.
        updateDayItems()
        setupWheel(b.dayWheelView, dayItems)
        // A day past the month's end is clamped. With day 31 in a 30-day month, the index is 29.
        b.dayWheelView.setCurrentItem((day - 1).coerceIn(0, dayItems.size - 1))
        // Only year and month changes are listened to, because the day count depends on them
        // alone.
        val yearListener = ReminderDateChangeListener(this, 0)
        val monthListener = ReminderDateChangeListener(this, 1)
        b.yearWheelView.setOnItemSelectedListener { yearListener.accept(it) }
        b.monthWheelView.setOnItemSelectedListener { monthListener.accept(it) }
    }

    /**
     * Seven rows are visible, and the lists wrap around at both ends.
     */
    private fun setupWheel(wheel: SecurityWheelView, items: List<String>) {
        wheel.setTypeface(Typeface.DEFAULT)
        wheel.setCyclic(true)
        wheel.adapter = MultiTypeAdapter(3, items)
        wheel.setDividerColor(Color.TRANSPARENT)
        wheel.setGravity(Gravity.CENTER)
        wheel.setAlphaGradient(true)
        wheel.setTextSize(20f)
        wheel.setItemsVisibleCount(7)
        wheel.setIsOptions(true)
    }

    /** Rebuilds the day list for the selected year and month (28..31 days). */
    fun updateDayItems() {
        val b = viewBinding
        // An unreadable year falls back to the current one.
        val year = yearList.getOrNull(b.yearWheelView.getCurrentItem())?.toIntOrNull() ?: Calendar.getInstance().get(Calendar.YEAR)
        // The 0-based wheel index matches Calendar.MONTH directly.
        val month = b.monthWheelView.getCurrentItem()
        val cal = Calendar.getInstance().apply {
            // clear() drops today's day of month. Otherwise a day such as 31 set on a 30-day month
            // would roll over into the next month before the maximum is read.
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
        }
        // February gives 28, or 29 in a leap year; the other months give 30 or 31.
        val count = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayItems.clear()
        for (d in 1..count) dayItems.add(d.toString())
        // With day 31 selected (index 30) and a 30-day month chosen, the selection moves to index
        // 29.
        if (b.dayWheelView.getCurrentItem() >= count) b.dayWheelView.setCurrentItem(count - 1)
        // Redraws the wheel so it shows the refilled list.
        b.dayWheelView.invalidate()
    }
}
