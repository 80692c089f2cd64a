/*
 * When invoked, it adds each selected video's thumbnail entry to the selection and deletes the
 * combined list on an IO coroutine in the view model's scope. The incoming result value is not
 * used.
 */
package com.velrovo.ebocode.device.files.viewModel

import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media3.MediaFilesHelper
import app.mavlink.MediaPaths

class FilterMediaCallback(
    private val filter: List<MediaItemWrapper>,
    private val viewModel: BaseFilesViewModel,
    private val callback: (Pair<Int, MediaItemWrapper?>) -> Unit
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        // for each selected video, the first thumbnail entry that belongs to it
        val paired = filter.mapNotNull { selected ->
            MediaFilesHelper.thumbnailItems.find { newItem ->
                selected.mediaItemInfo.mediaType == 1 &&
                        selected.mediaItemInfo.fileName == MediaPaths.toVideoPath(newItem.mediaItemInfo.fileName)
            }
        }
        // The list is copied so filter stays unchanged. The selected items come first, then the
        // matched entries. Each selected item adds at most one entry, because find returns only
        // the first match.
        val items = filter.toMutableList()
        items.addAll(paired)

        // DeleteFilesCoroutine receives the merged list and the caller's callback.
        viewModel.viewModelScope.launch(Dispatchers.IO) { DeleteFilesCoroutine(items, viewModel, callback).run() }
    }
}
