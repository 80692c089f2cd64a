/*
 * Tracks media files on a connected robot and starts the jobs that download them, while subclasses
 * do the actual transfer through onStorageReady, fetchFile, downloadFile and stopDownloadTask.
 * Items are matched by fileName across three collections: mediaList, downloadList and mediaItems
 * here, plus the shared MediaFilesHelper.mediaItems. MAVLink info messages report the SD card
 * state and free space. The public download entry points first check isDeviceConnected and
 * isFtpConnected, then hand work to CoroutineLauncher on Dispatchers.IO. release undoes the
 * observer and listener registrations and clears the shared MediaFilesHelper state, so it must run
 * once the screen is done.
 */
package com.velrovo.ebocode.device.files.viewModel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.IxbeNex.MAVLinkPacket
import mavlink.message.InfoItemMessage
import com.velrovo.ebocode.acty.add.DeviceMessageCallback
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.acty.main.home.MultiTypeComparator
import com.velrovo.ebocode.device.files.obj.ControlState
import com.velrovo.ebocode.device.files.obj.FileState
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseViewModel
import com.zenlero.lib.base.utils.ToastUtils
import coroutine.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import ebo.app.EboMediaManager
import app.media3.MediaFilesHelper
import mavlink.MavlinkPacketFactory
import app.util2.Logger2
import app.util2.MediaInfoDb
import java.io.File

abstract class BaseFilesViewModel(val app: Application) : BaseViewModel(app) {
    val mediaLiveData = MutableLiveData<Any?>()
    val selectedLiveData = MutableLiveData<Any?>()
    val downloadLiveData = MutableLiveData<Any?>()
    val progressLiveData = MutableLiveData<Any?>()
    val errorLiveData = MutableLiveData<Any?>()
    // 剩余空间与总空间 (KB)
    val speedLiveData = MutableLiveData<Any?>()

    val mediaItems: ArrayList<MediaItemWrapper> = arrayListOf()
    var deviceWrapInfo: DeviceWrapInfo? = null
    var scope: CoroutineScope? = null
    var thumbnailJob: Job? = null;

    /**
     * Marks that the automatic thumbnail batch from autoDownloadFiles is running. It is volatile
     * because it is written on the caller's thread and may be read from IO coroutines.
     * stopDownThumbnailList uses it to choose between cancelling the batch and answering -1.
     */
    @Volatile
    var downloading = false

    /**
     * Computed once, on first read, by the initializer given to lazy.
     */
    val maxDownloadCount: Int by lazy(ThumbnailWidthProvider(this))
    /**
     * Both lists are loaded once on first access. After that they change only through
     * addMediaItem, removeMediaItem, markDownloaded and unmarkDownloaded, which match entries by
     * fileName.
     */
    val mediaList: MutableList<MediaItemWrapper> by lazy { LoadCompletedFiles(this).invoke().toMutableList() }
    val downloadList: MutableList<MediaItemWrapper> by lazy { LoadLikedFiles(this).invoke().toMutableList() }
    /**
     * Starts at 0. A value of 1 is what isFtpConnected accepts. onMavlinkMessage posts -3 when the
     * SD card status is 0.
     */
    val networkStatus by lazy { MutableLiveData<Int>(0) }   // 连接状态

    /**
     * Registered outside this class on the device's retryLive, and removed from it in release.
     */
    val stateObserver = FilesObserver(this, 0)
    private val robotObserver = FilesObserver(this, 1)
    /**
     * Removed from deviceWrapInfo in release, which stops onMavlinkMessage calls from that device.
     */
    val packetListener = DeviceMessageCallback(7, this)

    private var totalSpace: Long =0
    private var freeSpace: Long =0
    /**
     * Lets the SDCARD_STATUS branch act only once per view model instance, because nothing shown
     * resets it. It also guards against calling onStorageReady twice.
     */
    private var checkDone = false

    init {
        // Registered with observeForever, which is not tied to any lifecycle, so release must
        // remove it.
        MediaFilesHelper.countLiveData.observeForever(robotObserver)
    }

    /**
     * Observers and the listener are removed before the shared state is cleared. The postValue
     * calls below, such as countLiveData set to 0, therefore never reach this instance. The empty
     * lambda ignores the stop result, which is -1 when no batch was running.
     */
    override fun release() {
        MediaFilesHelper.countLiveData.removeObserver(robotObserver)
        deviceWrapInfo?.removeListener(packetListener)
        deviceWrapInfo?.status?.retryLive?.removeObserver(stateObserver)
        resetState()
        MediaFilesHelper.photoCount=0;
        MediaFilesHelper.videoCount=0
        MediaFilesHelper.mediaCountsLiveData.postValue(Pair(MediaFilesHelper.photoCount, MediaFilesHelper.videoCount));
        MediaFilesHelper.mediaItems.clear()
        MediaFilesHelper.mediaListLiveData.postValue(null)
        MediaFilesHelper.itemChangedLiveData.postValue(null)

        MediaFilesHelper.thumbnailItems.clear()
        MediaFilesHelper.countLiveData.postValue(0)
        stopDownThumbnailList { }
    }

    fun isDeviceConnected(): Boolean {
        return deviceWrapInfo?.isEffective() == true
    }

    fun isFtpConnected(): Boolean {
        return networkStatus.value == 1
    }

    abstract fun resetState()

    /**
     * Collects photos (mediaType 0) that have not finished and thumbnails that have not finished,
     * then downloads them as one batch. If both lists are empty, it returns before changing
     * downloading or the current job. Otherwise any earlier batch job is cancelled and replaced.
     */
    fun autoDownloadFiles() {
        val fullImages = mutableListOf<MediaItemWrapper>()
        for (it in MediaFilesHelper.mediaItems) {
            if (it.mediaItemInfo.mediaType != 0) continue // 跳过非图片
            if (it.fileState.isFinished()) continue   // 跳过已下载图片
            fullImages.add(it)
        }
        Logger2.log(6, "MediaFilesHelper", "getAutoDownFiles picList:${fullImages.size}")
        val thumbnailList: ArrayList<MediaItemWrapper> = arrayListOf()
        for (it in MediaFilesHelper.thumbnailItems) {
            if (!it.fileState.isFinished()) {
                thumbnailList.add(it) //跳过已下载缩略图
            }
        }
        Logger2.log(6, "MediaFilesHelper", "getAutoDownFiles thumbnailList:${thumbnailList.size}")

        // 合并缩略图与图片文件
        val allItems: List<MediaItemWrapper> = (thumbnailList + fullImages).sortedWith(MultiTypeComparator(7))
        if (allItems.isEmpty()) return
        Logger2.log(6, "MedialFilesViewModel", "downThumbnailList:${allItems.size}")

        downloading = true
        thumbnailJob?.cancel()
        thumbnailJob = CoroutineLauncher.launch(
            viewModelScope,
            Dispatchers.IO,
            { DownloadThumbnailTask(allItems, this@BaseFilesViewModel).run() },
            2
        )
    }

    /**
     * Only packets with msgid 231 are handled, and all others are ignored. Within those, the
     * item_Id selects which piece of device state is updated.
     */
    open fun onMavlinkMessage(packet: MAVLinkPacket) {
        when (packet.msgid) {
            231 -> {
                val msg: InfoItemMessage = packet.unpack() as  InfoItemMessage;
                when (msg.item_Id) {
                    com.IxbeNex.InfoItemIds.SECURITY_BUSY -> {
                        if(msg.item_value>0){
                            ToastUtils.showToast(R.string.txt_device_doing_security_slow_tip,Toast.LENGTH_LONG)
                        }
                    }
                    com.IxbeNex.InfoItemIds.SDCARD_STATUS -> {
                        if(!checkDone){
                            checkDone=true;
                            // item_value is a float, so 0f marks a missing or unusable card and
                            // networkStatus becomes -3. Any other value counts as ready.
                            if (msg.item_value == 0f) {
                                networkStatus.postValue(-3)
                            } else {
                                // When hasNewFirmware is true, a packet built from id 40157 is
                                // sent first. onStorageReady then runs either way.
                                if(deviceWrapInfo?.hasNewFirmware() == true){
                                    val bytes = MavlinkPacketFactory.create(40157).encodePacket()
                                    sendPacket(bytes)
                                }
                                onStorageReady()
                            }
                        }
                    }
                    // The total and free values are kept between messages, and only the END item
                    // publishes them.
                    com.IxbeNex.InfoItemIds.SDCARD_SPACE1 -> {
                        totalSpace=msg.item_value.toLong()
                    }
                    com.IxbeNex.InfoItemIds.SDCARD_SPACE2 -> {
                        freeSpace=msg.item_value.toLong()
                    }
                    com.IxbeNex.InfoItemIds.END -> {
                        // Posts only once a nonzero total has arrived, with free first and total
                        // second, each divided by 1024 as a float. For example, free 2048 and
                        // total 8192 post (2.0, 8.0).
                        if(totalSpace!=0L) speedLiveData.postValue(Pair(freeSpace/1024f, totalSpace/1024f))
                    }
                }
            }
        }
    }

    /**
     * Launched in GlobalScope rather than viewModelScope, so clearing the view model does not
     * cancel a packet that is being sent.
     */
    fun sendPacket(bytes: ByteArray){
        CoroutineLauncher.launch(GlobalScope, Dispatchers.IO, { SendPacketJob(this@BaseFilesViewModel, bytes).invoke() }, 2)
    }

    abstract fun onStorageReady()
    abstract fun fetchFile(item: MediaItemWrapper, callback: ResultCallback)
    abstract fun downloadFile(item: MediaItemWrapper, callback: ResultCallback)
    abstract fun stopDownloadTask(callback: ResultCallback)

    /**
     * When a batch is running, the job is cancelled and the flag cleared before stopDownloadTask
     * is asked to stop the transfer, and the result then comes from the subclass. When no batch is
     * running, the callback gets -1 at once.
     */
    fun stopDownThumbnailList(result: (Int) -> Unit) {
        Logger2.log(6, "MedialFilesViewModel", "stopDownThumbnailList")
        val callback = CallbackAdapter(result)
        if (downloading) {
            thumbnailJob?.cancel()
            thumbnailJob = null
            downloading = false
            stopDownloadTask(callback)
        } else {
            callback.onResult(-1)
        }
    }


    // 默认不重置
    fun updateSelection(item: MediaItemWrapper, liked: Boolean, recheck: Boolean = false) {
        // The default recheck=false keeps download progress. With recheck=true, the item leaves
        // mediaList and its download state is reset. The like flag is written to the item, to
        // MediaFilesHelper, to downloadList or mediaList, and to the matching entry in mediaItems.
        item.controlState.run {
            like = liked
        }
        item.mediaItemInfo.run {
            MediaFilesHelper.setLiked(fileName, liked)
            if (recheck) {
                // removeMediaItem may restore the mediaItems entry's state and offset from
                // MediaInfoDb. The recheck branch below then sets both back to 0, so the reset
                // wins.
                removeMediaItem(item)
            }
            if (liked) {
                markDownloaded(item)
            } else {
                unmarkDownloaded(item)
            }
            mediaItems.firstOrNull { it.mediaItemInfo.fileName == fileName }?.apply {
                controlState.like = liked
                if (recheck) {
                    fileState.state = 0
                    fileState.offset = 0
                }
            }
        }
    }

    fun getDeviceUdid() = deviceWrapInfo?.info?.udid.orEmpty()


    /**
     * A file already in downloadList, matched by name, is not added again. The caller's instance
     * is the one stored.
     */
    fun markDownloaded(item: MediaItemWrapper) {
        if (downloadList.firstOrNull { it.mediaItemInfo.fileName == item.mediaItemInfo.fileName } == null) {
            downloadList.add(item)
        }
        mediaList.firstOrNull { it.mediaItemInfo.fileName == item.mediaItemInfo.fileName }?.apply {
            controlState.like = true
        }
    }

    /**
     * Removes only the first downloadList entry with the same fileName, and does nothing if none
     * matches.
     */
    fun unmarkDownloaded(item: MediaItemWrapper) {
        item.apply {
            controlState.like = false
            MediaFilesHelper.setLiked(mediaItemInfo.fileName, false)
            downloadList.indexOfFirst {
                it.mediaItemInfo.fileName == item.mediaItemInfo.fileName
            }.takeIf { it != -1 }?.run { downloadList.removeAt(this) }
            mediaList.firstOrNull { it.mediaItemInfo.fileName == item.mediaItemInfo.fileName }?.apply {
                controlState.like = false
            }
        }
    }

    /**
     * An unknown fileName adds the item itself. A known fileName keeps the existing entry and
     * copies only videoDuration onto it.
     */
    fun addMediaItem(item: MediaItemWrapper) {
        mediaList.firstOrNull {
            it.mediaItemInfo.fileName == item.mediaItemInfo.fileName
        }.also { if (it == null) mediaList.add(item) }?.apply {
            fileState.videoDuration = item.fileState.videoDuration
        }
    }

    /**
     * Removes the file from mediaList, resets its download state, and restores its mediaItems
     * entry from MediaInfoDb. If there is no database row, that entry keeps its current values.
     */
    fun removeMediaItem(item: MediaItemWrapper) {
        mediaList.indexOfFirst {
            it.mediaItemInfo.fileName == item.mediaItemInfo.fileName
        }.takeIf { it != -1 }?.run { mediaList.removeAt(this) }
        MediaFilesHelper.resetDownload(item)
        downloadList.firstOrNull {
            it.mediaItemInfo.fileName == item.mediaItemInfo.fileName
        }?.apply {
            fileState.offset = 0
            fileState.state = 0
        }
        mediaItems.firstOrNull {
            it.mediaItemInfo.fileName == item.mediaItemInfo.fileName
        }?.apply {
            val dbItem = MediaInfoDb.findByFileName(this.mediaItemInfo.fileName)
            if (dbItem != null) {
                this.fileState.videoDuration = dbItem.videoDuration
                this.fileState.offset = dbItem.offset
                // The state comes from offset compared with fileSize. With fileSize 1000, offset
                // 1000 gives 2, offset 1200 gives 3, offset 400 gives 1 and offset 0 gives 0.
                this.fileState.state = when {
                    fileState.offset == dbItem.fileSize -> 2
                    fileState.offset > dbItem.fileSize -> 3
                    fileState.offset > 0 -> 1
                    else -> 0
                }
            }
        }
    }

    /**
     * True means only that the job was launched. The outcome arrives later through onResult. False
     * means a toast was already shown.
     */
    fun autoDownloadFile(item: MediaItemWrapper, onResult: (Int) -> Unit): Boolean {
        if (!isDeviceConnected()) {
            ToastUtils.showToast(R.string.txt_robot_off_msg)
            return false;
        }
        if (!isFtpConnected()) {
            ToastUtils.showToast(R.string.txt_ftp_connection_failure)
            return false
        }

        CoroutineLauncher.launch(viewModelScope, Dispatchers.IO, { ProcessMediaItemTask(this@BaseFilesViewModel, onResult, item).run() }, 2)
        return true;
    }

    fun downloadItems(selected: ArrayList<MediaItemWrapper>, onResult: (Pair<Int, MediaItemWrapper?>) -> Unit):Boolean{
        if (!isDeviceConnected()) {
            ToastUtils.showToast(R.string.txt_robot_off_msg)
            return false;
        }
        if (!isFtpConnected()) {
            ToastUtils.showToast(R.string.txt_ftp_connection_failure)
            return false
        }
        // An empty selection returns false with no toast, and only after both connection checks
        // pass.
        if(selected.isEmpty()) return false
        CoroutineLauncher.launch(viewModelScope, Dispatchers.IO, { DownloadAllTask(selected, this@BaseFilesViewModel, onResult).run() }, 2)
        return true
    }

    fun downloadThumbnails(onResult: (Int) -> Unit): Boolean {
        if(!isDeviceConnected()){
            ToastUtils.showToast(R.string.txt_robot_off_msg)
            return false
        }
        if(!isFtpConnected()){
            ToastUtils.showToast(R.string.txt_ftp_connection_failure)
            return false
        }
        // Starts nothing directly. It asks the subclass to stop its transfer and passes onResult
        // wrapped in DismissingResultCallback, so any follow-up work happens in that callback.
        stopDownloadTask(DismissingResultCallback(this, onResult))
        return true
    }

    fun downloadSelected(items: List<MediaItemWrapper>, onResult: (Pair<Int, MediaItemWrapper?>) -> Unit): Boolean {
        if(!isDeviceConnected()){
            ToastUtils.showToast(R.string.txt_robot_off_msg)
            return false
        }
        if(!isFtpConnected()){
            ToastUtils.showToast(R.string.txt_ftp_connection_failure)
            return false
        }
        if(items.isEmpty()) return false
        // Goes through stopDownThumbnailList. If no batch is running, FilterMediaCallback gets -1
        // immediately. Otherwise it gets whatever stopDownloadTask reports.
        stopDownThumbnailList(FilterMediaCallback(items, this, onResult))
        return true
    }

    /** Which kind the robot page shows: 0 photos, 1 videos. */
    var checkType = 0

    /** Downloads one file the user tapped; the progress dialog is shown when this returns true. */
    fun downloadMedia(item: MediaItemWrapper, onResult: (Int) -> Unit): Boolean = autoDownloadFile(item, onResult)

    /** Downloads the selected files; (2, null) reports the end. */
    fun downloadFiles(selected: List<MediaItemWrapper>, onResult: (Pair<Int, MediaItemWrapper?>) -> Unit): Boolean =
        downloadItems(ArrayList(selected), onResult)

    /** Stops the current transfer and restarts the automatic thumbnail download. */
    fun startDownload(onResult: (Int) -> Unit): Boolean = downloadThumbnails(onResult)

    /** Deletes the files on the robot (with their thumbnails); (2, null) reports the end. */
    fun deleteFiles(items: List<MediaItemWrapper>, onResult: (Pair<Int, MediaItemWrapper?>) -> Unit): Boolean =
        downloadSelected(items, onResult)

    /** Deletes the downloaded copy of a file on the phone. */
    fun deleteFile(item: MediaItemWrapper) {
        // The lists are updated first, and then MediaFilesHelper deletes the file.
        removeMediaItem(item)
        MediaFilesHelper.deleteMediaItem(item)
    }

    /** Re-reads the downloaded files list and posts it sorted (Downloaded tab). */
    fun refreshDownloadedFiles() {
        SortedListLoader(this).invoke()
    }

    /** Re-reads the liked files list and posts it sorted (Likes tab). */
    fun updateSelectionList() {
        SortedQueryLoader(this).invoke()
    }

    /**
     * Photos get the toast first and are passed to the gallery only if the file exists. Videos
     * pass the path straight to saveFileToGallery, and other media types do nothing.
     */
    fun saveToSystemGallery(item: MediaItemWrapper) {
        item.mediaItemInfo.run {
            if (mediaType == 0) {
                ToastUtils.showToast(R.string.txt_photo_saved_to_system)
                val file = File(resultFilePath)
                if (file.exists()) {
                    EboMediaManager.instance.postSaveToGallery(file, true)
                }
            } else if (mediaType == 1) {
                EboMediaManager.instance.saveFileToGallery(resultFilePath)
                ToastUtils.showToast(R.string.txt_video_saved_to_system)
            }
        }
    }

    companion object {
        /**
         * Finds the shared entry by absolutePath and downloads a copy with new FileState and
         * ControlState objects, so the transfer does not write into the shared entry's state. If
         * no entry matches, it shows a toast and reports -1.
         */
        @JvmStatic
        fun fetchFileByPath(
            pvt: BaseFilesViewModel,
            item: MediaItemWrapper,
            onResult: ResultCallback
        ) {
            val exists = MediaFilesHelper.mediaItems.firstOrNull {
                it.mediaItemInfo.absolutePath == item.mediaItemInfo.absolutePath
            }
            if (exists != null) {
                val copy = MediaItemWrapper(
                    exists.mediaItemInfo.copy(),
                    FileState(exists.fileState.videoDuration, exists.fileState.state, exists.fileState.offset),
                    ControlState(exists.controlState.show, exists.controlState.selected, exists.controlState.like)
                )
                pvt.downloadFile(copy, ResultCallbackAdapter(copy, pvt, 0, onResult))
            } else {
                ToastUtils.showToast(R.string.txt_file_does_not_exist)
                onResult.onResult(-1)
            }
        }


        /**
         * Makes the same kind of copy as fetchFileByPath, but takes the item as given with no
         * lookup. It passes onResult to downloadFile unwrapped.
         */
        @JvmStatic
        fun startDownThumbnailFile(
            pvt: BaseFilesViewModel,
            item: MediaItemWrapper,
            onResult: ResultCallback
        ) {
            Logger2.log(6, "MedialFilesViewModel", "startDownThumbnailFile:${item}")
            val exists = MediaItemWrapper(
                item.mediaItemInfo.copy(),
                FileState(item.fileState.videoDuration, item.fileState.state, item.fileState.offset),
                ControlState(item.controlState.show, item.controlState.selected, item.controlState.like)
            )
            pvt.downloadFile(exists, onResult)
        }
    }
}
