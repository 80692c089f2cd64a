/*
 * Sends the packet as frame 101 through the device camera and does nothing if any link is null.
 */
package com.velrovo.ebocode.device.files.viewModel

class SendPacketJob(
    private val viewModel: BaseFilesViewModel,
    private val packet: ByteArray
) {
    fun invoke() {
        viewModel.deviceWrapInfo?.info?.camera?.sendFrame(101, packet)
    }
}
