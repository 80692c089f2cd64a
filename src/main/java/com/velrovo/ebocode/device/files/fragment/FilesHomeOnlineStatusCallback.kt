/*
 * Reflects device info in the home screen's online indicator: null changes nothing, a reconnecting
 * device is shown online, and any other state is shown offline with the file tab type reset to 0.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo

/**
 * Updates the online state of [FilesHomeFragment] from the current device info.
 */
internal class FilesHomeOnlineStatusCallback(private val fragment: FilesHomeFragment) : Function1<DeviceWrapInfo?, Unit> {
    override fun invoke(status: DeviceWrapInfo?) {
        if (status != null) {
            if (status.isReconnecting) {
                fragment.viewBinding.robotAvailableView.setOnLine(true)
            } else {
                fragment.viewBinding.mFileTabLayout.setFilesType(0)
                fragment.viewBinding.robotAvailableView.setOnLine(false)
            }
        }
    }
}
