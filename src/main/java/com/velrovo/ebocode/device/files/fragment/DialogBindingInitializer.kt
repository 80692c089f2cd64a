/*
 * Wires the three buttons of a security-videos page's files-manager bar and returns that bar's
 * binding. Cancel leaves selection mode and delete calls confirmDelete. Download sends the
 * selected items to the view model, then leaves selection mode.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.databinding.DialogFilesManagerBinding
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class DialogBindingInitializer(private val fragment: FilesSecurityVideosFragment) :
    () -> DialogFilesManagerBinding by {
        fragment.viewBinding.filesManager.apply {
            cancelLayout.setOnClickListener {
                fragment.exitSelectionMode()
            }
            deleteLayout.setOnClickListener {
                fragment.confirmDelete()
            }
            downLayout.setOnClickListener {
                // Only items that are both selected and not yet finished on the phone are sent, as
                // a new ArrayList rather than mediaItems itself.
                fragment.viewModel.downloadItems(fragment.mediaItems.filter { item ->
                    item.controlState.selected && !item.fileState.isFinished()
                }.let { ArrayList<MediaItemWrapper>(it) }, SecurityVideosItemAddHandler(fragment))
                fragment.exitSelectionMode()
            }
        }
    }
