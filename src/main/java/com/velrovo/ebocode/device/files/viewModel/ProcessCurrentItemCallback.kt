/*
 * Runs once thumbnail downloading has stopped, and ignores that result. It fetches whatever item
 * current holds at call time, with DownloadAllCallback as the result callback.
 */
package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlin.jvm.internal.Ref

class ProcessCurrentItemCallback(
    private val viewModel: BaseFilesViewModel,
    private val current: Ref.ObjectRef<MediaItemWrapper>,
    private val callback: DownloadAllCallback
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        BaseFilesViewModel.fetchFileByPath(viewModel, current.element, callback)
    }
}
