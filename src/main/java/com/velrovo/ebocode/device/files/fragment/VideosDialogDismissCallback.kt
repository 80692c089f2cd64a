/*
 * Closes the fragment's delete dialog for any integer result; the argument is unused.
 */
package com.velrovo.ebocode.device.files.fragment

class VideosDialogDismissCallback(private val fragment: FilesVideosFragment): (Int)->Unit {
    override fun invoke(p1: Int) {
        fragment.deleteDialog.dismiss()
    }
}
