/*
 * Saves each given item to the system gallery through the fragment's view model, one by one, in
 * the caller's coroutine.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi

class DeleteSecurityVideosTask(
    private val filter: List<MediaItemWrapperUi>,
    private val fragment: FilesSecurityVideosFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        filter.forEach {
            // Entries without a wrapper are skipped and the loop continues.
            val mediaItemWrapper = it.mediaItemWrapper ?: return@forEach
            fragment.viewModel.saveToSystemGallery(mediaItemWrapper)
        }
    }
}
