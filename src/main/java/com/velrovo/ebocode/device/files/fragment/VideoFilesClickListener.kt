/*
 * Handles clicks for the security videos fragment, choosing what to do by the fixed action code
 * given at construction and by the fragment's current selectMode. Every branch first ignores the
 * click when ClickThrottle reports a rapid click. Actions 0 and 2 pass straight to the fragment's
 * markSelected, deleteSelected or downloadSelected helpers. Action 1 collects the checked items
 * and either asks for confirmation through an InviteConfirmDialog or removes them at once. Any
 * other action toggles select-all, using the anchor view's selected flag as the state.
 */
package com.velrovo.ebocode.device.files.fragment

import android.view.View
import com.velrovo.ebocode.databinding.FragmentVideoFilesBinding
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ClickThrottle

class VideoFilesClickListener(
    val anchorView: View,
    val fragment: FilesSecurityVideosFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any action other than 0, 1 or 2 reaches the select-all toggle, while a selectMode
        // outside 0 to 2 does nothing in the first three branches.
        when (action) {
            0 -> {
                if (!ClickThrottle.isRapidClick()) {
                    when (fragment.selectMode) {
                        0, 1 -> {
                            FilesSecurityVideosFragment.markSelected(fragment)
                        }
                        2 -> {
                            FilesSecurityVideosFragment.deleteSelected(fragment)
                        }
                    }
                }
            }
            1 -> {
                if (!ClickThrottle.isRapidClick()) {
                    val mode = fragment.selectMode
                    val displayItems = fragment.displayItems
                    when (mode) {
                        0 -> {
                            // The filter keeps only items whose wrapper is non-null, so the !! in
                            // the map relies on it.
                            val selectedItems = displayItems
                                .filter { it.mediaItemWrapper?.controlState?.selected == true }
                                .map { it.mediaItemWrapper!! }
                            // Selection mode is left before the dialog opens, so it ends even when
                            // nothing was selected or the dialog is never confirmed.
                            fragment.hideSelectionMode()
                            // An empty selection shows no dialog.
                            if (selectedItems.isNotEmpty()) {
                                val dialog = InviteConfirmDialog(fragment.requireContext())
                                dialog.setMessage(fragment.getString(R.string.txt_delete_robot_file_msg))
                                // This handler gets the unwrapped wrappers, while the mode 1
                                // branch hands its handler the display items themselves as a
                                // mutable copy.
                                dialog.callback = SecurityVideosDeleteConfirmHandler(fragment, selectedItems)
                                dialog.show()
                            }
                        }
                        1 -> {
                            val selectedItems = displayItems
                                .filter { it.mediaItemWrapper?.controlState?.selected == true }
                            fragment.hideSelectionMode()
                            if (selectedItems.isNotEmpty()) {
                                val dialog = InviteConfirmDialog(fragment.requireContext())
                                dialog.setMessage(fragment.getString(R.string.txt_delete_app_local_file_msg))
                                dialog.callback = SecurityVideosInviteConfirmCallback(fragment, selectedItems.toMutableList())
                                dialog.show()
                            }
                        }
                        2 -> {
                            val mediaItems = fragment.mediaItems
                            // In mode 2 the selection comes from the backing mediaItems rather
                            // than the display items, and items are removed without a confirmation
                            // dialog.
                            val selectedItems = mediaItems.filter { it.controlState.selected }
                            if (selectedItems.isNotEmpty()) {
                                // The loop runs over the filtered copy, so removing entries from
                                // mediaItems does not disturb it.
                                for (item in selectedItems) {
                                    // Drop the entry with the same file path from the backing list
                                    val index = mediaItems.indexOfFirst {
                                        item.mediaItemInfo.absolutePath == it.mediaItemInfo.absolutePath
                                    }
                                    if (index != -1) {
                                        mediaItems.removeAt(index)
                                    }
                                    // This runs for every selected item, even when no entry with
                                    // its path was found.
                                    fragment.viewModel.unmarkDownloaded(item)
                                }
                                // The display items are rebuilt only once, after all the removals.
                                fragment.rebuildDisplayItems()
                            }
                            // Unlike modes 0 and 1, selection mode is left only after the list has
                            // changed.
                            fragment.hideSelectionMode()
                        }
                    }
                }
            }
            2 -> {
                if (!ClickThrottle.isRapidClick()) {
                    when (fragment.selectMode) {
                        0 -> {
                            FilesSecurityVideosFragment.deleteSelected(fragment)
                        }
                        1, 2 -> {
                            FilesSecurityVideosFragment.downloadSelected(fragment)
                        }
                    }
                }
            }
            else -> {
                if (!ClickThrottle.isRapidClick()) {
                    // The anchor's selected flag holds the select-all state. For example, if it is
                    // false, every item becomes selected and the label switches to the deselect
                    // text.
                    val newState = !anchorView.isSelected
                    fragment.displayItems.forEach { item ->
                        item.mediaItemWrapper?.controlState?.selected = newState
                    }
                    anchorView.isSelected = newState
                    // The cast throws ClassCastException if the fragment's binding is of any other
                    // type.
                    val binding = fragment.viewBinding as FragmentVideoFilesBinding
                    binding.deselectAllTv.setText(
                        fragment.getString(if (newState) R.string.txt_deselect_all else R.string.txt_detection_select_all)
                    )
                    // A full refresh is needed because every row's selection may have changed.
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
