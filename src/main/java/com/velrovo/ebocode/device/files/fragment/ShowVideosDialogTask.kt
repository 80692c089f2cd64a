/*
 * Shows the videos fragment's loading view when the task runs.
 */
package com.velrovo.ebocode.device.files.fragment

class ShowVideosDialogTask(private val fragment: FilesVideosFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.loadingView.show()
    }
}
