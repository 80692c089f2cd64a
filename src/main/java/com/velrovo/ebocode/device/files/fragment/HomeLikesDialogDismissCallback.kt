/*
 * Closes the fragment's loading dialog for any integer result; the argument is unused.
 */
package com.velrovo.ebocode.device.files.fragment

class HomeLikesDialogDismissCallback(private val fragment: FilesHomeLikesFragment): (Int)->Unit {

    override fun invoke(p1: Int) {
        fragment.loadingDialog.dismiss()
    }

}
