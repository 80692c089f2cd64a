/*
 * Routes item actions on the photos list by the Int in the pair. Type 0 with an item posts a
 * deferred action for that item to the content view, so it runs on a later UI pass. Type 2
 * dismisses the fragment's dialog, and any other type is ignored.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class PhotosItemActionCallback(private val fragment: FilesPhotosFragment) : (Pair<Int, MediaItemWrapper?>) -> Unit {
    override fun invoke(pair: Pair<Int, MediaItemWrapper?>) {
        val type = pair.first
        val mediaItemWrapper = pair.second
        if (type == 0) {
            if (mediaItemWrapper == null) return
            fragment.viewBinding.contentView.post(androidx.constraintlayout.motion.widget.DeferredAction(15, fragment, mediaItemWrapper))
        } else if (type == 2) {
            fragment.dialog.dismiss()
        }
    }
}
