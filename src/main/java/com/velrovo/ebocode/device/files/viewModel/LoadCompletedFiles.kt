/*
 * Builds the list of fully received media items for the current device from the local database.
 * Rows matching the device udid are loaded and kept only when their offset equals a positive file
 * size. Each kept row is copied into a MediaItemWrapper with state 2. A last pass checks each
 * wrapper's local file on disk to decide which wrappers are returned.
 */
package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.bean.LocalMediaInfo
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import app.util2.DbHolder
import app.media3.MediaFilesHelper
import org.xutils.ex.DbException
import java.io.File

class LoadCompletedFiles(private val viewModel: BaseFilesViewModel) : () -> List<MediaItemWrapper> {
    override fun invoke(): List<MediaItemWrapper> {
        MediaFilesHelper.itemChangedLiveData
        val string = viewModel.getDeviceUdid()
        var vector: MutableList<LocalMediaInfo>? = ArrayList<LocalMediaInfo>()
        try {
            // A DbException is printed and leaves the empty list in place, and a null result is
            // replaced below, so later steps never see null.
            vector = DbHolder.getDatabase().selector(LocalMediaInfo::class.java).where("uid", "=", string).findAll()
        } catch (e: DbException) {
            e.printStackTrace()
        }
        if (vector == null) {
            vector = ArrayList<LocalMediaInfo>()
        }
        // The offset > 0 check excludes rows where offset and fileSize are both 0.
        val infoList = vector.filter { bean ->
            bean.offset > 0 && bean.offset == bean.fileSize
        }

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
            item.controlState.like = bean.isLiked
            item.fileState.also { state ->
                state.videoDuration = bean.videoDuration
                state.offset = bean.offset
                state.state = 2
            }
            vData.add(item)
        }

        // entries whose local file is gone are reset and dropped
        val items = vData.filter { item ->
            if (!File(item.durationText.value!!).exists()) {
                MediaFilesHelper.resetDownload(item)
                false
            } else if (!item.isAvailable) {
                MediaFilesHelper.refreshDirectory(item)
                true
            } else {
                false
            }
        }
        return items.toMutableList()
    }
}
