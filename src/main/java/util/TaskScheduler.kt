package util

import app.util2.JsonFieldUtils
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Delayed tasks of the robot message handler, on the shared background scheduler of
 * JsonFieldUtils.
 */
object TaskScheduler {
    @JvmStatic
    fun schedule(task: Runnable?, delay: Long, unit: TimeUnit): ScheduledFuture<*>? =
        task?.let { JsonFieldUtils.schedule(it, unit.toMillis(delay)) }

    /** Cancels a scheduled task that has not run yet. */
    @JvmStatic
    fun remove(task: Any?) {
        (task as? Future<*>)?.cancel(false)
    }
}
