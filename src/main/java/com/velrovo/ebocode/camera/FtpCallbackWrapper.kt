/*
 * Wraps an FtpManager completion callback: on failure it runs the stop and IOCTRL step first, and
 * in both outcomes it forwards success and the manager to callBack unchanged.
 */
package com.velrovo.ebocode.camera

import com.velrovo.ebocode.device.files2.FtpManager
import command.CommandUtils

/**
 * FTP 回调包装器
 *
 * 拦截 FTP 管理器的完成回调，当传输失败时停止 FTP 并向设备发送 IOCTRL 39250。
 */
internal class FtpCallbackWrapper(
    private val session: CameraSession,
    private val callBack: (Boolean, FtpManager) -> Unit
) : (Boolean, FtpManager) -> Unit {

    override fun invoke(success: Boolean, ftpManager: FtpManager) {
        if (!success) {
            ftpManager.stop()
            val startTypeBytes = CommandUtils.buildPlaybackPayload()
            session.videoChannel.sendIoCtrl(39250, startTypeBytes)
        }
        callBack(success, ftpManager)
    }
}
