/*
 * Handles clicks on the files type screen, with behaviour chosen by mode: mode 0 sends the hosting
 * activity back to its home page, and any other mode toggles selection on the page the pager
 * currently shows. The toggle takes the new state as the inverse of the select label's selected
 * flag and acts on the photos, security videos or videos page by pager index. It writes the flag
 * back only at the end. Entering selection shows the select-all control, slides the bottom sheet
 * in, flags every item to show its selection control, and relabels the three bottom actions by the
 * page's select mode.
 */
package com.velrovo.ebocode.device.files.fragment

import android.view.View
import com.velrovo.ebocode.device.files.DeviceFilesActivity
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ClickThrottle

/**
 * mode is fixed at construction, so each listener instance always takes the same branch.
 */
class FilesTypeClickListener(
    view: View,val fragment: FilesTypeFragment,
    val mode: Int,
) : View.OnClickListener {


    /**
     * The fragment must be attached when a click arrives, since requireActivity and getString
     * throw otherwise.
     */
    override fun onClick(view: View) {
        // Every mode other than 0 takes the selection branch, not only 1.
        when(mode){
            0->{
                if (!ClickThrottle.isRapidClick()){
                    // The cast throws if this screen is hosted by any other activity type.
                    val activity = fragment.requireActivity() as DeviceFilesActivity
                    activity.showHomeFragment()
                }
            }
            else -> {
                // Clicks that ClickThrottle reports as rapid are dropped, so a double tap cannot
                // toggle selection on and straight back off. The new state is derived from the
                // label's flag before anything changes, so every step below still sees the old
                // flag on the view.
                if (!ClickThrottle.isRapidClick()) {
                    // Toggles selection mode on the page that is currently shown
                    val isSelected = !fragment.viewBinding.selectTv.isSelected

                    // Only entering selection changes the label, pager swiping and type tabs here.
                    // The label becomes a cancel action, and swipes and the type layout are
                    // disabled so the shown page cannot change during selection. The leaving path
                    // makes no change to these three views in this listener; it only calls the
                    // page's exit method.
                    if (isSelected){
                        fragment.viewBinding.selectTv.text = fragment.getString(R.string.txt_cancel)
                        // This blocks user swipes only; the pager can still be moved from code.
                        fragment.viewBinding.viewPager.isUserInputEnabled = false
                        fragment.viewBinding.mFilesDirTypeLayout.setItemEnable(false)
                    }

                    // Dispatches on the visible pager index: 0 is the photos page, 1 the security
                    // videos page and 2 the videos page. Any other index updates no page, yet the
                    // label flag below still toggles.
                    when(fragment.viewBinding.viewPager.currentItem){
                        0 ->{
                            // The page reference's value is cast to its concrete type, so a
                            // different page class in this slot would throw ClassCastException.
                            val photoFragment = fragment.photosFragment.value as FilesPhotosFragment
                            if (isSelected){
                                photoFragment.binding.deselectAllTv.visibility = View.VISIBLE
                                // The select-all control always starts unselected and labelled as
                                // select-all, whatever its state was when selection last ended.
                                photoFragment.binding.deselectAllTv.isSelected = false
                                photoFragment.binding.deselectAllTv.text = photoFragment.getString(R.string.txt_detection_select_all)
                                // Animating translationY to 0 over 300 ms moves the bottom action
                                // sheet to its laid-out position.
                                photoFragment.bottomSheetBinding.bottomLayout.animate()
                                    .translationY(0f)
                                    .setDuration(300)
                                    .start()
                                // Every item is flagged to show its selection control, and then
                                // the whole list is redrawn because every row changes; if no
                                // adapter is set, the redraw is skipped.
                                photoFragment.mediaItems.forEach { item ->
                                    item.controlState.show = true
                                }
                                photoFragment.binding.mRecyclerView.adapter?.notifyDataSetChanged()
                                // The three bottom actions are relabelled by select mode: 0 gives
                                // like, download and delete; 1 gives like, save and delete; and 2
                                // gives download, save and dislike. Any other mode leaves the
                                // icons and texts as they were.
                                when(photoFragment.selectMode){
                                    1->{
                                        photoFragment.bottomSheetBinding.leftIv.setImageResource(R.drawable.files_manager_like_icon)
                                        photoFragment.bottomSheetBinding.leftTv.text = photoFragment.getString(R.string.txt_likes)
                                        photoFragment.bottomSheetBinding.mediaDownloadIv.setImageResource(R.drawable.files_manager_save_icon)
                                        photoFragment.bottomSheetBinding.mediaDownloadTv.text = photoFragment.getString(R.string.txt_save)
                                        photoFragment.bottomSheetBinding.deleteIv.setImageResource(R.drawable.files_manager_delete_icon)
                                        photoFragment.bottomSheetBinding.deleteTv.text = photoFragment.getString(R.string.txt_delete)
                                    }
                                    // Mode 2 is the only case where the left slot downloads and
                                    // the right slot dislikes instead of deleting.
                                    2->{
                                        photoFragment.bottomSheetBinding.mediaDownloadIv.setImageResource(R.drawable.files_manager_save_icon)
                                        photoFragment.bottomSheetBinding.mediaDownloadTv.text = photoFragment.getString(R.string.txt_save)
                                        photoFragment.bottomSheetBinding.leftIv.setImageResource(R.drawable.files_manager_down_icon)
                                        photoFragment.bottomSheetBinding.leftTv.text = photoFragment.getString(R.string.txt_download)
                                        photoFragment.bottomSheetBinding.deleteIv.setImageResource(R.drawable.files_manager_dislike_icon)
                                        photoFragment.bottomSheetBinding.deleteTv.text = photoFragment.getString(R.string.txt_dislike)
                                    }
                                    // Mode 0 is the only case where the middle slot downloads
                                    // rather than saves.
                                    0->{
                                        photoFragment.bottomSheetBinding.leftIv.setImageResource(R.drawable.files_manager_like_icon)
                                        photoFragment.bottomSheetBinding.leftTv.text = photoFragment.getString(R.string.txt_likes)
                                        photoFragment.bottomSheetBinding.mediaDownloadIv.setImageResource(R.drawable.files_manager_down_icon)
                                        photoFragment.bottomSheetBinding.mediaDownloadTv.text = photoFragment.getString(R.string.txt_download)
                                        photoFragment.bottomSheetBinding.deleteIv.setImageResource(R.drawable.files_manager_delete_icon)
                                        photoFragment.bottomSheetBinding.deleteTv.text = photoFragment.getString(R.string.txt_delete)
                                    }
                                }
                            }else{
                                // Leaving selection only calls the photos page's exit method; the
                                // label, pager and type tabs are not touched here.
                                photoFragment.exitSelectMode()
                            }
                        }
                        1 ->{
                            // Same steps as the photos case, except that this page's list view is
                            // recyclerView and its exit method is hideSelectionMode.
                            val video = fragment.securityVideosFragment.value as FilesSecurityVideosFragment
                            if (isSelected){
                                video.binding.deselectAllTv.visibility = View.VISIBLE
                                video.binding.deselectAllTv.isSelected = false
                                video.binding.deselectAllTv.text = video.getString(R.string.txt_detection_select_all)
                                video.bottomSheetBinding.bottomLayout.animate()
                                    .translationY(0f)
                                    .setDuration(300)
                                    .start()
                                video.mediaItems.forEach { item ->
                                    item.controlState.show = true
                                }
                                // Redraws the security videos list, or skips the redraw if no
                                // adapter is set.
                                video.binding.recyclerView.adapter?.notifyDataSetChanged()
                                // Same mode-to-label mapping as the photos page, read from this
                                // page's selectMode.
                                when(video.selectMode){
                                    1->{
                                        video.bottomSheetBinding.leftIv.setImageResource(R.drawable.files_manager_like_icon)
                                        video.bottomSheetBinding.leftTv.text = video.getString(R.string.txt_likes)
                                        video.bottomSheetBinding.mediaDownloadIv.setImageResource(R.drawable.files_manager_save_icon)
                                        video.bottomSheetBinding.mediaDownloadTv.text = video.getString(R.string.txt_save)
                                        video.bottomSheetBinding.deleteIv.setImageResource(R.drawable.files_manager_delete_icon)
                                        video.bottomSheetBinding.deleteTv.text = video.getString(R.string.txt_delete)
                                    }
                                    2->{
                                        video.bottomSheetBinding.mediaDownloadIv.setImageResource(R.drawable.files_manager_save_icon)
                                        video.bottomSheetBinding.mediaDownloadTv.text = video.getString(R.string.txt_save)
                                        video.bottomSheetBinding.leftIv.setImageResource(R.drawable.files_manager_down_icon)
                                        video.bottomSheetBinding.leftTv.text = video.getString(R.string.txt_download)
                                        video.bottomSheetBinding.deleteIv.setImageResource(R.drawable.files_manager_dislike_icon)
                                        video.bottomSheetBinding.deleteTv.text = video.getString(R.string.txt_dislike)
                                    }
                                    0->{
                                        video.bottomSheetBinding.leftIv.setImageResource(R.drawable.files_manager_like_icon)
                                        video.bottomSheetBinding.leftTv.text = video.getString(R.string.txt_likes)
                                        video.bottomSheetBinding.mediaDownloadIv.setImageResource(R.drawable.files_manager_down_icon)
                                        video.bottomSheetBinding.mediaDownloadTv.text = video.getString(R.string.txt_download)
                                        video.bottomSheetBinding.deleteIv.setImageResource(R.drawable.files_manager_delete_icon)
                                        video.bottomSheetBinding.deleteTv.text = video.getString(R.string.txt_delete)
                                    }
                                }
                            }else{
                                video.hideSelectionMode()
                            }
                        }
                        2 ->{
                            // The videos page follows the same steps, reading its mode from
                            // selectionMode and leaving through exitSelectionMode.
                            val video = fragment.videosFragment.value as FilesVideosFragment
                            if (isSelected){
                                video.binding.deselectAllTv.visibility = View.VISIBLE
                                video.binding.deselectAllTv.isSelected = false
                                video.binding.deselectAllTv.text = video.getString(R.string.txt_detection_select_all)
                                video.bottomSheetBinding.bottomLayout.animate()
                                    .translationY(0f)
                                    .setDuration(300)
                                    .start()
                                video.mediaItems.forEach { item ->
                                    item.controlState.show = true
                                }
                                video.binding.recyclerView.adapter?.notifyDataSetChanged()
                                // Same mapping: 0 gives like, download and delete; 1 gives like,
                                // save and delete; 2 gives download, save and dislike.
                                when(video.selectionMode){
                                    1->{
                                        video.bottomSheetBinding.leftIv.setImageResource(R.drawable.files_manager_like_icon)
                                        video.bottomSheetBinding.leftTv.text = video.getString(R.string.txt_likes)
                                        video.bottomSheetBinding.mediaDownloadIv.setImageResource(R.drawable.files_manager_save_icon)
                                        video.bottomSheetBinding.mediaDownloadTv.text = video.getString(R.string.txt_save)
                                        video.bottomSheetBinding.deleteIv.setImageResource(R.drawable.files_manager_delete_icon)
                                        video.bottomSheetBinding.deleteTv.text = video.getString(R.string.txt_delete)
                                    }
                                    2->{
                                        video.bottomSheetBinding.mediaDownloadIv.setImageResource(R.drawable.files_manager_save_icon)
                                        video.bottomSheetBinding.mediaDownloadTv.text = video.getString(R.string.txt_save)
                                        video.bottomSheetBinding.leftIv.setImageResource(R.drawable.files_manager_down_icon)
                                        video.bottomSheetBinding.leftTv.text = video.getString(R.string.txt_download)
                                        video.bottomSheetBinding.deleteIv.setImageResource(R.drawable.files_manager_dislike_icon)
                                        video.bottomSheetBinding.deleteTv.text = video.getString(R.string.txt_dislike)
                                    }
                                    0->{
                                        video.bottomSheetBinding.leftIv.setImageResource(R.drawable.files_manager_like_icon)
                                        video.bottomSheetBinding.leftTv.text = video.getString(R.string.txt_likes)
                                        video.bottomSheetBinding.mediaDownloadIv.setImageResource(R.drawable.files_manager_down_icon)
                                        video.bottomSheetBinding.mediaDownloadTv.text = video.getString(R.string.txt_download)
                                        video.bottomSheetBinding.deleteIv.setImageResource(R.drawable.files_manager_delete_icon)
                                        video.bottomSheetBinding.deleteTv.text = video.getString(R.string.txt_delete)
                                    }
                                }
                            }else{
                                video.exitSelectionMode()
                            }
                        }
                    }
                    // Written last so the label's flag matches the state just applied; the next
                    // click reads this flag to decide the opposite direction.
                    fragment.viewBinding.selectTv.isSelected = isSelected
                }
            }
        }
    }
}
