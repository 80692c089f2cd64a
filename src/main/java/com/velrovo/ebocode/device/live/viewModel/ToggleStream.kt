package com.velrovo.ebocode.device.live.viewModel

import kotlinx.coroutines.launch

import kotlinx.coroutines.Job

import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.viewModelScope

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
        trackingEnabled.postValue(isMoving)
    }
}

/** Starts [toggleStream] on the IO dispatcher in the view model's scope (for Java callers). */
fun launchToggleStream(model: LiveViewModel): Job =
    model.viewModelScope.launch(Dispatchers.IO) { model.toggleStream() }
