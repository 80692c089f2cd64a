package coroutine

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.RandomAccessFile
import java.nio.charset.StandardCharsets
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts coroutines for Java and Kotlin callers alike, plus two small helpers kept with it.
 */
object CoroutineLauncher {
    /**
     * Launches the block in the scope. flags is the Kotlin default-argument mask of launch():
     * bit 0 set means no context was given (the scope's own is used).
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        flags: Int,
    ): Job {
        val ctx = if (context == null || flags and 1 != 0) EmptyCoroutineContext else context
        return scope.launch(ctx, block = block)
    }

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = launch(scope, context, block, 0)

    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    @JvmStatic
    suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    @JvmStatic
    fun stackTraceString(e: Throwable?): String = Log.getStackTraceString(e)

    /**
     * The comment of the ZIP end-of-central-directory record (where a v1 channel id is written
     * into an APK), or null when the file has none.
     */
    @JvmStatic
    fun readZipComment(file: File): String? {
        RandomAccessFile(file, "r").use { raf ->
            val length = raf.length()
            // The record is 22 bytes plus a comment of at most 65535 bytes, at the end of the file.
            val maxBack = minOf(length, 22L + 0xFFFF).toInt()
            val buf = ByteArray(maxBack)
            raf.seek(length - maxBack)
            raf.readFully(buf)
            for (i in maxBack - 22 downTo 0) {
                if (buf[i] == 0x50.toByte() && buf[i + 1] == 0x4b.toByte() &&
                    buf[i + 2] == 0x05.toByte() && buf[i + 3] == 0x06.toByte()
                ) {
                    val commentLen = (buf[i + 20].toInt() and 0xff) or ((buf[i + 21].toInt() and 0xff) shl 8)
                    if (commentLen == 0 || i + 22 + commentLen > maxBack) return null
                    return String(buf, i + 22, commentLen, StandardCharsets.UTF_8)
                }
            }
            return null
        }
    }
}
