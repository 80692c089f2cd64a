/*
 * Replaces the fragment's media list with the loaded one and rebuilds the displayed rows; a null
 * list changes nothing.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

//刷新界面文件列表
class SecurityVideosListCallback(private val fragment: FilesSecurityVideosFragment): (List<MediaItemWrapper>?)->Unit {

    override fun invoke(p1: List<MediaItemWrapper>?) {
        p1 ?: return
        fragment.mediaItems.let {
            // Clearing before adding means an empty result leaves no rows.
            it.clear()
            it.addAll(p1)
            fragment.rebuildDisplayItems()
        }
    }

}
