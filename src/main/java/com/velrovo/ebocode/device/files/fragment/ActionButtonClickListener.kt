/*
 * Routes each file manager button by pairing its fixed type with the fragment's current
 * selectionMode, so one button acts differently per mode. In modes 0 and 1, delete collects the
 * selected display items, leaves selection mode and hands them to a confirm dialog whose callback
 * does the work. In mode 2 it deletes at once, taking selected wrappers out of mediaItems and
 * unmarking them in the view model. The select-all branch writes one flag into every item, then
 * redraws the whole list.
 */
package com.velrovo.ebocode.device.files.fragment

import android.view.View
import com.velrovo.ebocode.databinding.FragmentVideoFilesBinding
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ClickThrottle

/**
 * Handles clicks on the file manager dialog's cancel (0), delete (1) and download (2) buttons;
 * any other [type] toggles the selection of all items.
 */
class ActionButtonClickListener(
    private val view: View,
    private val fragment: FilesVideosFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Taps that ClickThrottle reports as rapid are dropped, so a double tap cannot open two
        // dialogs or remove items twice.
        if (ClickThrottle.isRapidClick()) return
        when (type) {
            0 -> {
                // In mode 2 the cancel button calls confirmDelete rather than cancel; any other
                // mode value does nothing.
                when (fragment.selectionMode) {
                    0, 1 -> {
                        fragment.cancel()
                    }

                    2 -> {
                        fragment.confirmDelete()
                    }
                }
            }
            1 -> {
                //delete
                when (fragment.selectionMode) {
                    0 -> {
                        // Selection is read before exitSelectionMode runs, and the dialog callback
                        // receives this list.
                        val selectedItems = fragment.displayItems.filter { ui ->
                            ui.mediaItemWrapper?.controlState?.selected == true
                        }
                        // The cast cannot fail, because the filter keeps only items whose wrapper
                        // and controlState are non-null.
                        val selectedWrappers = selectedItems.map { it.mediaItemWrapper as MediaItemWrapper }
                        fragment.exitSelectionMode()
                        // With nothing selected, selection mode is still left but no dialog is
                        // shown.
                        if (selectedWrappers.isNotEmpty()) {
                            val dialog = InviteConfirmDialog(fragment.requireContext())
                            dialog.setMessage(fragment.getString(R.string.txt_delete_robot_file_msg))
                            dialog.callback = InviteConfirmResultHandler(fragment,selectedWrappers)
                            dialog.show()
                        }
                    }

                    1 -> {
                        val selected = fragment.displayItems.filter { ui ->
                            ui.mediaItemWrapper?.controlState?.selected == true
                        }
                        fragment.exitSelectionMode()
                        if (selected.isNotEmpty()) {
                            val dialog = InviteConfirmDialog(fragment.requireContext())
                            dialog.setMessage(fragment.getString(R.string.txt_delete_app_local_file_msg))
                            // Unlike mode 0, this passes the display items themselves, not their
                            // wrappers, and uses the local-file message.
                            dialog.callback = VideosInviteConfirmCallback(fragment,selected)
                            dialog.show()
                        }
                    }

                    2 -> {
                        // Mode 2 shows no dialog and edits the fragment's mediaItems list
                        // directly.
                        val allWrappers = fragment.mediaItems
                        val selectedWrappers = allWrappers.filter { it.controlState.selected }
                        if (selectedWrappers.isNotEmpty()) {
                            for (wrapper in selectedWrappers) {
                                // selectedWrappers is a separate list built by filter, so removing
                                // from allWrappers does not disturb this loop. Matching is by
                                // absolutePath, and only the first match is removed on each pass.
                                val idx = allWrappers.indexOfFirst {
                                    wrapper.mediaItemInfo.absolutePath == it.mediaItemInfo.absolutePath
                                }
                                // When no path matches, nothing is removed, but unmarkDownloaded
                                // is still called for that wrapper.
                                if (idx != -1)
                                    allWrappers.removeAt(idx)
                                fragment.viewModel.unmarkDownloaded(wrapper)
                            }
                            // Rebuild display list after removal
                            fragment.rebuildDisplayList()
                        }
                        // Selection mode is left whether or not anything was selected.
                        fragment.exitSelectionMode()
                    }
                }
            }

            2 -> {
                // In mode 0 the download button confirms deletion; modes 1 and 2 share the
                // selected items.
                when (fragment.selectionMode) {
                    0 -> {
                        fragment.confirmDelete()
                    }

                    1, 2 -> {
                        fragment.shareSelected()
                    }
                }
            }

            else -> {
                // The button's own selected state drives the toggle. If it is unselected, every
                // item becomes selected and the label switches to deselect-all.
                val newSelected = !view.isSelected
                fragment.displayItems.forEach {
                    val controlState = it.mediaItemWrapper?.controlState
                    // Items without a wrapper or controlState are skipped and keep their flag.
                    if(controlState != null)
                    controlState.selected = newSelected
                }
                view.isSelected = newSelected
                val bindingSec = fragment.viewBinding as FragmentVideoFilesBinding
                bindingSec.deselectAllTv.text = if (newSelected)
                    fragment.getString(R.string.txt_deselect_all) else
                    fragment.getString(R.string.txt_detection_select_all)
                // The whole list is refreshed because any row may have changed.
                bindingSec.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }
}
