/*
 * Yields a media item's display name on each call: the file name through MediaPaths.toVideoPath
 * when the wrapper is available, else the raw file name.
 */
package com.velrovo.ebocode.device.files.obj

import app.mavlink.MediaPaths

class DisplayNameResolver(private val mediaItemWrapper: MediaItemWrapper) :
    () -> String {
    override fun invoke(): String {
        when {
            mediaItemWrapper.isAvailable() -> {
                return MediaPaths.toVideoPath(mediaItemWrapper.mediaItemInfo.fileName)
            }

            else -> {
                return mediaItemWrapper.mediaItemInfo.fileName
            }
        }
    }
}
