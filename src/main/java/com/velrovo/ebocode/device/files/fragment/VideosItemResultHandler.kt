package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

internal class VideosItemResultHandler(
    private val fragment: FilesVideosFragment
) : (Pair<Int, MediaItemWrapper?>) -> Unit {

    override fun invoke(item: Pair<Int, MediaItemWrapper?>) {
        // Code 0 deletes the returned item and code 2 closes the dialog; other codes and a null
        // item are ignored.
        when(item.first){
            0 -> {
                val second = item.second ?: return
                fragment.getBinding().contentView.post {
                    fragment.getFilesDeleteAction().deleteFile(mediaItemWrapper = second)
                }
            }
            2 -> {
                fragment.getDeleteDialog().dismiss()
            }
        }
    }
}
