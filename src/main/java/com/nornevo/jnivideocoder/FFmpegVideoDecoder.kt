/*
 * Wraps a native video decoder that is reached through a handle. Construction loads decoder-lib
 * through the companion, creates the native decoder from a codec id, an output format and a
 * preallocated array, and stores the returned handle in nativePrt. Encoded data goes in through
 * decode, sync can be called, and destroy releases the handle. The companion also exposes static
 * native calls for running an ffmpeg-style command and for a muxer that uses its own handle.
 */
package com.nornevo.jnivideocoder

import android.util.Log
import videodecode.VideoFrameCallback

class FFmpegVideoDecoder @JvmOverloads constructor(codecID: Int = CODEC_H264, outFormat: Int = FORMAT_RGB565) {

    /**
     * Holds 3840 * 2160 bytes and is passed to the native side only once, at creation; destroy
     * swaps in an empty array.
     */
    private var outBuffer = ByteArray(3840 * 2160)
    var mIVideoFrameCallBack: VideoFrameCallback? = null
    var nativePrt: Long = 0

    init {
        if (nativePrt == 0L) synchronized(FFmpegVideoDecoder::class) {
            if (nativePrt == 0L) {
                nativePrt = nativeCreateDecoder(codecID, outFormat, outBuffer)
            }
        }
    }

    private external fun nativeCreateDecoder(codecID: Int, outFormat: Int, data: ByteArray): Long
    private external fun nativeDestroy(nativePrt: Long)
    private external fun nativeDecode(nativePrt: Long, buffer: ByteArray, length: Int, iframe: Boolean)
    private external fun nativeSync(nativePrt: Long)

    /**
     * Passes the frame arguments to the assigned callback unchanged, and does nothing when no
     * callback is set.
     */
    private fun onVideoFrame(buffer: ByteArray, size: Int, frameIndex: Int, width: Int, height: Int) {
        mIVideoFrameCallBack?.onVideoFrame(buffer, size, frameIndex, width, height)
    }

    fun decode(data: ByteArray, length: Int, iframe: Boolean) {
        nativeDecode(nativePrt, data, length, iframe)
    }

    fun destroy() {
        Log.d(TAG, "destroy: star: $nativePrt")
        if (nativePrt == 0L) return
        // The recheck under the class-wide lock lets only one of several concurrent destroy calls
        // reach nativeDestroy; the early return also skips the buffer reset and the end log.
        synchronized(FFmpegVideoDecoder::class) {
            if (nativePrt == 0L) return
            nativeDestroy(nativePrt)
            nativePrt = 0
        }
        outBuffer = ByteArray(0)
        Log.d(TAG, "destroy: end: $nativePrt")
    }

    fun sync() {
        if (nativePrt == 0L) return
        nativeSync(nativePrt)
    }

    companion object {
        //video coder id
        const val CODEC_H264 = 0
        const val CODEC_HEVC = 1

        //output format
        const val FORMAT_YUV = 0
        const val FORMAT_RGBA = 1
        const val FORMAT_RGB565 = 2

        private const val TAG = "FFmpegVideoDecoder"

        init {
            System.loadLibrary("decoder-lib")
        }

        @JvmStatic
        external fun ffmpegCmdRun(argv: Array<String>, argc: Int): Int

        @JvmStatic
        external fun nativeCreateMuxer(): Long

        @JvmStatic
        external fun nativeStartMuxer(ptr: Long, v_enc_path: String, a_enc_path: Int): Int

        @JvmStatic
        external fun nativeStopMuxer(ptr: Long): Int

        @JvmStatic
        external fun nativeDestroyMuxer(ptr: Long): Int

        @JvmStatic
        external fun nativePutVideoFrame(ptr: Long, v_buffer: ByteArray, offset: Int): Int

        @JvmStatic
        external fun nativePutAudioFrame(ptr: Long, a_buffer: ByteArray?, offset: Int): Int
        @JvmStatic
        external fun nativeSetMuxerParams(ptr: Long, v_w: Int, v_h: Int, v_fps: Int, v_bit: Int, tid: Int)
    }
}
