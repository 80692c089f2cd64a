package com.velrovo.ebocode.share

/** Shared video path extraction from intent */
class VideoPathProvider(private val activity: ShareVideoLandscapeAct) : () -> String? {
    /**
     * Returns null when the intent carries no "path" extra.
     */
    override fun invoke() = activity.intent.getStringExtra("path")
}
