/*
 * Returns the current language id by calling the getCurrentLanguageId extension on kt.
 */
package com.velrovo.ebocode.acty.settings

import utils.getCurrentLanguageId

class ChangeLanguageCurrentIdProvider(private val kt: ChangeLanguageActivityKt) : () -> Int {
    override fun invoke(): Int {
        return kt.getCurrentLanguageId()
    }
}
