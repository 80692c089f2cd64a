/*
 * Supplies a new Calendar from Calendar.getInstance() on every invocation.
 */
package app.media3

import java.util.Calendar

object CalendarProvider : () -> Calendar {
    override fun invoke(): Calendar = Calendar.getInstance()
}
