/*
 * Removes a wrapped item from the downloaded fragment's media list by matching its file path.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

internal class DownLoadedItemRemoveCoroutine(
    private val fragment: FilesHomeDownLoadedFragment,
    private val item: MediaItemWrapper
) {

    fun run(){
        // Items are compared by absolute path, not by identity, and only the first match is found.
        val index = fragment.mediaItems.indexOfFirst { info ->
            info.mediaItemInfo.absolutePath == item.mediaItemInfo.absolutePath
        }
        // A path that is not in the list gives -1, and the list is left unchanged.
        if (index > -1){
            fragment.mediaItems.removeAt(index)
        }
    }
}
