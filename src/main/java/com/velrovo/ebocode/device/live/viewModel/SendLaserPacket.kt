package com.velrovo.ebocode.device.live.viewModel

import com.IxbeNex.MAVLinkPacket
import kotlinx.coroutines.delay

internal suspend fun sendLaserPacket(model: LiveViewModel, laserPacket: MAVLinkPacket) {
  model.deviceInfo?.camera?.sendFrame(model.port, laserPacket.encodePacket())
  // When moving, waits 100 ms, asks for status, and then clears and publishes the moving flag.
  if (model.isMoving) {
    delay(100)
    model.deviceInfo?.camera?.requestStatus()
    model.isMoving = false
    model.movingLiveData.postValue(model.isMoving)
  }
}
