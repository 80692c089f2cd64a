package com.velrovo.ebocode.device.live.viewModel

internal fun toggleCameraFeature(model: LiveViewModel) {
  // Streaming and audio flip together. With no camera, nothing changes.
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
