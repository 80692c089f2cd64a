/*
 * Builds a new loading dialog on the photos fragment's context on each call; the fragment must be
 * attached.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.custom.view.LoadingDialog

class PhotosLoadingDialogFactory(
    private val fragment: FilesPhotosFragment,
) : Function0<LoadingDialog> {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(fragment.requireContext(), "")
    }
}
