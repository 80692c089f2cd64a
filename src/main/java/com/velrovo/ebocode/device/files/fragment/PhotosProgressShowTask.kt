package com.velrovo.ebocode.device.files.fragment

/**
 * Shows the fragment's popupView, as a suspend extension on the photos fragment.
 */
suspend fun FilesPhotosFragment.showProgress() {
    popupView.show()
}
