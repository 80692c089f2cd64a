/*
 * Returns the activity intent's "path_key" string extra, or null if it is absent.
 */
package com.velrovo.ebocode.share

class ShareImagePathGetter(private val activity: ShareImageAct) : () -> String? {
    override fun invoke() = activity.intent.getStringExtra("path_key")
}
