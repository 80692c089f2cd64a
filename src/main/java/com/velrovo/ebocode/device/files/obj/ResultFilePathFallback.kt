/*
 * Picks a result path on each call: when the wrapper is available, the same
 * directory-plus-last-segment path that DownloadFilePathFallback builds; otherwise the item's
 * stored resultFilePath.
 */
package com.velrovo.ebocode.device.files.obj

import com.velrovo.ebocode.bean.ApiHelp
import java.io.File

class ResultFilePathFallback(private val mediaItemWrapper: MediaItemWrapper) :
    () -> String {
    override fun invoke(): String {
        when {
            mediaItemWrapper.isAvailable() -> {
                // This branch keeps the original extension, so "a.avi" stays "a.avi".
                return ApiHelp.getDownDirPath(
                    mediaItemWrapper.mediaItemInfo.uid,
                    4
                ) + File.separator + File(mediaItemWrapper.mediaItemInfo.fileName).name
            }

            else -> {
                return mediaItemWrapper.mediaItemInfo.resultFilePath
            }
        }
    }
}
