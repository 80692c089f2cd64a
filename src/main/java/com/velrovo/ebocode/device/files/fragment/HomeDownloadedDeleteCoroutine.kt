/*
 * Saves each selected media item to the system gallery through the fragment's view model, one at a
 * time in list order.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi

class HomeDownloadedDeleteCoroutine(private val filter: List<MediaItemWrapperUi>, private val fragment: FilesHomeDownLoadedFragment) {

    suspend operator fun invoke(){
        for(item in filter){
            // Rows without a wrapped item are skipped.
            item.mediaItemWrapper?.let { mediaItem ->
                fragment.viewModel.saveToSystemGallery(mediaItem)
            }
        }
    }
}
