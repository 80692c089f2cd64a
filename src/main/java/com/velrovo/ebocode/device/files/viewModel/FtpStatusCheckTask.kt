/*
 * Checks whether the FTP link still answers. A reset callback is registered on FtpSession and a
 * reset command is sent. If ResultCallbackAdapter has not set resultReceived within 500 ms, the
 * FTP connection is closed.
 */
package com.velrovo.ebocode.device.files.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class FtpStatusCheckTask(
    private val viewModel: MedialFilesViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val resultReceived = Ref.BooleanRef()

        val resetCallback = ResultCallbackAdapter(viewModel, resultReceived, 1, scope)

        FtpSession.opState = 4
        FtpSession.pendingCallback = resetCallback
        FtpSession.sendResetCommand()

        delay(500)
        if (resultReceived.element) return

        viewModel.closeFtp()
    }
}
