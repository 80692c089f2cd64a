/*
 * Saves a list of photos to the system gallery on the IO dispatcher, showing the fragment's popup
 * on the main thread before the saves and dismissing it after them.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun filterPhotos(fragment: FilesPhotosFragment, filter: List<MediaItemWrapperUi>) {
    //弹出加载弹窗
    withContext(Dispatchers.Main) {
        fragment.popupView.show()
    }
    withContext(Dispatchers.IO) {
        filter.forEach { mediaItem: MediaItemWrapperUi ->
            if (mediaItem.mediaItemWrapper != null) {
                fragment.viewModel.saveToSystemGallery(mediaItem.mediaItemWrapper!!)
            }
        }
    }
    // If a save throws, the exception leaves the function before this step and the popup stays
    // open.
    withContext(Dispatchers.Main) {
        //隐藏弹窗
        fragment.popupView.dismiss()
    }
}
