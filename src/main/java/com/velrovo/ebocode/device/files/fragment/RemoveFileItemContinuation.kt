/*
 * Removes the first mediaItems entry whose absolute path equals the given wrapper's; with no
 * match, position stays -1 and the list is unchanged.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

inline fun FilesSecurityVideosFragment.removeFileItem(mediaItemWrapper: MediaItemWrapper) {
    var position = -1
    for ((index, item) in mediaItems.withIndex()) {
        if (item.mediaItemInfo.absolutePath == mediaItemWrapper.mediaItemInfo.absolutePath) {
            position = index
            break
        }
    }
    if (position > -1) {
        mediaItems.removeAt(position)
    }
}
