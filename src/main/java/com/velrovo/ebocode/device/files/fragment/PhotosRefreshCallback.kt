/*
 * Rebuilds the photos rows whenever invoked; the count argument is ignored.
 */
package com.velrovo.ebocode.device.files.fragment

class PhotosRefreshCallback(private val fragment: FilesPhotosFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.rebuildRows()
    }
}
