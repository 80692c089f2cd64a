/*
 * Handles each fetchFile result of a delete chain, then calls fetchFile for the next item with
 * itself as the callback, advancing the index it shares with DeleteFilesCoroutine. Result 0
 * updates MediaFilesHelper and calls deleteMediaItem. After the last item it runs
 * model.autoDownloadFiles and reports (2, null).
 */
package com.velrovo.ebocode.device.files.viewModel

import android.util.Log
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlin.jvm.internal.Ref
import app.media3.MediaFilesHelper
import app.util2.Logger2

internal class ListDeleteCallback(val total: Int, val model: BaseFilesViewModel, val list: List<MediaItemWrapper>,
    val resultCallback: (Pair<Int, MediaItemWrapper?>) -> Unit,
    val indexRef: Ref.IntRef, val itemRef: Ref.ObjectRef<MediaItemWrapper>) : ResultCallback {

    override fun onResult(i: Int) {


        if (i == 0) {
            val deletedItem = itemRef.element!!
            // Unavailable items are dropped from mediaItems by matching absolutePath and are
            // counted down: mediaType 0 as a photo, anything else as a video.
            if (deletedItem.isAvailable().not()) {
                val mediaItem = MediaFilesHelper.mediaItems
                var index = mediaItem.indexOfFirst {
                    val aPath = it.mediaItemInfo.absolutePath
                    val bPath = deletedItem.mediaItemInfo.absolutePath
                    aPath == bPath
                }
                if (index != -1) {
                    mediaItem.removeAt(index)
                }

                if (deletedItem.mediaItemInfo.mediaType == 0) {
                    MediaFilesHelper.photoCount--
                } else {
                    MediaFilesHelper.videoCount--
                }

                MediaFilesHelper.mediaCountsLiveData.postValue(
                    Pair(
                        MediaFilesHelper.photoCount,
                        MediaFilesHelper.videoCount
                    )
                )
            }

            MediaFilesHelper.deleteMediaItem(deletedItem)
        }

        Logger2.f(Log.ERROR, "MedialFilesViewModel", "onResult:$i ${itemRef.element}")

        val b = itemRef.element!!.isAvailable()
        // resultCallback hears about an item only when it is unavailable, whatever i is.
        if (b.not()) {
            resultCallback(Pair(i, itemRef.element))
        }

        indexRef.element += 1
        // For example, with total 3 the third result moves the index to 3 and ends the chain.
        if (indexRef.element >= total) { //complete
            model.autoDownloadFiles()
            resultCallback(Pair(2, null))
            return
        }

        itemRef.element = list[indexRef.element]
        // fetchFile answers -1 at once when busy, so the remaining items can finish within this
        // call.
        model.fetchFile(itemRef.element!!, this)
    }
}
