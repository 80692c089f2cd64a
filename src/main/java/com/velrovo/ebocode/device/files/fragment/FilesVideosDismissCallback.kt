package com.velrovo.ebocode.device.files.fragment

/**
 * Hides the loading view of [FilesVideosFragment].
 */
internal class FilesVideosDismissCallback(private val fragment: FilesVideosFragment) : Function1<Int, Unit> {
    override fun invoke(data: Int) {
        // The Int is ignored; any value dismisses the loading view.
        fragment.loadingView.dismiss()
    }
}
