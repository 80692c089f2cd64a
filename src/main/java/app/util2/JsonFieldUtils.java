package app.util2;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.velrovo.ebocode.acty.news.ApproveOrDenyInviteCallback;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.lib.signature.SignatureHelper;

import org.xutils.common.Callback;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.task.RequestCallback;

/**
 * Null-safe readers of Gson elements (a missing key and JSON null both read as null), the reply
 * body decryption, ROM detection, a shared background scheduler, and the invite reply request.
 */
public final class JsonFieldUtils {
    /** Shared scheduler for background work; made again on next use after shutdownNow(). */
    public static ScheduledExecutorService executor;

    /**
     * The video editor's folders, set by EditChooseFragment.initData: rootDir is the app's external
     * files dir, mediaDir = rootDir/EBO/Media/, editorDir = mediaDir/VideoEditor/ with Capture/,
     * Clip/ (and Clip/ClipTemp/), Music/ and EditTemp/ in it; editOutputDir = Movies/EBO/Media/Edit/.
     * Also set there: exportDir is editOutputDir (where the edit screen's export goes); outputDir,
     * videoDir and editDirPath are clipDir (the clip screens' trimmed and merged clips, handed on
     * to the next screen); in the app's cache dir under VideoEditor/: tempDir (Temp/: the clip
     * screen's timeline thumbnails and temporary clips), editDir (EditFrames/: the edit screen's
     * timeline thumbnails), frameCacheDir (ClipFrames/: the single-clip screen's thumbnails) and
     * textImageDir (Text/: the watermark text images). Each ends with a separator.
     */
    public static String rootDir;
    public static String mediaDir;
    public static String editorDir;
    public static String captureDir;
    public static String clipDir;
    public static String clipTempDir;
    public static String musicDir;
    public static String editTempDir;
    public static String editOutputDir;
    public static String exportDir;
    public static String outputDir;
    public static String videoDir;
    public static String editDirPath;
    public static String tempDir;
    public static String editDir;
    public static String frameCacheDir;
    public static String textImageDir;

    private JsonFieldUtils() {
    }

    private static boolean isNull(JsonElement element) {
        return element == null || element instanceof JsonNull;
    }

    // ---- strings ----
    public static String optString(JsonElement element) {
        return isNull(element) ? null : element.getAsString();
    }

    public static String getStringOrNull(JsonElement element) {
        return optString(element);
    }

    public static String getString(JsonElement element) {
        return optString(element);
    }

    public static String validate(JsonElement element) {
        return optString(element);
    }

    public static String elementToString(JsonElement element) {
        return optString(element);
    }

    public static String toStringValue(JsonElement element) {
        return optString(element);
    }

    /** The value when it is non-empty, else the fallback. */
    public static String valueOrDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    // ---- numbers ----
    public static Integer optInt(JsonElement element) {
        return isNull(element) ? null : element.getAsInt();
    }

    public static Integer getIntOrNull(JsonElement element) {
        return optInt(element);
    }

    public static Integer getInt(JsonElement element) {
        return optInt(element);
    }

    public static Integer toIntOrNull(JsonElement element) {
        return optInt(element);
    }

    public static Integer asInteger(JsonElement element) {
        return optInt(element);
    }

    public static Integer parseCode(JsonElement element) {
        return optInt(element);
    }

    // ---- objects ----
    public static JsonObject toJsonObject(JsonElement element) {
        return isNull(element) ? null : element.getAsJsonObject();
    }

    /** Null unless the element is a JSON object. */
    public static JsonObject toJsonObjectOrNull(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    // ---- robot strings ----
    /** A NUL-terminated byte string from the robot, as text. */
    public static String decrypt(byte[] bytes) {
        int len = 0;
        while (len < bytes.length && bytes[len] != 0) {
            len++;
        }
        return new String(bytes, 0, len, StandardCharsets.UTF_8);
    }

    /** A NUL-terminated MAVLink uint8 array (held as shorts), as text. */
    public static String shortsToString(short[] chars) {
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }
        return decrypt(bytes);
    }

    // ---- reply body ----
    /**
     * Decrypts a signed reply's "data": Base64 of a 16-byte IV followed by AES/CBC/PKCS5Padding
     * ciphertext under SignatureHelper.bodyEncryptKeyS2 (the key the request body is sealed with).
     */
    public static byte[] decryptCBC2Base64(String data) throws Exception {
        byte[] all = Base64.decode(data, Base64.NO_WRAP);
        if (all.length < 16) {
            throw new IllegalArgumentException("reply data too short");
        }
        byte[] iv = new byte[16];
        System.arraycopy(all, 0, iv, 0, 16);
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] key = SignatureHelper.bodyEncryptKeyS2.getBytes(StandardCharsets.UTF_8);
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"),
                new javax.crypto.spec.IvParameterSpec(iv));
        return cipher.doFinal(all, 16, all.length - 16);
    }

    // ---- ROM ----
    /** True when the phone runs the named vendor ROM: EMUI, MIUI, OPPO (ColorOS) or VIVO (Funtouch). */
    public static boolean isRom(String rom) {
        String prop;
        switch (rom.toUpperCase(Locale.ROOT)) {
            case "EMUI":
                prop = "ro.build.version.emui";
                break;
            case "MIUI":
                prop = "ro.miui.ui.version.name";
                break;
            case "OPPO":
                prop = "ro.build.version.opporom";
                break;
            case "VIVO":
                prop = "ro.vivo.os.version";
                break;
            default:
                prop = null;
                break;
        }
        if (prop != null && !TextUtils.isEmpty(systemProperty(prop))) {
            return true;
        }
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        switch (rom.toUpperCase(Locale.ROOT)) {
            case "EMUI":
                return maker.contains("HUAWEI") || maker.contains("HONOR");
            case "MIUI":
                return maker.contains("XIAOMI");
            default:
                return maker.contains(rom.toUpperCase(Locale.ROOT));
        }
    }

    private static String systemProperty(String name) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Throwable e) {
            return null;
        }
    }

    // ---- background work ----
    private static synchronized ScheduledExecutorService scheduler() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newScheduledThreadPool(2);
        }
        return executor;
    }

    public static ScheduledFuture<?> schedule(Runnable task, long delayMs) {
        return scheduler().schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        schedule(task, delayMs);
    }

    public static void runDelayed(Runnable task, long delayMs) {
        schedule(task, delayMs);
    }

    // ---- invites ----
    /** Accepts or refuses a robot-share invitation; the callback hears succeed/fail, then finish. */
    public static void respondInvite(int inviteId, boolean accept, RequestCallback callback) {
        Callback.CommonCallback<String> cb = new ApproveOrDenyInviteCallback(callback);
        if (accept) {
            ServerApi.approveShareInvite(inviteId, cb);
        } else {
            ServerApi.denyShareInvite(inviteId, cb);
        }
    }
}
