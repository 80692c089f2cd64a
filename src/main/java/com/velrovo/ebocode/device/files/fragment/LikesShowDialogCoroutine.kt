/*
 * Suspend helper that shows the likes fragment's loading dialog from within a coroutine.
 */
package com.velrovo.ebocode.device.files.fragment

suspend fun LikesShowDialogCoroutine(fragment: FilesHomeLikesFragment) {
    fragment.loadingDialog.show()
}
