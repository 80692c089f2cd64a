package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.invite.ConfirmDialog
import com.zenlero.ebo.intl.R
import kotlin.jvm.internal.FunctionReference

class DeleteDownloadedFilesReference(receiver: Any) : FunctionReference(
    0,
    receiver,
    FilesHomeDownLoadedFragment::class.java,
    "deleteDownloadedSelectedAllFiles",
    "deleteDownloadedSelectedAllFiles()V",
    0
), () -> Unit {
    override fun invoke() {
        // The receiver must be a FilesHomeDownLoadedFragment, or the cast throws.
        val fragment = this.receiver as FilesHomeDownLoadedFragment
        // The selection is taken before exitSelectMode, so the dialog acts on what was selected at
        // the tap.
        val list = fragment.downloadedFiles.filter { it.mediaItemWrapper?.selectState?.isSelected == true }
        fragment.exitSelectMode()
        // Nothing is deleted here. Deletion runs only through the dialog's onConfirm with this
        // list.
        if (list.isNotEmpty()) {
            val dialog = ConfirmDialog(fragment.requireContext())
            dialog.setMessage(fragment.getString(R.string.txt_delete_app_local_file_msg))
            dialog.onConfirm = DeleteDownloadedFilesCallback(fragment, list)
            dialog.show()
        }
    }
}
