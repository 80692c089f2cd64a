/*
 * Builds an UpgradeRequest and sends it to the robot's camera as a 0x66 frame. The request carries
 * the device token, the current user id, the target camera and MCU firmware versions, the serial,
 * the machine model and the upgrade API path. If the model has no deviceController, nothing
 * happens. If deviceHelper info has no camera, the packet is built but never sent, and nothing is
 * reported back.
 */
package com.velrovo.ebocode.device.about

import com.velrovo.ebocode.login.LoginHelper
import mavlink.messages.UpgradeRequest

internal fun SendUpgradeCommandCoroutine(model: DeviceAboutViewModel, token: String) {

    val controller = model.deviceController
    controller?.let {
        val request = UpgradeRequest()

        val deviceToken = token.toCharArray()
        // Each char is stored as its UTF-16 code. Only as many slots as the string has are
        // written, so the rest keep their initial contents. A string longer than the array throws
        // an index exception.
        for (idx in deviceToken.indices) request.device_token[idx] =
            deviceToken[idx].code.toShort()

        val userId = "" + LoginHelper.getCurrentUserId()
        val userIds = userId.toCharArray()
        for (idx in userIds.indices) request.user_id[idx] = userIds[idx].code.toShort()

        val firmwareVersionIpc = model.cameraFirmwareVersion.toCharArray()
        for (idx in firmwareVersionIpc.indices) request.target_version_ipc[idx] =
            firmwareVersionIpc[idx].code.toShort()

        val firmwareVersionMcu = model.serverFirmwareVersion.toCharArray()
        for (idx in firmwareVersionMcu.indices) request.target_version_mcu[idx] =
            firmwareVersionMcu[idx].code.toShort()

        // Prefers the serial from the device helper's info. It falls back to the controller's
        // machineSn when the helper, its info or that serial is null.
        val machineSnCode =
            model.deviceHelper?.info?.machineSnCode ?: controller.machineSn
        val sn = machineSnCode.toCharArray()
        for (index in sn.indices) {
            request.machine_sn_code[index] = sn[index].code.toShort()
        }

        val machineModel = it.machineModel.toCharArray()
        for (idx in machineModel.indices) request.machine_model[idx] =
            machineModel[idx].code.toShort()

        val api = "/api/v1/firmwares/upgrade/".toCharArray()
        for (idx in api.indices) request.api_url[idx] = api[idx].code.toShort()

        request.upgrade_type = 3

        val packet = request.pack()
        packet.sysid = 254
        packet.compid = 0


        // Encoding and sending happen only when a camera exists; otherwise the packet is silently
        // dropped.
        model.deviceHelper?.info?.camera?.let { c ->

            val data: ByteArray = packet.encodePacket()
            c.sendFrame(0x66, data)
        }
    }

}
