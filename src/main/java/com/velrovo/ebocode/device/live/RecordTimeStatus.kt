package com.velrovo.ebocode.device.live

/**
 * The recording badge of the live screen: [isShow] while a video is recorded, with the elapsed
 * [time] ("mm:ss" or "hh:mm:ss").
 */
data class RecordTimeStatus(val isShow: Boolean, val time: String)
