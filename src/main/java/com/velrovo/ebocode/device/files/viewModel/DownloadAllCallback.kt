/*
 * Downloads a list of items one after another. Each result is reported to the callback for the
 * item just handled. The shared index then moves on, and the next item is fetched with this same
 * object as its callback. After the last item, Pair(2, null) is sent and autoDownloadFiles runs.
 */
package com.velrovo.ebocode.device.files.viewModel

import android.util.Log
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlin.jvm.internal.Ref
import app.util2.Logger2

class DownloadAllCallback(
    private val total: Int,
    private val viewModel: BaseFilesViewModel,
    private val items: List<MediaItemWrapper>,
    private val callback: (Pair<Int, MediaItemWrapper?>) -> Unit,
    private val index: Ref.IntRef,
    private val current: Ref.ObjectRef<MediaItemWrapper>
) : ResultCallback {

    override fun onResult(result: Int) {
        Logger2.log(Log.DEBUG, "MedialFilesViewModel", "downAllSelected:" + index.element + " " + total + " " + result)
        // The result is reported before index advances, so current.element is still the item it
        // belongs to.
        callback.invoke(Pair(result, current.element))
        index.element++
        if (index.element >= total) {
            // With total 3, the third result moves index to 3, so 2 goes out as a completion
            // marker with no item.
            callback.invoke(Pair(2, null))
            viewModel.autoDownloadFiles()
        } else {
            current.element = items[index.element]
            BaseFilesViewModel.fetchFileByPath(viewModel, current.element, this)
        }
    }
}
