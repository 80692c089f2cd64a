/*
 * Sends the robot id, current user id and token to the device camera as a packed message. If the
 * coroutine is still active three minutes later, it posts the status (-2, 0) to uploadStatus.
 */
package com.velrovo.ebocode.device.report

import com.velrovo.ebocode.login.LoginHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mavlink.messages.RequestUploadLogToServer

suspend fun CoroutineScope.tokenReportJob(model: ReportViewModel, token: String) {
    val deviceInfo = model.deviceInfo
    if(deviceInfo  != null) {
        val requestTokenMessage = RequestUploadLogToServer()
        requestTokenMessage.robot_id = deviceInfo.robotId
        requestTokenMessage.user_id = LoginHelper.getCurrentUserId()
        // Each character becomes its UTF-16 code as a Short.
        requestTokenMessage.token = token.map { it.code.toShort() }.toShortArray()
        val packet = requestTokenMessage.pack()
        model.deviceInfo?.camera?.sendFrame(
            158,
            packet.encodePacket()
        )
    }

    // This waits three minutes; cancelling the job during the wait skips the timeout post.
    delay(180_000L)
    if(isActive) {
        //等待超时
        model.uploadStatus.postValue(
            Pair(
                -2,
                0
            )
        )
    }
}
