/*
 * Picks one of the view model's three media lists by currentType and keeps items of mediaType 1.
 * It narrows those items by security flag according to dir and posts the result to
 * downloadLiveData.
 */
package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class MediaSecurityFilter(
    private val currentType: Int,
    private val viewModel: BaseFilesViewModel,
    private val dir: Int
) {
    fun invoke(scope: CoroutineScope) {
        val list: List<MediaItemWrapper> = when (currentType) {
            0 -> viewModel.mediaItems
            1 -> viewModel.mediaList
            2 -> viewModel.downloadList
            else -> emptyList()
        }.filter { it.mediaItemInfo.mediaType == 1 }.let { list ->
            when (dir) {
                0 -> list.filter { it.mediaItemInfo.isSecurity }
                1 -> list.filter { !it.mediaItemInfo.isSecurity }
                else -> list
            }
        }
        if (scope.isActive) viewModel.downloadLiveData.postValue(list)
    }
}
