package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small view, text and format helpers: dp to px, the app version, account and password checks,
 * and the time, size and speed texts the screens show.
 */
public final class DimensionUtils {
    /** 8 to 16 characters with at least one letter and one digit, no spaces. */
    public static final Pattern passwordPattern = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,16}$");
    public static final Pattern PASSWORD_PATTERN = passwordPattern;
    public static final Pattern PATTERN = passwordPattern;

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PHONE = Pattern.compile("^\\d{5,20}$");

    private DimensionUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** The app's versionName, or "" when the package can't be read. */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ---- account checks ----
    public static boolean isValidEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isEmailAddress(String text) {
        return isValidEmail(text);
    }

    public static boolean isValidPhone(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return isValidPhone(text);
    }

    /** A stored password as saved text; null becomes "". */
    public static String convert(String text) {
        return text == null ? "" : text;
    }

    // ---- time ----
    /** mm:ss, or H:mm:ss from one hour on. */
    public static String formatTime(long ms) {
        long total = Math.max(0, ms) / 1000;
        long h = total / 3600;
        long m = (total % 3600) / 60;
        long s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatTime(int ms) {
        return formatTime((long) ms);
    }

    public static String formatDuration(long ms) {
        return formatTime(ms);
    }

    public static String formatDuration(int ms) {
        return formatTime((long) ms);
    }

    public static String padTwoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    // ---- sizes ----
    /** A byte count as B, KB, MB or GB with the given number of decimals. */
    public static String formatSize(int decimals, long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = Math.max(0, bytes);
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return ((long) value) + " " + units[0];
        }
        return String.format(Locale.US, "%." + decimals + "f %s", value, units[unit]);
    }

    /** A speed in bytes, e.g. "1.2 MB"; the caller appends "/s". */
    public static String formatSpeed(int decimals, int bytes) {
        return formatSize(decimals, bytes);
    }

    public static String format(int decimals, int bytes) {
        return formatSize(decimals, bytes);
    }
}
