/*
 * Removes each selected item from the likes fragment's media list and has its view model unmark
 * the item as downloaded. It then refreshes the list and clears the selection, even when nothing
 * was selected.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class DeleteLikesSelectedFilesAction(
    private val fragment: FilesHomeLikesFragment,
) : () -> Unit {
    override fun invoke() {
        val selectItems = fragment.mediaList
            .filter { it: MediaItemWrapper -> it.controlState.selected }
        if (selectItems.isNotEmpty()) {
            // selectItems is a separate list built by filter, so removing from mediaList inside
            // this loop does not disturb the iteration.
            selectItems.forEach { item ->
                val index = fragment.mediaList.indexOfFirst { it: MediaItemWrapper ->
                    it.mediaItemInfo.absolutePath == item.mediaItemInfo.absolutePath
                }
                // Items are matched by absolute path. An item already missing from the list is
                // skipped here but is still unmarked.
                if (index != -1) {
                    fragment.mediaList.removeAt(index)
                }
                fragment.viewModel.unmarkDownloaded(item)
            }
            fragment.refreshList()
        }
        fragment.clearSelection()
    }
}
