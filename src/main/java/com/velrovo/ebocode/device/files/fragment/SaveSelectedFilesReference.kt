/*
 * Collects the selected downloaded items and clears the selection. When any were chosen, it runs
 * DownloadedFilesLoader on them in the fragment's lifecycleScope.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SaveSelectedFilesReference(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        val fragment = receiver as FilesHomeDownLoadedFragment
        val list = fragment.displayItems.filter { it.mediaItemWrapper?.controlState?.selected == true }
        fragment.clearSelection()
        if (list.isNotEmpty()) {
            // This job is cancelled once the fragment's lifecycle is destroyed.
            fragment.lifecycleScope.launch { DownloadedFilesLoader(fragment, list).load() }
        }
    }
}
