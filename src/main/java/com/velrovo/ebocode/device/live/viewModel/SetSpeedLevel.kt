/*
 * Maps a speed level to a device speed. It sends that speed either as a control-speed parameter or
 * as a speed-level message whose level is also saved to the device record.
 */
package com.velrovo.ebocode.device.live.viewModel

import com.IxbeNex.DeviceSettings
import com.velrovo.ebocode.device.DeviceSettingsHelper
import app.util2.DbHolder
import kotlinx.coroutines.delay
import mavlink.messages.SpeedLevelMsg

internal suspend fun setSpeedLevel(model: LiveSetViewModel, levelSpeed: Int) {
  if (model.speedLevelEnabled) {
    // Levels 1 to 4 give 30, 50, 70 and 90; any other value, such as 0 or 5, gives 10.
    val speed = when (levelSpeed) {
      1 -> 30
      2 -> 50
      3 -> 70
      4 -> 90
      else -> 10
    }
    val param = DeviceSettingsHelper.buildParamSet(speed.toFloat(), DeviceSettings.controlSpeed)
    model.deviceInfo?.camera?.sendFrame(1, param)
  } else {
    val speed = when (levelSpeed) {
      1 -> 30
      2 -> 50
      3 -> 70
      4 -> 90
      else -> 10
    }

    val levelMsg = SpeedLevelMsg()
    levelMsg.level = speed.toShort()
    val pack = levelMsg.pack()
    model.deviceInfo?.camera?.sendFrame(1, pack.encodePacket())
    // The raw level is stored, not the mapped speed: level 3 sends 70 but saves 3.
    model.deviceInfo?.setSpeedLevel(levelSpeed)
    model.deviceInfo?.let { DbHolder.getDatabase().saveOrUpdate(it) }
  }
  delay(100)
}
