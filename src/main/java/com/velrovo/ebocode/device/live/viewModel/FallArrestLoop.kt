/*
 * Asks the device for its fall arrest setting once a second while the scope stays active.
 */
package com.velrovo.ebocode.device.live.viewModel

import com.IxbeNex.DeviceSettings
import com.velrovo.ebocode.device.DeviceSettingsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun fallArrestLoop(scope: CoroutineScope, model: LiveSetViewModel) {
  while (scope.isActive) {
    val param = DeviceSettingsHelper.buildParamRequest(DeviceSettings.fallArrest)
    // A missing device or camera only skips this send; polling goes on.
    model.deviceInfo?.camera?.sendFrame(1, param)
    delay(1000)
  }
}
