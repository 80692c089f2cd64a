/*
 * Sends a laser command to the camera on the view model's port, then ends tracking if the model is
 * flagged as moving. A launcher runs this on the IO dispatcher for Java callers.
 */
package com.velrovo.ebocode.device.live.viewModel

import kotlinx.coroutines.launch

import kotlinx.coroutines.Job

import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.viewModelScope

import com.IxbeNex.MAVLinkPacket
import kotlinx.coroutines.delay

internal suspend fun sendLaserPacket(model: LiveViewModel, laserPacket: MAVLinkPacket) {
  model.deviceInfo?.camera?.sendFrame(model.port, laserPacket.encodePacket())
  // When moving, status is requested 100 ms after the send. Tracking is then reported off through
  // postValue, which works from this background thread.
  if (model.isMoving) {
    delay(100)
    model.deviceInfo?.camera?.requestStatus()
    model.isMoving = false
    model.trackingEnabled.postValue(model.isMoving)
  }
}

/** Starts [sendLaserPacket] on the IO dispatcher in the view model's scope (for Java callers). */
fun launchSendLaserPacket(model: LiveViewModel, laserPacket: MAVLinkPacket): Job =
    model.viewModelScope.launch(Dispatchers.IO) { sendLaserPacket(model, laserPacket) }
