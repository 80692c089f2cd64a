package util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.Log
import android.widget.ImageView
import app.util2.DimensionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velrovo.ebocode.device.skill.SkillLibObject
import mavlink.messages.TimedTaskSet
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The app's local settings (one SharedPreferences file) and the small helpers that were kept with
 * them: coroutine delay, Glide image loading, image compression, cache size and clearing, boxing
 * of primitive classes and small robot payloads.
 *
 * Keys: "IsLogin", "userId" (-1 when logged out), "App_Language_type" (-1 until chosen; 1 en,
 * 2 zh, 3 ja, 4 ko, 5 de, 6 fr, 7 pt, 8 es, 9 it, 10 zh-Hant, 11 ru), "region" (the chosen
 * country or region, e.g. "CN"), "isShowPrivacyPolicyDialog".
 */
object DelayUtils {
    const val PREFS_NAME = "share_data"
    const val KEY_IS_LOGIN = "IsLogin"
    const val KEY_USER_ID = "userId"
    const val KEY_LANGUAGE_TYPE = "App_Language_type"
    const val KEY_REGION = "region"

    /** Push channel name read from the APK once per process. */
    @JvmField
    var channelName: String? = null

    /** The video editor's current screens. */
    @JvmField
    var activity: Activity? = null

    @JvmField
    var context: Context? = null

    @JvmField
    var editClipView: Any? = null

    @JvmStatic
    fun getPreference(context: Context): SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // ---- write ----
    /** Stores the value under its own type (String, Int, Boolean, Long, Float; other values as text). */
    @JvmStatic
    fun put(context: Context, key: String, value: Any?) {
        val editor = getPreference(context).edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun putValue(context: Context, key: String, value: Any?) = put(context, key, value)

    @JvmStatic
    fun saveValue(context: Context, key: String, value: Any?) = put(context, key, value)

    @JvmStatic
    fun saveSetting(context: Context, key: String, value: Any?) = put(context, key, value)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) = put(context, key, value)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = put(context, key, value)

    // ---- read ----
    @JvmStatic
    fun getPreference(context: Context, key: String, defaultValue: Boolean): Boolean =
        getPreference(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        getPreference(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun getUserId(context: Context): Int = getPreference(context).getInt(KEY_USER_ID, -1)

    @JvmStatic
    fun getLocalUserId(context: Context): Int = getUserId(context)

    /** The chosen region ("CN", "US" ...), or "" when none was chosen yet. */
    @JvmStatic
    fun getRegion(context: Context): String = getPreference(context).getString(KEY_REGION, "") ?: ""

    @JvmStatic
    fun getCurrentRegion(context: Context): String = getRegion(context)

    @JvmStatic
    fun getSavedRegion(context: Context): String = getRegion(context)

    @JvmStatic
    fun currentRegion(context: Context): String = getRegion(context)

    @JvmStatic
    fun getCountryCode(context: Context): String = getRegion(context)

    @JvmStatic
    fun getCountry(context: Context): String = getRegion(context)

    @JvmStatic
    fun getSavedCountryCode(context: Context): String = getRegion(context)

    /** The app language type (see the class comment), -1 until one is chosen. */
    @JvmStatic
    fun getLanguageType(context: Context): Int = getPreference(context).getInt(KEY_LANGUAGE_TYPE, -1)

    // ---- coroutines ----
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    // ---- images ----
    @JvmStatic
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    @JvmStatic
    fun loadCircleImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    /**
     * Writes a JPEG copy of the image at most maxKb kilobytes big (lowering the quality, then the
     * size) into the cache dir and returns its path; the source path when it can't be read.
     */
    @JvmStatic
    fun compressImage(maxKb: Int, path: String, context: Context): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / sample > 1920 || bounds.outHeight / sample > 1920) {
            sample *= 2
        }
        var bitmap: Bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return path
        val limit = maxKb.toLong() * 1024
        var quality = 90
        var bytes: ByteArray
        while (true) {
            val out = java.io.ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            if (bytes.size <= limit) break
            if (quality > 30) {
                quality -= 10
            } else {
                if (bitmap.width < 64 || bitmap.height < 64) break
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, true)
            }
        }
        val outFile = File(context.cacheDir, "compress_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(outFile).use { it.write(bytes) }
        return outFile.absolutePath
    }

    // ---- cache ----
    /** Size of the internal and external cache dirs, as text like "1.25 MB". */
    @JvmStatic
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        context.externalCacheDir?.let { size += folderSize(it) }
        return DimensionUtils.formatSize(2, size)
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    /** Deletes what the directory holds, keeping the directory itself. */
    @JvmStatic
    fun deleteRecursive(dir: File?) {
        if (dir == null || !dir.exists()) return
        dir.listFiles()?.forEach {
            if (it.isDirectory) deleteRecursive(it)
            it.delete()
        }
    }

    // ---- reflection ----
    /** The boxed class for a primitive class (int -> Integer ...), any other class as it is. */
    @JvmStatic
    fun toWrapperClass(type: Class<*>): Class<*> = when (type) {
        Integer.TYPE -> Integer::class.java
        java.lang.Long.TYPE -> java.lang.Long::class.java
        java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
        java.lang.Double.TYPE -> java.lang.Double::class.java
        java.lang.Float.TYPE -> java.lang.Float::class.java
        java.lang.Short.TYPE -> java.lang.Short::class.java
        java.lang.Byte.TYPE -> java.lang.Byte::class.java
        Character.TYPE -> Character::class.java
        Void.TYPE -> Void::class.java
        else -> type
    }

    // ---- GL ----
    private const val VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n" +
        "uniform mat4 uSTMatrix;\n" +
        "attribute vec4 aPosition;\n" +
        "attribute vec4 aTextureCoord;\n" +
        "varying vec2 vTextureCoord;\n" +
        "void main() {\n" +
        "  gl_Position = uMVPMatrix * aPosition;\n" +
        "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
        "}\n"

    private fun compileShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        if (shader == 0) return 0
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            Log.e("DelayUtils", "Could not compile shader $type: " + GLES20.glGetShaderInfoLog(shader))
            GLES20.glDeleteShader(shader)
            return 0
        }
        return shader
    }

    /**
     * Links the fragment shader with the shared vertex shader (aPosition, aTextureCoord,
     * uMVPMatrix, uSTMatrix, vTextureCoord); 0 on failure.
     */
    @JvmStatic
    fun createProgram(fragmentShader: String): Int {
        val vs = compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER)
        if (vs == 0) return 0
        val fs = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader)
        if (fs == 0) return 0
        val program = GLES20.glCreateProgram()
        if (program == 0) return 0
        GLES20.glAttachShader(program, vs)
        GLES20.glAttachShader(program, fs)
        GLES20.glLinkProgram(program)
        val linked = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0)
        if (linked[0] != GLES20.GL_TRUE) {
            Log.e("DelayUtils", "Could not link program: " + GLES20.glGetProgramInfoLog(program))
            GLES20.glDeleteProgram(program)
            return 0
        }
        return program
    }

    /** Uploads the drawable as a GL texture (editor screens' resources); 0 when it can't be loaded. */
    @JvmStatic
    fun loadTexture(resId: Int): Int {
        val ctx = activity ?: context ?: return 0
        val bitmap = BitmapFactory.decodeResource(ctx.resources, resId) ?: return 0
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        if (ids[0] == 0) return 0
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0])
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        bitmap.recycle()
        return ids[0]
    }

    // ---- robot payloads ----
    /**
     * A skill schedule as the robot's TIMED_TASK_SET message; param1 to param3 carry subtype,
     * push_switch and voice_broadcast, as SkillLibObject.setTimeItem reads them.
     */
    @JvmStatic
    fun toMsgTimedTaskSet(bean: SkillLibObject): TimedTaskSet = TimedTaskSet().apply {
        id = bean.id
        type = bean.type.toShort()
        enable = (if (bean.enable) 1 else 0).toShort()
        wdays = bean.days.toShort()
        start_hour = bean.startHour.toShort()
        start_minute = bean.startMinute.toShort()
        end_hour = bean.endHour.toShort()
        end_minute = bean.endMinute.toShort()
        param1 = bean.subtype
        param2 = bean.push_switch
        param3 = bean.voice_broadcast
    }

    /** Two little-endian ints, e.g. (channel, value) of an IO-control request. */
    @JvmStatic
    fun buildPayload(first: Int, second: Int): ByteArray =
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(first).putInt(second).array()

    /** The value as 4 little-endian bytes followed by the second int, 8 bytes in all. */
    @JvmStatic
    fun intToBytes(value: Int, second: Int): ByteArray = buildPayload(value, second)
}
