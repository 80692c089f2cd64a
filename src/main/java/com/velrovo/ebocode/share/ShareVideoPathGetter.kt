/*
 * Returns the activity intent's "path_key" string extra, or null if it is absent.
 */
package com.velrovo.ebocode.share

class ShareVideoPathGetter(private val activity: ShareVideoAct) : () -> String? {
    override fun invoke() = activity.intent.getStringExtra("path_key")
}
