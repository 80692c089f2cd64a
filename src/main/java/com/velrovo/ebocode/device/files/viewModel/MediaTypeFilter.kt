/*
 * Picks a source list by currentType, with any value other than 0, 1 or 2 giving an empty list. It
 * keeps items of mediaType 0 and posts them to mediaLiveData only while the calling scope is still
 * active.
 */
package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class MediaTypeFilter(
    private val currentType: Int,
    private val viewModel: BaseFilesViewModel
) {
    fun invoke(scope: CoroutineScope) {
        val list: List<MediaItemWrapper> = when (currentType) {
            0 -> viewModel.mediaItems
            1 -> viewModel.mediaList
            2 -> viewModel.downloadList
            else -> emptyList()
        }.filter { it.mediaItemInfo.mediaType == 0 }.toMutableList()
        if (scope.isActive) viewModel.mediaLiveData.postValue(list)
    }
}
