/*
 * Dismisses the security fragment's dialog on each call; the Int is unused.
 */
package com.velrovo.ebocode.device.files.fragment

class SecurityDialogDismissCallback(private val fragment: FilesSecurityVideosFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.dialog.dismiss()
    }
}
