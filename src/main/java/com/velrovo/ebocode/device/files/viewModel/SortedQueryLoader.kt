/*
 * Sorts the list returned by downloadList in place with MultiTypeComparator(10) when it holds two
 * or more items, then posts it to errorLiveData.
 */
package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.acty.main.home.MultiTypeComparator

class SortedQueryLoader(private val viewModel: BaseFilesViewModel) {
    fun invoke() {
        val copy = viewModel.downloadList
        if (copy.size > 1) {
            copy.sortWith(MultiTypeComparator(10))
        }
        viewModel.errorLiveData.postValue(copy)
    }
}
