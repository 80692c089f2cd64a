/*
 * Replaces the downloaded fragment's media items with the new list in full, then rebuilds the
 * display rows from them; an empty list leaves no rows.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class DownloadedListUpdateHandler(
    private val fragment: FilesHomeDownLoadedFragment,
) : (List<MediaItemWrapper>) -> Unit {
    override fun invoke(list: List<MediaItemWrapper>) {
        fragment.mediaItems.clear()
        fragment.mediaItems.addAll(list)
        fragment.rebuildDisplayList()
    }
}
