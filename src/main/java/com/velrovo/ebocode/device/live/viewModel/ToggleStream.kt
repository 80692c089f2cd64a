package com.velrovo.ebocode.device.live.viewModel

internal suspend fun LiveViewModel.toggleStream() {
    deviceInfo?.apply {
        if (isMoving) {
            camera.requestStatus()
            isMoving = false
        } else {
            isMoving = true
            camera.sendCommand(currentMode)
        }
        // Posted after either branch, so observers always get the flag just set.
        movingLiveData.postValue(isMoving)
    }
}
