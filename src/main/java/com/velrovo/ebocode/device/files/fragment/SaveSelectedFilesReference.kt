package com.velrovo.ebocode.device.files.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReference

class SaveSelectedFilesReference(receiver: Any) : FunctionReference(
    0,
    receiver,
    FilesHomeDownLoadedFragment::class.java,
    "saveSelectedAllFiles",
    "saveSelectedAllFiles()V",
    0
), () -> Unit {
    override fun invoke() {
        val fragment = this.receiver as FilesHomeDownLoadedFragment
        // The selection is read before exitSelectMode, so exiting cannot change which files are
        // saved.
        val list = fragment.downloadedFiles.filter { it.mediaItemWrapper?.selectState?.isSelected == true }
        fragment.exitSelectMode()
        // With nothing selected, this only leaves select mode.
        if (list.isNotEmpty()) {
            // lifecycleScope cancels the save when the fragment's lifecycle is destroyed.
            fragment.lifecycleScope.launch { SaveDownloadedFilesTask(fragment, list).invoke() }
        }
    }
}
