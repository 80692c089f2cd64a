/*
 * Flips the streaming flag, switches camera audio to match and posts the new state to
 * streamingLiveData. A launcher runs it on the IO dispatcher for Java callers.
 */
package com.velrovo.ebocode.device.live.viewModel

import kotlinx.coroutines.launch

import kotlinx.coroutines.Job

import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.viewModelScope

internal fun toggleCameraFeature(model: LiveViewModel) {
  // Without a device or camera nothing changes, neither the flag nor the LiveData.
  model.deviceInfo?.camera?.run {
    val isStream = model.isStreaming
    val streamingLiveData = model.streamingLiveData
    if (isStream) {
      setAudioEnabled(false)
      model.isStreaming = false
      streamingLiveData.postValue(model.isStreaming)
    } else {
      model.isStreaming = true
      setAudioEnabled(true)
      streamingLiveData.postValue(model.isStreaming)
    }
  }
}

/** Runs [toggleCameraFeature] on the IO dispatcher in the view model's scope (for Java callers). */
fun launchToggleCameraFeature(model: LiveViewModel): Job =
    model.viewModelScope.launch(Dispatchers.IO) { toggleCameraFeature(model) }
