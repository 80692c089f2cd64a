/*
 * Supplies the localized skip label as a no-argument function, reading the string resource on each
 * call.
 */
package com.velrovo.ebocode.dialog.ad

import android.content.Context
import com.zenlero.ebo.intl.R

class SkipTextProvider(private val context: Context) : () -> String {
    override operator fun invoke(): String {
        return context.getString(R.string.txt_skip)
    }
}
