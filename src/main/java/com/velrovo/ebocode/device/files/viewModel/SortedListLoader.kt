/*
 * Sorts the list returned by mediaList in place with MultiTypeComparator(9) when it holds two or
 * more items, then posts it to progressLiveData.
 */
package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.acty.main.home.MultiTypeComparator

class SortedListLoader(private val viewModel: BaseFilesViewModel) {
    fun invoke() {
        val copy = viewModel.mediaList
        if (copy.size > 1) {
            copy.sortWith(MultiTypeComparator(9))
        }
        viewModel.progressLiveData.postValue(copy)
    }
}
