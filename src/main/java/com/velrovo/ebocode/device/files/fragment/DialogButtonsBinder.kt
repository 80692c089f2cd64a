/*
 * Returns the fragment's file manager binding after wiring cancel, delete and download to
 * ActionButtonClickListener with types 0, 1 and 2. Each call installs fresh listeners, and
 * viewBinding must be a FragmentVideoFilesBinding or the cast throws.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.databinding.DialogFilesManagerBinding
import com.velrovo.ebocode.databinding.FragmentVideoFilesBinding

class DialogButtonsBinder(
    private val fragment: FilesVideosFragment
) : (() -> DialogFilesManagerBinding) {
    override fun invoke(): DialogFilesManagerBinding {
        return (fragment.viewBinding as FragmentVideoFilesBinding).filesManager.apply {
            cancelLayout.setOnClickListener(ActionButtonClickListener(cancelLayout, fragment, 0))
            deleteLayout.setOnClickListener(ActionButtonClickListener(deleteLayout, fragment, 1))
            downLayout.setOnClickListener(ActionButtonClickListener(downLayout, fragment, 2))
        }
    }
}
