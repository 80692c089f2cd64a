/*
 * Dismisses what the fragment's inviteCallbackLazy holds; the Int argument is ignored.
 */
package com.velrovo.ebocode.device.files.fragment

class DownloadedDismissListener(private val fragment: FilesHomeDownLoadedFragment) : (Int) -> Unit{
    override fun invoke(p1: Int) {
        fragment.inviteCallbackLazy.value.dismiss()
    }
}
