/*
 * Saves every wrapped video in the list to the system gallery through the fragment's view model.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi

fun deleteVideos(filter: List<MediaItemWrapperUi>, fragment: FilesVideosFragment) {
    filter.forEach { mediaItem: MediaItemWrapperUi ->
        if (mediaItem.mediaItemWrapper != null) {
            // Runs on the caller's thread, and items whose wrapper is null are skipped.
            fragment.viewModel.saveToSystemGallery(mediaItem.mediaItemWrapper!!)
        }
    }
}
