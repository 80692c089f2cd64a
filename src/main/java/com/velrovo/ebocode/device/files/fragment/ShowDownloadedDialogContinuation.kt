package com.velrovo.ebocode.device.files.fragment

/**
 * Shows the downloaded tab's file manager dialog as a thin inline shortcut.
 */
inline fun FilesHomeDownLoadedFragment.showDownloadedDialog() {
    filesManagerDialog.show()
}
