package com.velrovo.ebocode.device.report

import mavlink.MavlinkPacketFactory

class SendDeviceReportTask(private val model: ReportViewModel) {

    fun send() {
        // 40150 is the message id of the device report request
        val reportPacket = MavlinkPacketFactory.create(40150)
        // Nothing is sent when deviceInfo or its camera is null.
        model.deviceInfo?.camera?.sendFrame(reportPacket.msgid, reportPacket.encodePacket())
    }
}
