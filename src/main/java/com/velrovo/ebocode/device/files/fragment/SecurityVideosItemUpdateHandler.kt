package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class SecurityVideosItemUpdateHandler(private val fragment: FilesSecurityVideosFragment) :
    (Pair<Int, MediaItemWrapper?>) -> Unit {
    override fun invoke(pair: Pair<Int, MediaItemWrapper?>) {
        val type = pair.first
        val wrapper = pair.second
        // Type 0 removes the matching file; type 0 with a null wrapper does nothing.
        if (type == 0) {
            val fileWrapper = wrapper ?: return
            val absolutePath = fileWrapper.mediaItemInfo.absolutePath
            // Items are matched by absolute path rather than by reference.
            val index = fragment.mediaItems.indexOfFirst { it: MediaItemWrapper ->
                it.mediaItemInfo.absolutePath == absolutePath
            }
            // The view model list is edited only when the path exists in mediaItems; each list
            // loses only its first match.
            if (index > -1) {
                val vmIndex = fragment.getViewModel().items.indexOfFirst { it: MediaItemWrapper ->
                    it.mediaItemInfo.absolutePath == absolutePath
                }
                if (vmIndex != -1) {
                    fragment.getViewModel().items.removeAt(vmIndex)
                }
                fragment.mediaItems.removeAt(index)
            }
        } else if (type == 2) {
            fragment.binding.f.post(androidx.constraintlayout.helper.widget.a_2(15, fragment))
        }
    }
}
