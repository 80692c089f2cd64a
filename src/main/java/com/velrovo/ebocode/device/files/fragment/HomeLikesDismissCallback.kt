/*
 * Closes the fragment's loading dialog whatever value arrives; the argument is ignored.
 */
package com.velrovo.ebocode.device.files.fragment

class HomeLikesDismissCallback(private val fragment: FilesHomeLikesFragment): (Int)->Unit {

    override fun invoke(p1: Int) {
        fragment.loadingDialog.dismiss()
    }

}
