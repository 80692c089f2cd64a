/*
 * Registers a forever observer on DecoderManager's surface LiveData: each non-null VideoSize
 * copies width and height into MuxerState and sets fps to 30, and null values are ignored.
 * observeForever keeps it registered until removeObserver is called.
 */
package com.velrovo.ebocode.camera.tutk

import com.velrovo.ebocode.acty.personal.ResultObserver
import com.nornevo.jnivideocoder.MuxerState
import kotlinx.coroutines.CoroutineScope
import videodecode.DecoderManager
import videodecode.VideoSize

class ObserveSessionCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val liveData = DecoderManager.surfaceLiveDataView
        liveData.observeForever(ResultObserver(22, { videoSize: VideoSize? ->
            if (videoSize != null) {
                MuxerState.width = videoSize.width
                MuxerState.height = videoSize.height
                MuxerState.fps = 30
            }
        }))
    }
}
