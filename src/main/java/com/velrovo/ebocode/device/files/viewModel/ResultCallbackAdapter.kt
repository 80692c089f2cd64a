package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.d0_2

class ResultCallbackAdapter(
    val owner: Any, val target: Any, val mode: Int, val callback: Any
) : ResultListener {
    override fun onResult(i: Int) {
        // Mode 0 adds owner to target only on result 0, but always forwards the result. Other
        // modes ignore it: they close FTP, set the flag, then cancel the scope.
        when (mode) {
            0 -> {
                if (i == 0) {
                    val item = owner as MediaItemWrapper
                    d0_2.d0(item)
                    (target as BaseFilesViewModel).addMediaItem(item)
                }
                (callback as ResultListener).onResult(i)
            }
            else -> {
                (owner as MedialFilesViewModel).closeFtp()
                (target as Ref.BooleanRef).element = true
                (callback as CoroutineScope).cancel()
            }
        }

    }
}
