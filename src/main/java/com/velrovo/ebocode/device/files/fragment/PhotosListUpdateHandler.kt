/*
 * A null list is ignored and the current items are kept. Otherwise the photos fragment's items are
 * replaced and its rows rebuilt.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class PhotosListUpdateHandler(
    private val fragment: FilesPhotosFragment,
) : (List<MediaItemWrapper>?) -> Unit {
    override fun invoke(lists: List<MediaItemWrapper>?) {
        lists ?: return
        fragment.mediaItems.clear()
        fragment.mediaItems.addAll(lists)
        fragment.rebuildRows()
    }
}
