/*
 * Returns the file-manager bar binding held inside the fragment's view binding, after wiring its
 * cancel, delete and down buttons to PhotosActionClickListener with modes 0, 1 and 2. Each call
 * attaches fresh listeners.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.databinding.DialogFilesManagerBinding

//dialog弹出选择项目
class PhotosDialogBindingInitializer(private val fragment: FilesPhotosFragment): Function0<DialogFilesManagerBinding> {

    override fun invoke(): DialogFilesManagerBinding {
        return fragment.viewBinding.filesManager.apply {
            cancelLayout.setOnClickListener(PhotosActionClickListener(cancelLayout, fragment, 0))
            deleteLayout.setOnClickListener(PhotosActionClickListener(deleteLayout, fragment, 1))
            downLayout.setOnClickListener(PhotosActionClickListener(downLayout, fragment, 2))
        }
    }

}
