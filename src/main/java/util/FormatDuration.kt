package util

import java.util.Locale

/**
 * Formats a duration in milliseconds as "mm:ss" (minutes not capped, e.g. 75000 gives "01:15").
 */
fun Long.formatDuration(): String {
    val totalSeconds = if (this < 0) 0 else this / 1000
    return String.format(Locale.ROOT, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
}
