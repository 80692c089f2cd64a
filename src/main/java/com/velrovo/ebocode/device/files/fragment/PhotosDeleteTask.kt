/*
 * Calls saveToSystemGallery for each row that holds a media item; rows without one are skipped.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi

suspend fun FilesPhotosFragment.deletePhotos(filter: List<MediaItemWrapperUi>) {
    filter.forEach { row ->
        val item = row.mediaItemWrapper ?: return@forEach
        viewModel.run { saveToSystemGallery(item) }
    }
}
