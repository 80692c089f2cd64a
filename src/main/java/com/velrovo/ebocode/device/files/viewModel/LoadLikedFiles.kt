/*
 * Loads the device's liked media rows from the local database and turns each into a
 * MediaItemWrapper. Each wrapper gets a state worked out from how its offset compares with its
 * file size. A database error or a null result yields an empty list. Every wrapper has its
 * directory refreshed before it is collected, and a new mutable list is returned.
 */
package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.bean.LocalMediaInfo
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import app.util2.DbHolder
import app.media3.MediaFilesHelper
import org.xutils.ex.DbException
import java.io.File

class LoadLikedFiles(private val viewModel: BaseFilesViewModel) : () -> List<MediaItemWrapper> {
    override fun invoke(): List<MediaItemWrapper> {
        MediaFilesHelper.itemChangedLiveData
        val string = viewModel.getDeviceUdid()
        var vector: MutableList<LocalMediaInfo>? = ArrayList<LocalMediaInfo>()
        try {
            // Only rows that match the device udid and have liked = true are selected.
            vector = DbHolder.getDatabase().selector(LocalMediaInfo::class.java)
                .where("uid", "=", string)
                .and("liked", "=", true)
                .findAll()
        } catch (e: DbException) {
            e.printStackTrace()
        }
        if (vector == null) {
            vector = ArrayList<LocalMediaInfo>()
        }
        val infoList = vector

        val vData: MutableList<MediaItemWrapper> = ArrayList<MediaItemWrapper>()
        infoList.forEach { bean ->
            val item = MediaItemWrapper()
            item.mediaItemInfo.also {
                it.uid = bean.uid
                it.fileName = bean.fileName
                it.fileSize = bean.fileSize
                it.fileDir = bean.remote_dir
                it.timeInfo = bean.timeInfo
                it.mediaType = bean.mediaType
                it.fileType = bean.videoIsAI
            }
            item.fileState.also {
                it.videoDuration = bean.videoDuration
                it.offset = bean.offset
                // state derived from how much of the file has been received
                it.state =
                    if (bean.offset == bean.fileSize) {
                        if (!File(item.mediaItemInfo.resultFilePath).exists()) 1 else 2
                    } else if (bean.offset > bean.fileSize) 3
                    else if (bean.offset <= 0) 0
                    else 1
            }
            item.controlState.like = bean.isLiked
            MediaFilesHelper.refreshDirectory(item)
            vData.add(item)
        }


        return vData.toMutableList()
    }
}
