/*
 * Starts a recording on the camera in three stages. It sends the start command, then opens the
 * native MP4 muxer if MuxerState is not already recording. It then switches the view model into
 * recording mode. The UI stage runs even when the muxer did not start or was already running.
 * recordingStopper reverses these steps, and the native handle stays in MuxerState between the
 * two.
 */
package com.velrovo.ebocode.device.live.viewModel

import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.camera.tutk.AvChannelHelper
import com.nornevo.jnivideocoder.MuxerState
import com.nornevo.jnivideocoder.FFmpegVideoDecoder
import command.CommandUtils
import app.util2.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ebo.app.EboMediaManager
import java.io.File

internal suspend fun LiveViewModel.recordingStarter() {
    deviceInfo?.apply {
        camera?.apply {
            sendAvData(39170, CommandUtils.buildPacket()) // 发送 0x9902 开始录制视频

            // The path is replaced only when no muxer is recording, so an ongoing recording keeps
            // writing to its own file. The layout is the cache dir, then EBO/Record, then the
            // device uid, then a generated file name.
            if (!MuxerState.recording) videoPath =
                EboMediaManager.instance.context.externalCacheDir?.toString() + "/EBO/Record/" + deviceUid + File.separator + EboMediaManager.createFileName(
                    1
                )

            val nextId = AvChannelHelper.nextId
            // 启动 MP4 合成器
            val r: Boolean
            if (!MuxerState.recording) {
                // The native handle is created on first use and reused afterwards; 0 means none
                // exists yet.
                if (MuxerState.handle == 0L) {
                    MuxerState.handle = FFmpegVideoDecoder.nativeCreateMuxer()
                }
                // Parameters are reapplied on every start, taking width, height and fps from the
                // shared MuxerState.
                FFmpegVideoDecoder.nativeSetMuxerParams(MuxerState.handle, MuxerState.width, MuxerState.height, MuxerState.fps, 8000, 1)
                // Missing parent directories are created so the muxer can open the file; the
                // result of mkdirs is not checked.
                val parentFile = File(videoPath).parentFile
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs()
                }
                // Only a native return of 0 counts as started. Any other code leaves recording
                // false, so a later call tries again.
                if (FFmpegVideoDecoder.nativeStartMuxer(MuxerState.handle, videoPath, nextId) == 0) {
                    MuxerState.recording = true
                    r = true
                } else {
                    r = false
                }
            } else {
                r = false
            }

            Logger2.log(4, "FFmpegMp4MuxHelper", "startMuxer:$r")
            setAudioEnabled(isStreaming)
            isPendingStop = true
            recordingLiveData.postValue(true)
            // Cancelling the old timer first keeps two timers from posting to recordTimeLiveData
            // at once.
            recordingJob?.cancel()
            recordingJob = viewModelScope.launch(Dispatchers.IO) {
                recordingTimer(this)
            }
        }
    }
}
