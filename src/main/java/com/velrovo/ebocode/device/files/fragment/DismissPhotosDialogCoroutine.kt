/*
 * Closes the popup held by the photos fragment, the same one filterPhotos shows.
 */
package com.velrovo.ebocode.device.files.fragment

/**
 * 隐藏弹窗
 */
fun dismissPhotosDialog(fragment: FilesPhotosFragment) {
    fragment.popupView.dismiss()
}
