/*
 * Builds the default country entry: the code from DelayUtils, or the CountryUtils default when
 * that is empty, plus its localized name and its numeric code from countryCodes.
 */
package com.velrovo.ebocode.acty.settings

import android.text.TextUtils
import com.velrovo.ebocode.custom.other.country.CountryBean
import app.util2.CountryUtils
import util.DelayUtils

class DefaultCountrySupplier(private val activity: ChangeOrSettingPhonePasswordActivityKt) :
    () -> CountryBean {
    override fun invoke(): CountryBean {
        var countryCode = DelayUtils.getCountryCode(activity)
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = CountryUtils.getDefaultCountry()
        }
        val countryName = CountryUtils.getLocalizedCountryName(activity, countryCode)
        // A code with no entry in countryCodes gives 0, and a mapped value that is not numeric
        // would make toInt throw.
        val bean = CountryBean(
            countryName,
            countryCode,
            (CountryUtils.countryCodes[countryCode] ?: "0").toInt()
        )
        return bean
    }
}
