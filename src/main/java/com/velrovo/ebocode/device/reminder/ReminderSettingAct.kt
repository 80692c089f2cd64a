/*
 * Loads a reminder by index from the shared view model and splits its start and end epoch seconds
 * into year, month, day and two hour:minute pairs. It then shows them as a date line and a time
 * range. The date and time pickers' results overwrite those fields and refresh the same two lines.
 * Buttons and text fields get listener and filter objects tagged with small action numbers. An
 * index that finds no reminder switches the screen to new-reminder mode with the delete button
 * hidden.
 */
package com.velrovo.ebocode.device.reminder

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityReminderSetBinding
import com.velrovo.ebocode.device.reminder.viewModle.ReminderViewModel
import java.util.Calendar

/**
 * Adds (extra "editIndex" = -1) or edits (index into the list) a family-memo reminder: date, time
 * range, title and body. Shares ReminderListAct's view model while the list is alive, so the
 * edited reminder and the list stay in step (ReminderSettingClickListener saves / deletes).
 */
class ReminderSettingAct : EboBaseActivity<ActivityReminderSetBinding>() {

    /**
     * -1 means a new reminder; initViews also falls back to -1 when the index matches no entry.
     */
    @JvmField
    var editIndex: Int = -1

    /**
     * Full calendar year, as read from Calendar.YEAR.
     */
    @JvmField
    var year: Int = 0

    /**
     * 1-based month (January is 1), unlike Calendar.MONTH.
     */
    @JvmField
    var month: Int = 0

    @JvmField
    var day: Int = 0

    /**
     * Hours are 0-23 (HOUR_OF_DAY).
     */
    @JvmField
    var startHour: Int = 0

    @JvmField
    var startMinute: Int = 0

    @JvmField
    var endHour: Int = 0

    @JvmField
    var endMinute: Int = 0

    /** The list screen's view model when it is alive, otherwise this screen's own. */
    val reminderViewModel: ReminderViewModel by lazy {
        // Asking the same owner's ViewModelProvider returns the same instance, so while
        // currentInstance is set, both screens work on one list.
        val owner = ReminderListAct.currentInstance ?: this
        ViewModelProvider(owner)[ReminderViewModel::class.java]
    }

    /**
     * Public accessor for the binding, for code outside this class.
     */
    fun getBinding(): ActivityReminderSetBinding = viewBinding

    override fun createViewBinding(): ActivityReminderSetBinding = ActivityReminderSetBinding.inflate(layoutInflater)

    override fun initViews() {
        // A missing extra also gives -1, the new-reminder mode.
        editIndex = intent.getIntExtra("editIndex", -1)
        val b = viewBinding
        b.backIv.setOnClickListener(ReminderSettingClickListener(b.backIv, this, 0))
        b.saveTv.setOnClickListener(ReminderSettingClickListener(b.saveTv, this, 1))
        b.deleteBt.setOnClickListener(ReminderSettingClickListener(b.deleteBt, this, 2))
        b.dateLayout.setOnClickListener(ReminderSettingClickListener(b.dateLayout, this, 3))
        b.timeLayout.setOnClickListener(ReminderSettingClickListener(b.timeLayout, this, 4))
        b.etTitle.filters = arrayOf(ReminderLengthFilter(this, 0))
        b.etBody.filters = arrayOf(ReminderLengthFilter(this, 1))

        // getOrNull returns null for -1 or any index past the list, which leads to the
        // new-reminder branch instead of an exception.
        val reminder = reminderViewModel.reminders.getOrNull(editIndex)
        if (reminder == null) {
            editIndex = -1
            b.deleteBt.visibility = View.GONE
            return
        }
        b.deleteBt.visibility = View.VISIBLE
        b.etTitle.setText(reminder.title)
        b.etBody.setText(reminder.body)
        // The times are in seconds; the Long multiplier keeps values like 1,700,000,000 × 1000
        // from overflowing Int.
        val start = Calendar.getInstance().apply { timeInMillis = reminder.start_time * 1000L }
        val end = Calendar.getInstance().apply { timeInMillis = reminder.end_time * 1000L }
        year = start.get(Calendar.YEAR)
        // Calendar.MONTH starts at 0, so January becomes 1.
        month = start.get(Calendar.MONTH) + 1
        day = start.get(Calendar.DAY_OF_MONTH)
        startHour = start.get(Calendar.HOUR_OF_DAY)
        startMinute = start.get(Calendar.MINUTE)
        // Only the end's hour and minute are kept, and its date is ignored.
        endHour = end.get(Calendar.HOUR_OF_DAY)
        endMinute = end.get(Calendar.MINUTE)
        showDate()
        showTime()
    }

    private fun showDate() {
        // Year, then two-digit month and day: month 3, day 5 appear as ".03.05" after the year.
        viewBinding.dateText.text = "%d.%02d.%02d".format(year, month, day)
    }

    private fun showTime() {
        // Start 9:05 and end 10:30 show as "09:05-10:30".
        viewBinding.timeText.text = "%02d:%02d-%02d:%02d".format(startHour, startMinute, endHour, endMinute)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty picker result leaves every field as it was.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            // date picker
            108 -> {
                // A missing extra keeps the current value as the default.
                year = data.getIntExtra("year", year)
                month = data.getIntExtra("month", month)
                day = data.getIntExtra("day", day)
                showDate()
            }
            // time picker
            107 -> {
                // The time picker returns all four values in one result.
                startHour = data.getIntExtra("mStartHour", startHour)
                startMinute = data.getIntExtra("mStartMinute", startMinute)
                endHour = data.getIntExtra("mEndHour", endHour)
                endMinute = data.getIntExtra("mEndMinute", endMinute)
                showTime()
            }
        }
    }
}
