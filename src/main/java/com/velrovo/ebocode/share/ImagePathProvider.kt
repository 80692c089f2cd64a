package com.velrovo.ebocode.share

/** Reads the shared image path from the intent. */
class ImagePathProvider(private val activity: ShareImageLandscapeAct) : () -> String? {
    /**
     * Returns null when the intent carries no "path" extra.
     */
    override fun invoke() = activity.intent.getStringExtra("path")
}
