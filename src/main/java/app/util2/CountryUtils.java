/*
 * Turns the saved region, or the device locale's region, into a dialling code through
 * CountryCodeMap. It falls back to "CN" for an unknown region and "86" for a missing code. It also
 * names regions in the app's language, read from DelayUtils as a language type and turned into a
 * code by CommonUtils. HK, MO and TW get the China name added in brackets, and the name "中国" can
 * get a suffix that depends on the language type. Several public methods are thin aliases of
 * others.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import util.DelayUtils;
import app.media2.CommonUtils;

public abstract class CountryUtils {
    /**
     * Looked up by region code, as getDefaultCountry checks Locale region codes against it; its
     * values are used as dialling codes.
     */
    public static final CountryCodeMap countryCodes = new CountryCodeMap();

    /**
     * A saved region that is empty falls back to the locale default, and a region with no code in
     * the map yields "86".
     */
    public static String getCountryCode(Context context) {
        String country = DelayUtils.getCountry(context);
        if (TextUtils.isEmpty(country)) {
            country = getDefaultCountry();
        }
        String countryCode = countryCodes.get(country);
        if (TextUtils.isEmpty(countryCode))
            countryCode = "86";
        return countryCode;
    }

    /**
     * A locale whose region is missing from the map, such as one with an empty region code, falls
     * back to "CN".
     */
    public static String getDefaultCountry() {
        String countryName = Locale.getDefault().getCountry();
        if (!countryCodes.containsKey(countryName)) {
            countryName = "CN";
        }
        return countryName;
    }

    /** The app language code, as getCountryName gives it. */
    public static String getLanguage(Application appContext) {
        return getCountryName(appContext);
    }

    /** The dialling code of the saved region, as getCountryCode gives it. */
    public static String getAreaCode(Context context) {
        return getCountryCode(context);
    }

    /** The region's name in the app language, as getLocalizedCountryName gives it. */
    public static String regionName(Context context, String countryCode) {
        return getLocalizedCountryName(context, countryCode);
    }

    /**
     * Reads the saved language type and converts it into a language code through CommonUtils.
     */
    public static String getCountryName(Application appContext) {
        return CommonUtils.getLanguageCode(DelayUtils.getLanguageType(appContext));
    }

    /**
     * Packs the name one character per byte, the first character highest, but only when its
     * upper-case form is a map key; otherwise it returns 0. The characters packed are those of the
     * name as given, not upper-cased. Example: "CN" gives 67 << 8 + 78 = 17152 + 78 = 17230.
     */
    public static int packCharsToInt(String countryName) {
        String upperName = countryName.toUpperCase();
        int result = 0;
        if (countryCodes.containsKey(upperName)) {
            char[] countryChar = countryName.toCharArray();

            for (int i = 0; i < countryChar.length; ++i) {
                result += countryChar[i] << (countryChar.length - i - 1) * 8;
            }
        }
        return result;

    }

    /**
     * Picks the display language from the saved language type, then defers to getLocalizedCountry.
     */
    public static String getLocalizedCountryName(Context context, String countryCode) {
        String lang = CommonUtils.getLanguageCode(DelayUtils.getLanguageType(context));
        return getLocalizedCountry(context, lang, countryCode);
    }

    /**
     * The region is named in the locale built from lang and the region code. A region with no
     * dialling code in the map gets that name unchanged.
     */
    public static String getLocalizedCountry(Context context, String lang, String countryCode) {
        String countryCallingCode = countryCodes.get(countryCode);
        Locale locale = new Locale(lang, countryCode);
        String localeCountryName = locale.getDisplayCountry(locale);
        if (!TextUtils.isEmpty(countryCallingCode)) {
            // For HK, MO and TW the China name is added in brackets. Every other region with a
            // dialling code goes through appendChinaRegion.
            switch (countryCode) {
                case "HK":
                case "MO":
                case "TW":
                    // This name is displayed in the same locale as the region name.
                    String chinaName = new Locale(lang, "CN").getDisplayCountry(locale);
                    // Avoids repeating the China name when the region's display name already
                    // contains it.
                    if (localeCountryName.contains(chinaName)) {
                        return localeCountryName;
                    }
                    return localeCountryName + "(" + chinaName + ")";
                default:
                    return appendChinaRegion(context, localeCountryName);
            }
        }

        return localeCountryName;
    }

    /**
     * Only the exact name "中国" is changed. Language types 0 and 1 return it as it is, and types 2,
     * 3 and 4 add a suffix in that language. Type -1 and any other type return it unchanged, as
     * does an empty or different name.
     */
    public static String appendChinaRegion(Context context, String countryName) {
        if (!TextUtils.isEmpty(countryName) && countryName.equals("中国")) {
            switch (DelayUtils.getLanguageType(context)) {
                case -1:
                default:
                    break;
                case 0:
                    return "中国";
                case 1:
                    return "中国";
                case 2:
                    countryName = countryName + "大陆";
                    break;
                case 3:
                    countryName = countryName + "本土";
                    break;
                case 4:
                    countryName = countryName + "본토";
            }

            return countryName;
        } else {
            return countryName;
        }
    }


}
