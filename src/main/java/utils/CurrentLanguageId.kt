package utils

import android.content.Context
import app.media2.CommonUtils
import util.DelayUtils

/**
 * The language type shown as selected on the language screen: the saved type, or, when none is
 * saved yet (-1), the type whose locale matches the app's current language (1, English, if none
 * does). Types are those of CommonUtils.localeForType (1 en, 2 zh, ... 10 zh-Hant, 11 ru).
 */
@Suppress("DEPRECATION")
fun Context.getCurrentLanguageId(): Int {
    val saved = DelayUtils.getLanguageType(this)
    if (saved >= 1) {
        return saved
    }
    val current = resources.configuration.locale
    // Exact match first (zh-CN vs zh-TW), then the language alone.
    for (type in 1..11) {
        if (CommonUtils.localeForType(type) == current) return type
    }
    for (type in 1..11) {
        if (CommonUtils.localeForType(type).language == current.language) return type
    }
    return 1
}
