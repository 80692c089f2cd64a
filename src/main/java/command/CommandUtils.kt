package command

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Bodies of the IO-control messages sent to the robot on AV channel 0, plus two screen helpers.
 * The bodies have the SDK's SMsgAVIoctrl request shape: int channel (0, the robot's only camera)
 * followed by 4 reserved bytes.
 */
object CommandUtils {

    private fun channelRequest(channel: Int = 0): ByteArray {
        val body = ByteArray(8)
        body[0] = channel.toByte()
        body[1] = (channel shr 8).toByte()
        body[2] = (channel shr 16).toByte()
        body[3] = (channel shr 24).toByte()
        return body
    }

    /** Video start (511) / stop (767), audio stop (769). */
    @JvmStatic
    fun defaultPayload(): ByteArray = channelRequest()

    /** Audio start (768). */
    @JvmStatic
    fun audioStartCommand(): ByteArray = channelRequest()

    /** Keep-alive (39222), snapshot and recording requests. */
    @JvmStatic
    fun buildPacket(): ByteArray = channelRequest()

    /** Encode-parameter read (39266). */
    @JvmStatic
    fun buildPayload(): ByteArray = channelRequest()

    /** Stream-parameter read (39176 / 39180). */
    @JvmStatic
    fun queryPayload(): ByteArray = channelRequest()

    /** File channel start (39248). */
    @JvmStatic
    fun startFtpPayload(): ByteArray = channelRequest()

    /** File channel stop (39250). */
    @JvmStatic
    fun buildPlaybackPayload(): ByteArray = channelRequest()

    @JvmStatic
    fun dpToPx(dp: Float, resources: Resources): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    @JvmStatic
    fun getScreenHeight(activity: Activity): Int {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }
}
