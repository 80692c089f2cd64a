/*
 * Hides the fragment's loading view first and then rebuilds its display list.
 */
package com.velrovo.ebocode.device.files.fragment

suspend fun FilesVideosFragment.dismissProgress() {
    loadingView.dismiss()
    rebuildDisplayList()
}
