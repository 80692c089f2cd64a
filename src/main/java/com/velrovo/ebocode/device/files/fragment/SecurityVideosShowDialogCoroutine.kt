/*
 * Suspend helper that shows the security videos fragment's custom view from within a coroutine.
 */
package com.velrovo.ebocode.device.files.fragment

suspend fun SecurityVideosShowDialogCoroutine(fragment: FilesSecurityVideosFragment) {
    fragment.customView.show()
}
