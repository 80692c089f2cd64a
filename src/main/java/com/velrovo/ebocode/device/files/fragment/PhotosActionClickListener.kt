/*
 * One listener class serves every file-manager bar button, with mode naming the button: 0 cancel,
 * 1 delete, 2 down, any other value select-all. Each branch ignores rapid repeat clicks through
 * ClickThrottle. What a button does then depends on the fragment's selectMode (0 robot, 1 local,
 * or 2), so the same button may save, confirm deletion, delete or share. Delete asks for
 * confirmation in modes 0 and 1 but removes the items at once in mode 2.
 */
package com.velrovo.ebocode.device.files.fragment

import android.view.View
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ClickThrottle

/**
 * view is the clicked button itself; select-all keeps its toggle state in view.isSelected.
 */
internal class PhotosActionClickListener(private val view: View, private val fragment: FilesPhotosFragment, private val mode: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when(mode){
            0->{//cancel layout
                if (!ClickThrottle.isRapidClick()){
                    // Cancel saves the selection in modes 0 and 1 and asks to confirm deletion in
                    // mode 2; other modes do nothing.
                    when(fragment.selectMode){
                        0, 1->{
                            fragment.saveSelected()
                        }
                        2->{
                            fragment.confirmDelete()
                        }
                    }
                }
            }
            1->{//delete layout
                if (!ClickThrottle.isRapidClick()){
                    // Row wrappers and their control state may be null, so the filters below
                    // compare selected to true and treat null as unselected.
                    val selectedItems = fragment.displayRows
                    when(fragment.selectMode){
                        0 -> {//robot
                            val deletedItems = selectedItems.asSequence().filter { item->
                                item.mediaItemWrapper?.controlState?.selected == true
                            }.mapNotNull {
                                it.mediaItemWrapper
                            }.toList()
                            // Select mode ends before any dialog, even when nothing was selected
                            // and no dialog follows.
                            fragment.exitSelectMode()
                            if(deletedItems.isNotEmpty()){
                                val dialog = InviteConfirmDialog(fragment.requireContext())
                                dialog.setMessage(fragment.getString(R.string.txt_delete_robot_file_msg))
                                dialog.callback = PhotosInviteConfirmCallback(fragment, deletedItems)
                                dialog.show()
                            }
                        }
                        1->{//local
                            // Local deletion passes the whole rows rather than the wrapped items.
                            val deletedItems = selectedItems.asSequence().filter { item->
                                item.mediaItemWrapper?.controlState?.selected == true
                            }.toList()
                            fragment.exitSelectMode()
                            if(deletedItems.isNotEmpty()){
                                val dialog = InviteConfirmDialog(fragment.requireContext())
                                dialog.setMessage(fragment.getString(R.string.txt_delete_app_local_file_msg))
                                dialog.callback = PhotosInviteConfirmCallback2(fragment, deletedItems)
                                dialog.show()
                            }
                        }
                        2->{
                            // Mode 2 reads fragment.mediaItems instead of displayRows, and this
                            // list shadows the outer selectedItems.
                            val selectedItems = fragment.mediaItems.asSequence().filter { item->
                                item.controlState.selected
                            }.toList()
                            if(selectedItems.isNotEmpty()){
                                // Each item is found again by path, not by its original position,
                                // because earlier removals shift indexes; e.g. removing index 1 of
                                // [a, b, c] moves c from 2 to 1.
                                for(item in selectedItems){
                                    val index = fragment.mediaItems.indexOfFirst { m->
                                        m.mediaItemInfo.absolutePath == item.mediaItemInfo.absolutePath
                                    }
                                    if(index != -1){
                                        fragment.mediaItems.removeAt(index)
                                    }
                                    // unmarkDownloaded runs even when the path was no longer in
                                    // the list.
                                    fragment.viewModel.unmarkDownloaded(item)
                                }
                                // Rows are rebuilt once after all removals, and only when
                                // something was selected.
                                fragment.rebuildRows()
                            }
                            // Unlike modes 0 and 1, mode 2 ends select mode after the list has
                            // changed.
                            fragment.exitSelectMode()
                        }
                    }
                }
            }
            2->{//down layout
                if (!ClickThrottle.isRapidClick()){
                    // Down asks to confirm deletion in mode 0 and shares the selection in modes 1
                    // and 2.
                    when(fragment.selectMode){
                        0->{
                            fragment.confirmDelete()
                        }
                        1, 2->{
                            fragment.shareSelected()
                        }
                    }
                }
            }
            else->{//select all
                if (!ClickThrottle.isRapidClick()){
                    // The new state is the opposite of the button's: if it was off, every row
                    // becomes selected and the label switches to deselect-all; the next click
                    // clears them all.
                    val selected = view.isSelected.not()
                    for(item in fragment.displayRows){
                        item.mediaItemWrapper?.apply {
                            this.controlState?.selected = selected
                        }
                    }
                    view.isSelected = selected
                    val binding = fragment.viewBinding
                    binding.deselectAllTv.text = fragment.getString(if(selected) R.string.txt_deselect_all else R.string.txt_detection_select_all)
                    // A full refresh is used because every row may have changed.
                    binding.mRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
