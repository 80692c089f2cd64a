/*
 * Closes the videos fragment's loading view, the one showVideosDialog opens.
 */
package com.velrovo.ebocode.device.files.fragment

/**
 * 隐藏弹窗
 */
fun dismissVideosDialog(fragment: FilesVideosFragment) {
    fragment.loadingView.dismiss()
}
