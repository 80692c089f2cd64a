package util

import app.util2.JsonFieldUtils

/**
 * Small helpers of the robot message handler (DeviceMessageCallback).
 */
object CommonUtil {
    /** A MAVLink char array (one char per short, zero-terminated) as a String. */
    @JvmStatic
    fun shortsToString(chars: ShortArray?): String = JsonFieldUtils.shortsToString(chars)

    /** Runs task on the shared background scheduler after delayMs. */
    @JvmStatic
    fun runDelayed(task: Runnable, delayMs: Long) = JsonFieldUtils.runDelayed(task, delayMs)

    /** Upper-case hex of the bytes, two digits each, e.g. {0x0A, 0xFF} gives "0AFF". */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String =
        bytes.joinToString("") { String.format("%02X", it.toInt() and 0xFF) }

    /** A collar unique id (one byte per short) as upper-case hex, like bytesToHex. */
    @JvmStatic
    fun uniqueIdToString(id: ShortArray?): String =
        id?.joinToString("") { String.format("%02X", it.toInt() and 0xFF) } ?: ""
}
