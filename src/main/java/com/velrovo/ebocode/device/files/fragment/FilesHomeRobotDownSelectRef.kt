/*
 * Gathers the robot page's items that are selected and not yet finished, clears the selection,
 * then asks the view model to download them, showing the dialog only when that call returns true.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

/**
 * Backs the `downSelectedAllFiles` reference of [FilesHomeRobotFragment].
 */
internal class FilesHomeRobotDownSelectRef(private val receiver: FilesHomeRobotFragment) : Function0<Unit> {
    override fun invoke() {
        val selected = ArrayList<MediaItemWrapper>()
        receiver.mediaList.forEach { item ->
            if (item.controlState.selected && !item.fileState.isFinished()) selected.add(item)
        }
        // The selection is cleared even when no item qualifies.
        receiver.clearSelection()
        if (selected.isNotEmpty()) {
            if (receiver.viewModel.downloadFiles(selected, RobotResultHandler(receiver))) {
                receiver.dialog.show()
            }
        }
    }
}
