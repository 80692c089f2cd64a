/*
 * Runs three steps in sequence for the selected security videos: a dialog step on the main thread,
 * DeleteSecurityVideosTask on IO, then DismissSecurityDialogTask on the main thread.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun securityVideosLoader(
    fragment: FilesSecurityVideosFragment,
    filter: List<MediaItemWrapperUi>
) {
    withContext(Dispatchers.Main) { SecurityVideosDialogCoroutine(fragment).run() }
    withContext(Dispatchers.IO) { DeleteSecurityVideosTask(filter, fragment)() }
    withContext(Dispatchers.Main) { DismissSecurityDialogTask(fragment)() }
}
