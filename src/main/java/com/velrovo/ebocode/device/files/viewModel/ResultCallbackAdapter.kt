/*
 * Routes a result code by mode, casting owner, target and callback to the types that mode expects,
 * so a mismatch throws ClassCastException. Any mode other than 0 closes the FTP connection, sets
 * the shared flag and cancels the scope, whatever the code.
 */
package com.velrovo.ebocode.device.files.viewModel

import app.media3.MediaFilesHelper
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ResultCallbackAdapter(
    val owner: Any, val target: Any, val mode: Int, val callback: Any
) : ResultCallback {
    override fun onResult(i: Int) {
        when (mode) {
            0 -> {
                // Only code 0 adds the item, but every code is forwarded to callback.
                if (i == 0) {
                    val item = owner as MediaItemWrapper
                    MediaFilesHelper.refreshDirectory(item)
                    (target as BaseFilesViewModel).addMediaItem(item)
                }
                (callback as ResultCallback).onResult(i)
            }
            else -> {
                (owner as MedialFilesViewModel).closeFtp()
                (target as Ref.BooleanRef).element = true
                (callback as CoroutineScope).cancel()
            }
        }

    }
}
