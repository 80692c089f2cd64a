/*
 * Shows the videos fragment's loading view, which dismissVideosDialog later closes.
 */
package com.velrovo.ebocode.device.files.fragment

/**
 * 弹出加载弹窗
 */
fun showVideosDialog(fragment: FilesVideosFragment) {
    fragment.loadingView.show()
}
