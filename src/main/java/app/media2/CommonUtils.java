package app.media2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.CompoundButton;

import com.velrovo.ebocode.device.security.CruiseTimeBean;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

import mavlink.messages.TimedTaskSet;
import util.DelayUtils;

/**
 * The app language (the saved "App_Language_type": 1 en, 2 zh, 3 ja, 4 ko, 5 de, 6 fr, 7 pt,
 * 8 es, 9 it, 10 zh-Hant, 11 ru; -1 = not chosen, follow the system) applied to resources, and a
 * few view and byte helpers.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    // ---- language ----
    /** The language code sent to the server and used for country names. */
    public static String getLanguageCode(int type) {
        switch (type) {
            case 1:
                return "en";
            case 2:
                return "zh";
            case 3:
                return "ja";
            case 4:
                return "ko";
            case 5:
                return "de";
            case 6:
                return "fr";
            case 7:
                return "pt";
            case 8:
                return "es";
            case 9:
                return "it";
            case 10:
                return "zh-Hant";
            case 11:
                return "ru";
            default:
                String system = Locale.getDefault().getLanguage();
                return system == null || system.isEmpty() ? "en" : system;
        }
    }

    /** The Locale of a language type; the system default for -1 or an unknown type. */
    public static Locale localeForType(int type) {
        switch (type) {
            case 1:
                return Locale.ENGLISH;
            case 2:
                return Locale.SIMPLIFIED_CHINESE;
            case 3:
                return Locale.JAPANESE;
            case 4:
                return Locale.KOREAN;
            case 5:
                return Locale.GERMAN;
            case 6:
                return Locale.FRENCH;
            case 7:
                return new Locale("pt");
            case 8:
                return new Locale("es");
            case 9:
                return Locale.ITALIAN;
            case 10:
                return Locale.TRADITIONAL_CHINESE;
            case 11:
                return new Locale("ru");
            default:
                return Locale.getDefault();
        }
    }

    private static Locale savedLocale(Context context) {
        return localeForType(DelayUtils.getLanguageType(context));
    }

    /** Sets the saved language on these resources (no change when none is saved). */
    @SuppressWarnings("deprecation")
    public static void updateLocale(Context context, Resources resources) {
        int type = DelayUtils.getLanguageType(context);
        if (type == -1) {
            return;
        }
        Locale locale = localeForType(type);
        Configuration config = resources.getConfiguration();
        if (locale.equals(config.locale)) {
            return;
        }
        config.setLocale(locale);
        DisplayMetrics metrics = resources.getDisplayMetrics();
        resources.updateConfiguration(config, metrics);
    }

    /** Sets the saved language as the default Locale and on the context's resources. */
    public static void applyLocale(Context context) {
        int type = DelayUtils.getLanguageType(context);
        if (type == -1) {
            return;
        }
        Locale.setDefault(localeForType(type));
        updateLocale(context, context.getResources());
    }

    /** True when the context's resources already use the saved language. */
    @SuppressWarnings("deprecation")
    public static boolean isLocaleCurrent(Context context) {
        if (DelayUtils.getLanguageType(context) == -1) {
            return true;
        }
        return savedLocale(context).equals(context.getResources().getConfiguration().locale);
    }

    // ---- views ----
    /** Changes the switch without its listener hearing it, then puts the listener back. */
    public static void setCheckedSilently(CompoundButton button, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    /** The colour fraction of the way from start to end, per ARGB channel. */
    public static int blendColor(float fraction, int startColor, int endColor) {
        int a = blend(fraction, startColor >>> 24, endColor >>> 24);
        int r = blend(fraction, (startColor >> 16) & 0xff, (endColor >> 16) & 0xff);
        int g = blend(fraction, (startColor >> 8) & 0xff, (endColor >> 8) & 0xff);
        int b = blend(fraction, startColor & 0xff, endColor & 0xff);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(float fraction, int start, int end) {
        return Math.round(start + (end - start) * fraction);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    // ---- robot messages ----
    /**
     * A patrol or do-not-disturb time slot as the robot's TIMED_TASK_SET message; param1 to param3
     * carry the security type, disable value and AIR mode, as CruiseTimeBean.setTimeItem reads them.
     */
    public static TimedTaskSet toTimeSlot(CruiseTimeBean bean) {
        TimedTaskSet set = new TimedTaskSet();
        set.id = bean.getId();
        set.type = (short) bean.getType();
        set.enable = (short) (bean.getEnable() ? 1 : 0);
        set.wdays = (short) bean.getDays();
        set.start_hour = (short) bean.getStartHour();
        set.start_minute = (short) bean.getStartMinute();
        set.end_hour = (short) bean.getEndHour();
        set.end_minute = (short) bean.getEndMinute();
        set.param1 = bean.getSecurityType();
        set.param2 = bean.getSecurityDisable();
        set.param3 = bean.getSecurityAIRMode();
        return set;
    }

    // ---- bytes ----
    public static byte[] shortToBytes(int value, ByteOrder order) {
        return ByteBuffer.allocate(2).order(order).putShort((short) value).array();
    }

    public static byte[] intToBytes(int value, ByteOrder order) {
        return ByteBuffer.allocate(4).order(order).putInt(value).array();
    }

    /** Four little-endian bytes as an int. */
    public static int bytesToInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }
}
