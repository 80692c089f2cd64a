/*
 * Reacts to per-item status from the view model. Status 0 with an item removes that item, matched
 * by absolute path, from the fragment's list and from the view model's list. Status 2 closes the
 * loading view and refreshes the list on the recycler view's thread. Any other status is ignored.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class HomeRobotItemCallback(private val fragment: FilesHomeRobotFragment): Function1<Pair<Int, MediaItemWrapper?>, Unit> {
    override fun invoke(item: Pair<Int, MediaItemWrapper?>) {
        val status = item.first
        val mediaItem = item.second
        if(status == 0){//remove the finished item from both lists
            mediaItem?.let { success->
                val index = fragment.mediaList.indexOfFirst { m->
                    m.mediaItemInfo.absolutePath == success.mediaItemInfo.absolutePath
                }
                // The view model's list changes only if the fragment's list holds the path; e.g. a
                // path at fragment index 3 and absent from viewModel.mediaItems removes just
                // fragment row 3.
                if(index > -1){
                    val mediaItems = fragment.viewModel.mediaItems
                    val mediaIndex = mediaItems.indexOfFirst { m->
                        m.mediaItemInfo.absolutePath == success.mediaItemInfo.absolutePath
                    }
                    if(mediaIndex != -1){
                        mediaItems.removeAt(mediaIndex)//移除元素

                    }
                    fragment.mediaList.removeAt(index)
                }
            }
        }else if(status == 2){
            // Posting runs the dismissal and refresh on the UI thread, whatever thread delivers
            // the status.
            fragment.viewBinding.mRecyclerView.post(RobotDeleteDoneTask(fragment))
        }
    }
}

/** Runs after the last robot file is deleted: closes the loading view and rebuilds the rows. */
class RobotDeleteDoneTask(private val fragment: FilesHomeRobotFragment) : Runnable {
    override fun run() {
        fragment.customView.dismiss()
        fragment.refreshList()
    }
}
