package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

internal class VideosItemResultHandler(
    private val fragment: FilesVideosFragment
) : (Pair<Int, MediaItemWrapper?>) -> Unit {

    override fun invoke(item: Pair<Int, MediaItemWrapper?>) {
        // Code 0 redraws the downloaded item and code 2 closes the dialog; other codes and a null
        // item are ignored.
        when(item.first){
            0 -> {
                val second = item.second ?: return
                // Redraws the row of the file that finished downloading.
                fragment.viewBinding.recyclerView.post(androidx.constraintlayout.motion.widget.DeferredAction(17, fragment, second))
            }
            2 -> {
                fragment.deleteDialog.dismiss()
            }
        }
    }
}
