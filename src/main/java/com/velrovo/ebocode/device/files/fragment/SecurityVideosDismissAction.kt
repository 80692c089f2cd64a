/*
 * Hides the security videos fragment's dialog when invoked, ignoring the Int argument.
 */
package com.velrovo.ebocode.device.files.fragment

class SecurityVideosDismissAction(
    private val fragment: FilesSecurityVideosFragment
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        fragment.dialog.dismiss()
    }
}
