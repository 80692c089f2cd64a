/*
 * Saves each selected item that carries a wrapper to the system gallery through the view model,
 * skipping items without one.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi

inline fun FilesHomeLikesFragment.processLikedFiles(mSelectionItems: List<MediaItemWrapperUi>) {
    mSelectionItems.forEach {
        it.mediaItemWrapper?.let { it1 ->
            viewModel.saveToSystemGallery(it1)
        }
    }
}
