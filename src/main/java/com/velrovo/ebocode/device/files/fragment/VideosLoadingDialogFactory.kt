/*
 * Builds a new loading dialog on the videos fragment's context on each call; the fragment must be
 * attached.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.custom.view.LoadingDialog

class VideosLoadingDialogFactory(
    private val fragment: FilesVideosFragment,
) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(fragment.requireContext(), "")
    }
}
