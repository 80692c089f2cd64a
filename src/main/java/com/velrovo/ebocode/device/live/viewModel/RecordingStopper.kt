/*
 * Stops a recording. It sends the stop command, cancels the timer, posts idle state and closes the
 * native muxer if one is recording. Then, if that close returned 0 and a path exists, it saves the
 * file to the gallery and passes the path to the caller on the main dispatcher. The muxer handle
 * is not released, so recordingStarter can reuse it.
 */
package com.velrovo.ebocode.device.live.viewModel

import com.velrovo.ebocode.device.live.RecordTimeStatus
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.nornevo.jnivideocoder.MuxerState
import com.nornevo.jnivideocoder.FFmpegVideoDecoder
import command.CommandUtils
import app.util2.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ebo.app.EboMediaManager

internal suspend fun LiveViewModel.recordingStopper(back: ((String) -> Unit)?) {
    deviceInfo?.apply {
        camera?.apply {
            sendAvData(39171, CommandUtils.buildPacket())  // 发送 0x9903 结束录制视频

            isPendingStop = false
            recordingJob?.cancel()
            recordTimeLiveData.postValue(RecordTimeStatus(false, ""))
            recordingLiveData.postValue(false)
            val path: String = videoPath

            // 停止 MP4 合成器
            val r = if (MuxerState.handle == 0L || !MuxerState.recording) {
                -1
            } else {
                // The recording flag is cleared only after the native stop returns, and waitIFrame
                // is set back to true for the next start.
                val result = FFmpegVideoDecoder.nativeStopMuxer(MuxerState.handle)
                MuxerState.recording = false
                MuxerState.waitIFrame = true
                result
            }
            // -1 means there was no handle or no active recording. Being non-zero, it makes the
            // check below return before any save.
            Logger2.log(4, "FFmpegMp4MuxHelper", "stopMuxer:$r")

            // stopRecording runs only when not streaming; the muxer stop above happens either way.
            if (!isStreaming) {
                stopRecording()
            }

            // An empty path or a muxer that did not stop cleanly skips the gallery save and the callback.
            if (path.isEmpty() || r != 0) {
                return
            }

            Logger2.log(4, "LiveViewModel", "录像成功:$path")
            // 保存到系统相册
            ToastUtils.showToast(R.string.txt_video_saved_to_system)
            EboMediaManager.instance.saveFileToGallery(path)
            // Only the callback is moved to the main dispatcher; the toast and gallery save run on
            // the caller's dispatcher.
            withContext(Dispatchers.Main) {
                videoPathCallback(back, path) // 通知录像完成
            }
        }
    }
}
