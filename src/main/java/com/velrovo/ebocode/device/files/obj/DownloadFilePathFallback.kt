/*
 * Picks a download path on each call: built from uid and file name when the wrapper is available,
 * else the stored downloadFilePath.
 */
package com.velrovo.ebocode.device.files.obj

import com.velrovo.ebocode.bean.ApiHelp
import java.io.File

class DownloadFilePathFallback(private val mediaItemWrapper: MediaItemWrapper) :
    () -> String {
    override fun invoke(): String {
        when {
            mediaItemWrapper.isAvailable() -> {
                // Only the name's last path segment is kept, so "/RECORD/a.avi" gives "a.avi".
                return ApiHelp.getDownDirPath(mediaItemWrapper.mediaItemInfo.uid, 4) + File.separator + File(mediaItemWrapper.mediaItemInfo.fileName).name
            }

            else -> {
                return mediaItemWrapper.mediaItemInfo.downloadFilePath
            }
        }
    }
}
