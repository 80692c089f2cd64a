/*
 * Builds a progress dialog for a likes page that cannot be cancelled by back or by touching
 * outside, with a LikesDeleteCallback for that fragment.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.dialog.ProgressDialog

class HomeLikesDialogCreator(private val fragment: FilesHomeLikesFragment) :
    () -> ProgressDialog by {
        ProgressDialog(fragment.requireContext()).also {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.callback = LikesDeleteCallback(fragment)
        }
    }
