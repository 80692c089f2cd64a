/*
 * Builds a CountryBean for the login screen from the country code saved for the activity. An empty
 * saved code falls back to the default country, and the bean also gets the localized name and a
 * numeric area code.
 */
package com.velrovo.ebocode.login

import com.velrovo.ebocode.custom.other.country.CountryBean
import app.util2.CountryUtils
import util.DelayUtils

/** Resolves the user's country from the saved value, falling back to the default country. */
class DefaultCountryProvider(
    private val activity: SignLoginActivity
) : () -> CountryBean {
    override fun invoke(): CountryBean {
        var simpleName = DelayUtils.getSavedCountryCode(activity)
        if (simpleName.isEmpty()) {
            simpleName = CountryUtils.getDefaultCountry()
        }
        val fullName = CountryUtils.getLocalizedCountryName(activity, simpleName)
        // A code missing from countryCodes yields "0", so the area code becomes 0 rather than
        // null.
        val region = CountryUtils.countryCodes[simpleName] ?: "0"
        val areaCode = region.toInt()
        return CountryBean(fullName, simpleName, areaCode)
    }
}
