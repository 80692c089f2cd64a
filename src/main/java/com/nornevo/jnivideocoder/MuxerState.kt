package com.nornevo.jnivideocoder

/**
 * State of the live-view recording: the native muxer handle (0 = none), whether frames are being
 * muxed, whether the next video frame must be a key frame, and the video size and frame rate the
 * muxer is set up with.
 */
object MuxerState {
    @JvmField
    @Volatile
    var handle: Long = 0L

    @JvmField
    @Volatile
    var recording: Boolean = false

    @JvmField
    @Volatile
    var waitIFrame: Boolean = false

    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    @JvmField
    var fps: Int = 0
}
