package com.velrovo.ebocode.share

import app.tasks.TaskRunnable

class PrepareVideoShareAction(private val activity: ShareVideoLandscapeAct) {
    suspend fun run() {
        // The clip is made first, then handed to the UI thread.
        val file = ShareVideoLandscapeAct.clipVideo(activity)
        activity.runOnUiThread(
            TaskRunnable(
                activity,
                file,
                10,
            ),
        )
    }
}
