/*
 * Turns tab-separated listing entries from the device into media wrappers and merges in the
 * download progress, duration and like flag saved in the local media database. It publishes the
 * list, single-item changes and photo/video counts through LiveData. A typical path is
 * parseMediaInfoListFromString per entry, addMediaInfo per non-null result, then sortAndPostList,
 * with updateMediaItem feeding download progress back later. Entries named .THUMBNAIL go to
 * thumbnailItems, and refreshDirectory links videos to them by thumbnail2FileName, so a video
 * wrapped before its thumbnail was parsed keeps the finished-file path until refreshed again.
 */
package app.media3

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.velrovo.ebocode.acty.main.home.MultiTypeComparator
import com.velrovo.ebocode.bean.LocalMediaInfo
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import com.velrovo.ebocode.device.files.obj.RobotMediaInfo
import com.zenlero.jni.FFmpegCmd

import app.util2.DbHolder
import app.util2.Logger2
import app.util2.MediaInfoDb

import java.io.File
import java.util.Calendar
import java.util.Collections
import java.util.regex.Pattern


import org.xutils.ex.DbException

object MediaFilesHelper {
    /**
     * One Calendar is created on first access and reused by both name-parsing methods, which
     * overwrite its date and time fields on every call.
     */
    private val calendarLazy = kotlin.lazy { CalendarProvider() }

    val calendar: Calendar get() = calendarLazy.value

    /**
     * Receives one wrapper whose state or directory changed, while mediaListLiveData receives the
     * whole list.
     */
    @JvmField
    val itemChangedLiveData = MutableLiveData<MediaItemWrapper>()
    val mediaListLiveData = MutableLiveData<List<MediaItemWrapper>>()

    /**
     * Holds the listable entries; wrappers built for .THUMBNAIL names are kept apart in
     * thumbnailItems and are not added here by the parser.
     */
    val mediaItems = Collections.synchronizedList(mutableListOf<MediaItemWrapper>())

    @JvmField
    val countLiveData = MutableLiveData<Int>(0)
    val thumbnailItems = Collections.synchronizedList(mutableListOf<MediaItemWrapper>())

    /**
     * The pair is (photoCount, videoCount) as incremented by addMediaInfo.
     */
    val mediaCountsLiveData = MutableLiveData<Pair<Int, Int>>()
    var photoCount = 0
    var videoCount = 0


    @JvmStatic
    fun addMediaInfo(it: RobotMediaInfo) {
        val mediaItemWrapper = wrapMediaInfo(it)
        mediaItems.add(mediaItemWrapper)
        // The parser sets mediaType 0 for .jpg names, so that counts as a photo; any other type
        // counts as a video.
        if(mediaItemWrapper.mediaItemInfo.mediaType == 0) {
            photoCount += 1
        } else {
            videoCount += 1
        }
        mediaCountsLiveData.postValue(Pair(photoCount, videoCount))
    }

    /**
     * Looks up the saved row by file name. With no row, the new wrapper's state is saved.
     * Otherwise, duration, like flag and offset are restored and the download state is derived
     * from how the offset compares with the saved file size.
     */
    fun wrapMediaInfo(it: RobotMediaInfo) = MediaItemWrapper(it, 6).also {
        val localMediaInfo = MediaInfoDb.findByFileName(it.mediaItemInfo.fileName)
        if (localMediaInfo == null) {
            saveToDatabase(it)
        } else {
            it.fileState.run {
                videoDuration = localMediaInfo.videoDuration
                it.controlState.like = localMediaInfo.isLiked
                offset = localMediaInfo.offset
                // Example: fileSize 1000 and offset 400 gives state 1, offset 0 gives 0, and
                // offset 1200 gives 3 with the offset reset to 0.
                val state = if (offset == localMediaInfo.fileSize) {
                    if (File(it.durationText.value).exists()) {
                        2
                    } else if (File(it.thumbnail.value).exists()) {
                        1
                    } else {
                        // A full offset with neither local file present is treated like an
                        // oversize offset: state 3, and the offset starts again from 0.
                        3.also {
                            offset = 0
                        }
                    }
                } else if (offset > localMediaInfo.fileSize) {
                    offset = 0
                    3
                } else if (offset > 0) {
                    1
                } else {
                    0
                }
                this.state = state
            }
        }
    }.also { refreshDirectory(it) }

    @JvmStatic
    fun saveToDatabase(it: MediaItemWrapper) {
        val fileState = it.fileState
        val mediaItemInfo = it.mediaItemInfo
        try {
            val f = LocalMediaInfo()
            f.apply {
                uid = mediaItemInfo.uid
                fileName = mediaItemInfo.fileName
                sourcePath = mediaItemInfo.downloadFilePath
                mp4Path = mediaItemInfo.resultFilePath
                offset = fileState.offset
                timeInfo = mediaItemInfo.timeInfo
                mediaType = mediaItemInfo.mediaType
                videoIsAI = mediaItemInfo.fileType
                videoDuration = fileState.videoDuration
                fileSize = mediaItemInfo.fileSize
                remote_dir = mediaItemInfo.fileDir
                isLiked = it.controlState.like
            }
            DbHolder.getDatabase().saveOrUpdate(f)
        } catch (e: DbException) {
            e.printStackTrace()
        }
    }

    /** Parses one FTP list entry of [listPath] for device [uid] (see parseMediaInfoListFromString). */
    @JvmStatic
    fun parseMediaInfo(listPath: String, entry: String, uid: String): RobotMediaInfo? =
        parseMediaInfoListFromString(listPath, entry, uid)

    /**
     * Returns a RobotMediaInfo for a .avi or .jpg entry, null for any other name, and also null
     * for thumbnail entries after storing them in thumbnailItems.
     */
    fun parseMediaInfoListFromString(
        listPath: String, it: String, mUid: String
    ): RobotMediaInfo? {
        // Fields are tab-separated: name, size, then an optional timestamp in the fourth field.
        val fs = it.split("\t").toTypedArray()
        Logger2.log(
            Log.ERROR, "MediaFilesHelper", "fs:" + fs.size + " " + listPath + " :" + fs[0]
        )
        Logger2.log(Log.ERROR, "MediaFilesHelper", "parseMediaInfoListFromString:$it")
        if (fs[0].endsWith(".avi") || fs[0].endsWith(".jpg")) {
            val info = RobotMediaInfo()
            info.uid = mUid

            // The first character of the name field is dropped before it becomes the file name.
            val finalFileName = fs[0].substring(1)
            info.fileDir = listPath
            info.fileName = finalFileName
            info.fileSize = fs[1].toInt()

            // A fourth field is taken as the time directly; without it the time is parsed from the
            // file name.
            if (fs.size > 3) {
                info.timeInfo = fs[3].toLong()
            } else {
                val time = finalFileName
                Logger2.log(Log.ERROR, "finalFileName", time)
                // Tries the T-separated name format first, then the plain digit format; a null or
                // non-positive result moves on, ending at 0.
                info.timeInfo = getTimeForName2(finalFileName)?.takeIf { it > 0 }
                    ?: getTimeForName(finalFileName)?.takeIf { it > 0 } ?: 0L
            }

            if (fs[0].endsWith(".avi")) {
                info.mediaType = 1
            } else if (fs[0].endsWith(".jpg")) {
                info.mediaType = 0
            }

            // file type is derived from the remote directory
            info.fileType = if (listPath.contains("/RECORD/AVI_EDIT")) {
                1
            } else if (listPath.contains("/RECORD/PATROL") || listPath.contains("/RECORD/FIXEDPOINT") || listPath.contains(
                    "/RECORD/AIDETECT"
                )
            ) {
                2
            } else if (listPath.contains("/RECORD/MOTIONDET")) {
                3
            } else if (listPath.contains("/RECORD/ELECPET") || listPath.contains("/DICM/ELECPET")) {
                4
            } else {
                0
            }
            return if (fs[0].contains(".THUMBNAIL", ignoreCase = true)) {
                // Wrapping also saves or restores the thumbnail's database row.
                val mediaItemWrapper = wrapMediaInfo(info)
                thumbnailItems.add(mediaItemWrapper)
                null
            } else {
                info
            }
        }
        return null
    }

    @JvmStatic
    fun deleteMediaItem(mediaItemWrapper: MediaItemWrapper) {
        val mediaItemInfo = mediaItemWrapper.mediaItemInfo
        val fileState = mediaItemWrapper.fileState
        if (fileState.isFinished()) {   //避免重复删除
            return
        }
        // Each file is removed in its own try, so a failure on the source file does not stop the
        // result file or the database row from being removed.
        try {
            val sourceFile = File(mediaItemInfo.downloadFilePath)
            if (sourceFile.exists()) {
                sourceFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val file = File(mediaItemInfo.resultFilePath)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val fileName = mediaItemInfo.fileName
        try {
            // Only the first row whose file_name equals the item's name is deleted.
            val selector =
                DbHolder.getDatabase().selector(LocalMediaInfo::class.java)
            selector.where("file_name", "=", fileName)
            val list = selector.findFirst() as LocalMediaInfo?
            if (list != null) {
                DbHolder.getDatabase().delete(list)
            }
        } catch (e: DbException) {
            e.printStackTrace()
        }
    }

    fun resetDownload(mediaItemWrapper: MediaItemWrapper) {
        val fileState = mediaItemWrapper.fileState
        // Only a finished item is reset; any other returns with nothing changed.
        if (!fileState.isFinished()) {
            return
        }
        fileState.offset = 0
        fileState.state = 0
        val itemInfo = mediaItemWrapper.mediaItemInfo
        try {
            val sourceFile = File(itemInfo.downloadFilePath)
            if (sourceFile.exists()) {
                sourceFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val file = File(itemInfo.resultFilePath)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val localMediaInfo = MediaInfoDb.findByFileName(itemInfo.fileName)
        if (localMediaInfo != null) {
            // With the stored offset at 0, a later wrapMediaInfo for a nonzero file size derives
            // state 0 again.
            localMediaInfo.offset = 0
            MediaInfoDb.save(localMediaInfo)
        }
    }

    fun getTimeForName(fileName: String): Long? {
        try {
            val p =
                Pattern.compile(".*_(\\d{14,})[_.].*")
            val m = p.matcher(fileName)
            val group: String
            if (m.find()) {
                group = m.group(1)
                Logger2.log(Log.ERROR, "getTimeForName", "group:$group")

                if (group != null) {
                    val y = group.substring(0, 4).toInt()
                    // Calendar months start at 0, so the two month digits are reduced by one.
                    val m1 = group.substring(4, 6).toInt() - 1
                    val d = group.substring(6, 8).toInt()
                    val h = group.substring(8, 10).toInt()
                    val mi = group.substring(10, 12).toInt()
                    val s = group.substring(12, 14).toInt()
                    calendar.set(y, m1, d, h, mi, s)
                    // The result is in seconds; set() leaves the millisecond field as it was, and
                    // the division drops it.
                    return calendar.timeInMillis / 1000
                }
            }
        } catch (e: Exception) {
        }
        // Any failure in matching or number parsing is swallowed and ends here as null.
        return null
    }

    fun getTimeForName2(fileName: String): Long? {
        try {
            val p =
                Pattern.compile(".*_(\\d{8,}T\\d{6,})Z[_.].*")
            val m = p.matcher(fileName)
            val group: String
            if (m.find()) {
                group = m.group(1)
                Logger2.log(Log.ERROR, "getTimeForName2", "group:$group")

                if (group != null) {
                    val y = group.substring(0, 4).toInt()
                    val m1 = group.substring(4, 6).toInt() - 1
                    val d = group.substring(6, 8).toInt()
                    // Index 8 holds the T, so the hour starts at index 9.
                    val h = group.substring(9, 11).toInt()
                    val mi = group.substring(11, 13).toInt()
                    val s = group.substring(13, 15).toInt()
                    calendar.set(y, m1, d, h, mi, s)
                    return calendar.timeInMillis / 1000
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    fun setLiked(fileName: String, liked: Boolean) {
        // Updates the in-memory item when one exists, then the database row; without a row the
        // method stops after the in-memory change.
        mediaItems.firstOrNull { it.mediaItemInfo.fileName == fileName }?.controlState?.like = liked
        val mediaInfo = MediaInfoDb.findByFileName(fileName) ?: return
        mediaInfo.isLiked = liked
        MediaInfoDb.save(mediaInfo)
    }

    /** Same as [aviToMp4] (name used by the IOTC FTP manager). */
    @JvmStatic
    fun convertAviToMp4(sourcePath: String, destinationPath: String): Boolean = aviToMp4(sourcePath, destinationPath)

    @JvmStatic
    fun aviToMp4(sourcePath: String, destinationPath: String): Boolean {
        // A negative checkFile result returns false without running the command.
        if (FFmpegCmd.checkFile(sourcePath) < 0) return false
        var result = false
        // The video stream is copied, the audio is encoded to AAC, and -y overwrites an existing
        // destination file.
        val command =
            "ffmpeg -i " + sourcePath + " -vcodec copy -acodec aac -threads 6 -y " + destinationPath

        try {  //开始执行命令
            // The command string is split on single spaces to build the argument array; true means
            // run returned without throwing.
            FFmpegCmd.run(command.split(" ").toTypedArray())
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log(Log.ERROR, "MediaFilesHelper", "aviToMp4: ", e)
        }
        return result
    }

    /**
     * Points the item's directory (the file its tile shows) at the best local file: a thumbnail
     * entry's own copy; for a photo, the finished file; for a video, its downloaded thumbnail, or
     * the finished video when there is none.
     */
    fun refreshDirectory(item: MediaItemWrapper) {
        val info = item.mediaItemInfo
        // Items for which isAvailable() is true show their own thumbnail path.
        if (item.isAvailable()) {
            item.directory = item.thumbnail.value
            return
        }
        // An unfinished item gets an empty path here.
        val finished = if (item.fileState.isFinished()) info.resultFilePath else ""
        item.directory = if (info.mediaType == 0) {
            finished
        } else {
            // A video uses the matching thumbnail entry's file only if it exists on disk,
            // otherwise the finished path.
            thumbnailItems.firstOrNull { it.thumbnail2FileName == info.fileName }
                ?.thumbnail?.value?.takeIf { File(it).exists() } ?: finished
        }
    }

    /** Marks the item with this file name while its like is being saved. */
    fun setProcessing(fileName: String, processing: Boolean) {
        mediaItems.firstOrNull { it.mediaItemInfo.fileName == fileName }?.controlState?.processing = processing
    }

    /**
     * 用于更新下载状态
     */
    @JvmStatic
    fun updateMediaItem(item: MediaItemWrapper) {
        // Items for which isAvailable() is true are looked up in thumbnailItems, all others in
        // mediaItems.
        val isHashNav = item.isAvailable()
        val fileState = item.fileState
        val mediaItemInfo = item.mediaItemInfo
        if (isHashNav) {
            // Matching uses absolutePath rather than identity, so the passed wrapper need not be
            // the instance stored in the list.
            thumbnailItems.firstOrNull { it.mediaItemInfo.absolutePath == mediaItemInfo.absolutePath }
                ?.fileState?.let {
                    it.offset = fileState.offset
                    it.state = fileState.state
                }


            // Once the thumbnail is finished, the media item it belongs to is refreshed and posted
            // so its tile can show the thumbnail.
            if (fileState.isFinished()) {
                mediaItems.firstOrNull { it.mediaItemInfo.fileName == item.thumbnail2FileName }
                    ?.also {
                        refreshDirectory(it)
                        itemChangedLiveData.postValue(it)
                    }
            }
        } else {
            mediaItems.firstOrNull { it.mediaItemInfo.absolutePath == mediaItemInfo.absolutePath }
                ?.also {
                    it.fileState.apply {
                        state = fileState.state
                        offset = fileState.offset
                        videoDuration = fileState.videoDuration
                    }
                    // Only a finished item changes its directory, but the item is posted on every
                    // update so progress is shown.
                    if (it.fileState.isFinished()) {
                        refreshDirectory(it)
                    }
                    itemChangedLiveData.postValue(it)
                }
        }
    }

    @JvmStatic
    fun sortAndPostList() {
        mediaItems.apply {
            // Sorting is skipped for zero or one item; the list is posted either way.
            if (size > 1) {
                sortWith(MultiTypeComparator(8))
            }
            // Observers receive the same list object that mediaItems refers to, not a snapshot.
            mediaListLiveData.postValue(this)
        }
    }

}
