/*
 * Replaces the fragment's media items with the received list and rebuilds the display; a null list
 * changes nothing.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlin.jvm.internal.Lambda

class VideosListUpdater(
    private val fragment: FilesVideosFragment
) : Lambda<Unit>(1), (List<MediaItemWrapper>?) -> Unit {
    override fun invoke(items: List<MediaItemWrapper>?) {
        if (items != null) {
            // Clearing first leaves only the new items, in the received order.
            fragment.mediaItems.clear()
            fragment.mediaItems.addAll(items)
            fragment.rebuildDisplayList()
        }
    }
}
