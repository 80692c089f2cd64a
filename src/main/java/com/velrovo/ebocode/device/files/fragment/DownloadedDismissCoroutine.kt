package com.velrovo.ebocode.device.files.fragment

/**
 * Closes the files manager dialog and rebuilds the displayed list.
 */
internal fun dismissDownloaded(fragment: FilesHomeDownLoadedFragment) {
    // Runs on the main thread once the IO filtering has finished.
    fragment.filesManagerDialog.dismiss()
    fragment.rebuildDisplayList()
}
