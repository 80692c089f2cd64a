/*
 * Closes the fragment's delete dialog whatever value arrives; the argument is ignored.
 */
package com.velrovo.ebocode.device.files.fragment

class VideosProgressDismissCallback(private val fragment: FilesVideosFragment): (Int)->Unit {

    override fun invoke(p1: Int) {
        fragment.deleteDialog.dismiss()
    }

}
