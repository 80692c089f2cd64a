/*
 * Replaces the Likes fragment's mediaList contents with the received list, then redraws.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class LikesListReplaceCallback(private val fragment: FilesHomeLikesFragment) : (List<MediaItemWrapper>) -> Unit {
    override fun invoke(it: List<MediaItemWrapper>) {
        // Clearing and refilling keeps the same list instance the fragment holds.
        fragment.mediaList.clear()
        fragment.mediaList.addAll(it)
        fragment.refreshList()
    }
}
