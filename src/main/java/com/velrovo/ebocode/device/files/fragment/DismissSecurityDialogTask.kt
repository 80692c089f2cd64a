/*
 * Dismisses the security fragment's customView without switching dispatcher itself.
 */
package com.velrovo.ebocode.device.files.fragment

class DismissSecurityDialogTask(private val fragment: FilesSecurityVideosFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.customView.dismiss()
    }
}
