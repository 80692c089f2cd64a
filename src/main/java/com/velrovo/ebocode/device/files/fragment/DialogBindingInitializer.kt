package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.databinding.DialogFilesManagerBinding
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class DialogBindingInitializer(private val fragment: FilesSecurityVideosFragment) :
    () -> DialogFilesManagerBinding by {
        fragment.mViewBinding.dialog.apply {
            cancelLayout.clickListener {
                fragment.exitSelectionMode()
            }
            deleteLayout.clickListener {
                fragment.confirmDelete()
            }
            downLayout.clickListener {
                // Filtered before exitSelectionMode clears the selected flags. Files with
                // STATUS_FILE_FINISHED are skipped.
                fragment.viewModel.downloadItems(fragment.mediaItems.filter { item ->
                    item.controlState.selected && item.fileState.status != FileState.STATUS_FILE_FINISHED
                } as ArrayList<MediaItemWrapper>, false)
                fragment.exitSelectionMode()
            }
        }
    }
