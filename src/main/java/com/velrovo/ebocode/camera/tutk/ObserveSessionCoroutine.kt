package com.velrovo.ebocode.camera.tutk

import com.velrovo.ebocode.acty.personal.ResultObserver
import com.google.firebase.messaging.s_2
import kotlinx.coroutines.CoroutineScope
import videodecode.DecoderManager
import videodecode.VideoSize

class ObserveSessionCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val liveData = DecoderManager.surfaceLiveDataView
        // observeForever ignores lifecycle, and nothing here removes the observer.
        liveData.observeForever(ResultObserver(22, { videoSize: VideoSize? ->
            if (videoSize != null) {
                s_2.d = videoSize.width
                s_2.e = videoSize.height
                s_2.f_3 = 30
            }
        }))
    }
}
