/*
 * Compares firmware version strings and offers a helper to hide the soft keyboard.
 * compareFirmwareVersion drops everything from the first hyphen and one leading V or v. It then
 * compares the dot-separated parts numerically, falling back to string order for parts that are
 * not numbers. isVersionAtLeast turns that result into a boolean.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velrovo.ebocode.base.EboBaseActivity;

import java.util.regex.Pattern;

public abstract class VersionUtils {
    public static final int DEFAULT_VALUE = 0;
    private static final Pattern NUMBER_PATTERN = Pattern.compile("[0-9]*");

    /**
     * Returns a negative, zero or positive value like a comparator; only the sign is meaningful.
     * Example: "V1.2.10-beta" against "1.2.9" compares 1 with 1, then 2 with 2, then 10 - 9 = 1.
     */
    public static int compareFirmwareVersion(String deviceVersion, String serverVersion) {
        Logger2.log(3, "EboUtils", "compareEboFirmwareVersion: " + deviceVersion + ":" + serverVersion);
        // Both versions must be non-null: the splits below throw NullPointerException for null,
        // and the catch here does not handle it.
        int result = -1;

        try {
            if (!TextUtils.isEmpty(deviceVersion)) {
                String[] deviceVersionSplit = deviceVersion.split("-");
                if (deviceVersionSplit.length > 0) {
                    // Example: "v2.0.1-rc" becomes "2.0.1".
                    deviceVersion = (deviceVersionSplit[0].startsWith("V") || deviceVersionSplit[0].startsWith("v")) ? deviceVersionSplit[0].substring(1) : deviceVersionSplit[0];
                }
            }

            if (!TextUtils.isEmpty(serverVersion)) {
                String[] serverVersionSplit = serverVersion.split("-");
                if (serverVersionSplit.length > 0) {
                    serverVersion = (serverVersionSplit[0].startsWith("V") || serverVersionSplit[0].startsWith("v")) ? serverVersionSplit[0].substring(1) : serverVersionSplit[0];
                }
            }

            Logger2.log(4, "EboUtils", "deviceVersion = " + deviceVersion + ",serverVersion = " + serverVersion);
            // split takes a regex, so the dot is escaped.
            String[] thisParts = deviceVersion.split("\\.");
            String[] thatParts = serverVersion.split("\\.");
            int length = Math.min(thisParts.length, thatParts.length);

            int i;
            for (i = 0; i < length; ++i) {
                String thisPart = thisParts[i].trim();
                String thatPart = thatParts[i].trim();

                int diff;
                try {
                    diff = Integer.parseInt(thisPart) - Integer.parseInt(thatPart);
                } catch (NumberFormatException e) {
                    // Parts that are not numbers compare as strings, for example "1a" against "1b"
                    // gives -1. An empty part, or a number against a non-number, also ends up
                    // here.
                    diff = thisPart.compareTo(thatPart);
                }

                if (diff != 0) {
                    result = diff;
                    return result;
                }
            }

            // When the shared parts are equal, the version with more parts is greater. Example:
            // "1.2.0" against "1.2" gives 3 - 2 = 1, so a trailing zero still counts as newer.
            if (thisParts.length != thatParts.length) {
                result = thisParts.length - thatParts.length;
                i = result;
                return i;
            }

            result = 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Hides the soft keyboard for the window that focusView belongs to; the flags value 0 sets no
     * conditions.
     */
    public static void hideKeyboard(EboBaseActivity activity, View focusView) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    /**
     * True when the device version equals or exceeds the server version.
     */
    public static boolean isVersionAtLeast(String deviceVersion, String serverVersion) {
        int deviceVersionIntValue = compareFirmwareVersion(deviceVersion, serverVersion);
        return deviceVersionIntValue >= 0;
    }
}
