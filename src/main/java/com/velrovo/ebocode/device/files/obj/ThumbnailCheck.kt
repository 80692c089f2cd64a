/*
 * True when the item's file name ends with ".THUMBNAIL", compared case-sensitively.
 */
package com.velrovo.ebocode.device.files.obj

class ThumbnailCheck(private val mediaItemWrapper: MediaItemWrapper) : () -> Boolean {
    override fun invoke(): Boolean {
        return mediaItemWrapper.mediaItemInfo.fileName.endsWith(".THUMBNAIL")
    }
}
