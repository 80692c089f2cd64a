/*
 * Handles the header buttons of the files home screen. For a non-zero action it flips the header
 * select label and then acts on the page the pager is showing. Entering selection reveals each
 * row's selection control in that tab. It also rebinds the three slots of the shared bottom
 * manager bar to actions bound to that tab, each with its own code, and slides the bar into place.
 * Leaving selection hands teardown to the tab's clearSelection. Each tab fragment is read through
 * the home fragment's value holders and cast to its concrete type, so the pager page order must
 * match the robot, downloaded, likes order used here.
 */
package com.velrovo.ebocode.device.files.fragment

import android.view.View
import com.velrovo.ebocode.databinding.FragmentHomeFilesBinding
import com.velrovo.ebocode.databinding.FragmentHomeRobotFilesBinding
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ClickThrottle

/**
 * Action 0 navigates back; any other action toggles selection mode on the current tab
 * and sets up the bottom file manager bar for it.
 */
class FilesHomeActionClickListener(filterType: View, val fragment: FilesHomeFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Both branches first ask ClickThrottle whether the click came too soon after the
                // previous one and drop it if so, so a double tap cannot toggle selection twice or
                // pop back twice.
                if (ClickThrottle.isRapidClick()) return
                fragment.requireActivity().onBackPressed()
            }

            else -> {
                if (ClickThrottle.isRapidClick()) return
                // The new mode is the inverse of the header label's selected flag, so each click
                // toggles. An unselected label gives selecting = true and the text becomes cancel.
                // A selected label gives false and the text reverts to select.
                val selecting = !(fragment.viewBinding as FragmentHomeFilesBinding).selectedTv.isSelected
                (fragment.viewBinding as FragmentHomeFilesBinding).selectedTv.setSelected(selecting)
                (fragment.viewBinding as FragmentHomeFilesBinding).selectedTv.setText(if (selecting) {
                    (fragment.viewBinding as FragmentHomeFilesBinding).mFileTabLayout.setItemEnable(false)
                    (fragment.viewBinding as FragmentHomeFilesBinding).viewPager.setUserInputEnabled(false)
                    // The tab strip and pager swiping are disabled only here, while the label text
                    // is built on entry; this listener does not re-enable them on exit.
                    fragment.getString(R.string.txt_cancel)
                } else {
                    fragment.getString(R.string.txt_select)
                })
                // Page 0 is the robot tab, 1 the downloaded tab and 2 the likes tab; any other
                // page index only toggles the header label.
                when ((fragment.viewBinding as FragmentHomeFilesBinding).viewPager.getCurrentItem()) {
                    0 -> {
                        val robotFragment = fragment.robotFragment.value as FilesHomeRobotFragment
                        // Entering selection shows the select-all label reset to unselected and
                        // locks the file type filter before row controls are revealed.
                        if (selecting) {
                            (robotFragment.viewBinding as FragmentHomeRobotFilesBinding).deselectAllTv.setVisibility(View.VISIBLE)
                            (robotFragment.viewBinding as FragmentHomeRobotFilesBinding).deselectAllTv.setSelected(false)
                            (robotFragment.viewBinding as FragmentHomeRobotFilesBinding).deselectAllTv.setText(robotFragment.getString(R.string.txt_detection_select_all))
                            (robotFragment.viewBinding as FragmentHomeRobotFilesBinding).mFileTypeLayout.setItemEnable(false)
                            // Rows without a wrapper or control state are skipped by continue; the
                            // rest get show = true so their selection control appears, and the
                            // full adapter refresh that follows redraws every row.
                            for (item in robotFragment.displayItems) {
                                (item.mediaItemWrapper?.controlState ?: continue).show = true
                            }
                            (robotFragment.viewBinding as FragmentHomeRobotFilesBinding).mRecyclerView.getAdapter()?.notifyDataSetChanged()

                            // The bar lives in the parent home fragment, so this cast requires the
                            // tab to be hosted by FilesHomeFragment, otherwise it throws
                            // ClassCastException.
                            val homeFragment = robotFragment.getParentFragment() as FilesHomeFragment
                            // Fresh action objects bound to this tab are created on every entry,
                            // so the shared bar always acts on the tab that is currently
                            // selecting; after rebinding, the bar is animated to translationY 0
                            // over 300 ms.
                            val receiverDownloadSelectAllFiles = LikeAllFilesAction(robotFragment)
                            val callback = FilesHomeRobotDownSelectRef(robotFragment)
                            // The left, delete and download slots get these actions with codes 6,
                            // 7 and 8; the downloaded tab uses 0 to 2 and the likes tab 3 to 5, so
                            // each code names one tab-and-slot pair.
                            val deleteSelectFiles = DeleteRobotSelectedFilesAction(robotFragment)
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.leftIv.setImageResource(R.drawable.files_manager_like_icon)
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.leftTv.setText(homeFragment.getString(R.string.txt_like))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.mediaDownloadIv.setImageResource(R.drawable.files_manager_down_icon)
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.mediaDownloadTv.setText(homeFragment.getString(R.string.txt_download))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.deleteIv.setImageResource(R.drawable.files_manager_delete_icon)
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.deleteTv.setText(homeFragment.getString(R.string.txt_delete))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.cancelLayout.setOnClickListener(CallbackClickListener((homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.cancelLayout, receiverDownloadSelectAllFiles, 6))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.deleteLayout.setOnClickListener(CallbackClickListener((homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.deleteLayout, deleteSelectFiles, 7))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.downLayout.setOnClickListener(CallbackClickListener((homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.downLayout, callback, 8))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.bottomLayout.animate().translationY(0f).setDuration(300).start()
                        } else {
                            // Leaving selection delegates all teardown to the tab's
                            // clearSelection; the bar and its listeners are not touched here.
                            robotFragment.clearSelection()
                        }
                    }

                    // Same entry sequence as the robot tab, applied to the downloaded tab's own
                    // binding and display items.
                    1 -> {
                        val downloadedFragment = fragment.downloadedFragment.value as FilesHomeDownLoadedFragment
                        if (selecting) {
                            (downloadedFragment.viewBinding as FragmentHomeRobotFilesBinding).deselectAllTv.setVisibility(View.VISIBLE)
                            (downloadedFragment.viewBinding as FragmentHomeRobotFilesBinding).deselectAllTv.setSelected(false)
                            (downloadedFragment.viewBinding as FragmentHomeRobotFilesBinding).deselectAllTv.setText(downloadedFragment.getString(R.string.txt_detection_select_all))
                            (downloadedFragment.viewBinding as FragmentHomeRobotFilesBinding).mFileTypeLayout.setItemEnable(false)
                            for (item in downloadedFragment.displayItems) {
                                (item.mediaItemWrapper?.controlState ?: continue).show = true
                            }
                            (downloadedFragment.viewBinding as FragmentHomeRobotFilesBinding).mRecyclerView.getAdapter()?.notifyDataSetChanged()

                            val homeFragment = downloadedFragment.getParentFragment() as FilesHomeFragment
                            // In the downloaded tab the left slot shows the likes label, the
                            // middle slot saves instead of downloading, and the codes are 0, 1 and
                            // 2.
                            val receiverDownloadSelectRobotItems = LikeSelectedFilesReference(downloadedFragment)
                            val callback1 = SaveSelectedFilesReference(downloadedFragment)
                            val deleteSelectFiles1 = DeleteDownloadedFilesReference(downloadedFragment)
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.leftIv.setImageResource(R.drawable.files_manager_like_icon)
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.leftTv.setText(homeFragment.getString(R.string.txt_likes))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.mediaDownloadIv.setImageResource(R.drawable.files_manager_save_icon)
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.mediaDownloadTv.setText(homeFragment.getString(R.string.txt_save))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.deleteIv.setImageResource(R.drawable.files_manager_delete_icon)
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.deleteTv.setText(homeFragment.getString(R.string.txt_delete))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.cancelLayout.setOnClickListener(CallbackClickListener((homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.cancelLayout, receiverDownloadSelectRobotItems, 0))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.deleteLayout.setOnClickListener(CallbackClickListener((homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.deleteLayout, deleteSelectFiles1, 1))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.downLayout.setOnClickListener(CallbackClickListener((homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.downLayout, callback1, 2))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.bottomLayout.animate().translationY(0f).setDuration(300).start()
                        } else {
                            // Same exit path as the robot tab.
                            downloadedFragment.clearSelection()
                        }
                    }

                    // Likes tab: same row and filter setup as the other two tabs.
                    2 -> {
                        val likesFragment = fragment.likesFragment.value as FilesHomeLikesFragment
                        if (selecting) {
                            (likesFragment.viewBinding as FragmentHomeRobotFilesBinding).deselectAllTv.setVisibility(View.VISIBLE)
                            (likesFragment.viewBinding as FragmentHomeRobotFilesBinding).deselectAllTv.setSelected(false)
                            (likesFragment.viewBinding as FragmentHomeRobotFilesBinding).deselectAllTv.setText(likesFragment.getString(R.string.txt_detection_select_all))
                            (likesFragment.viewBinding as FragmentHomeRobotFilesBinding).mFileTypeLayout.setItemEnable(false)
                            for (item in likesFragment.displayItems) {
                                (item.mediaItemWrapper?.controlState ?: continue).show = true
                            }
                            (likesFragment.viewBinding as FragmentHomeRobotFilesBinding).mRecyclerView.getAdapter()?.notifyDataSetChanged()

                            val homeFragment = likesFragment.getParentFragment() as FilesHomeFragment
                            // Here the slots change meaning: the left slot downloads, the middle
                            // slot saves, and the delete slot is relabelled dislike with its own
                            // icon; codes are 3, 4 and 5.
                            val receiverDownloadSelectRobotFiles = FilesHomeLikesDownSelectRef(likesFragment)
                            val callback2 = SaveSelectedAllFilesAction(likesFragment)
                            val deleteSelectFiles2 = DeleteLikesSelectedFilesAction(likesFragment)
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.mediaDownloadIv.setImageResource(R.drawable.files_manager_save_icon)
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.mediaDownloadTv.setText(homeFragment.getString(R.string.txt_save))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.leftIv.setImageResource(R.drawable.files_manager_down_icon)
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.leftTv.setText(homeFragment.getString(R.string.txt_download))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.deleteIv.setImageResource(R.drawable.files_manager_dislike_icon)
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.deleteTv.setText(homeFragment.getString(R.string.txt_dislike))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.cancelLayout.setOnClickListener(CallbackClickListener((homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.cancelLayout, receiverDownloadSelectRobotFiles, 3))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.deleteLayout.setOnClickListener(CallbackClickListener((homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.deleteLayout, deleteSelectFiles2, 4))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.downLayout.setOnClickListener(CallbackClickListener((homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.downLayout, callback2, 5))
                            (homeFragment.viewBinding as FragmentHomeFilesBinding).filesManager.bottomLayout.animate().translationY(0f).setDuration(300).start()
                        } else {
                            likesFragment.clearSelection()
                        }
                    }
                }
            }
        }
    }
}
