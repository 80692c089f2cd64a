/*
 * Handles (type, wrapper) events. Type 0 with a wrapper posts a DeferredAction for it to the
 * recycler view, so it runs later on the UI thread, and type 2 dismisses the dialog. Type 0
 * without a wrapper and all other types are ignored.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class SecurityVideosItemAddHandler(private val fragment: FilesSecurityVideosFragment) :
    (Pair<Int, MediaItemWrapper?>) -> Unit {
    override fun invoke(pair: Pair<Int, MediaItemWrapper?>) {
        val type = pair.first
        val wrapper = pair.second
        if (type == 0) {
            val fileWrapper = wrapper ?: return
            fragment.viewBinding.recyclerView.post(androidx.constraintlayout.motion.widget.DeferredAction(16, fragment, fileWrapper))
        } else if (type == 2) {
            fragment.dialog.dismiss()
        }
    }
}
