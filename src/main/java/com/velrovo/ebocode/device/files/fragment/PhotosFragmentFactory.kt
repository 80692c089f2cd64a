/*
 * Creates a new photos fragment and gives it the type fragment's arguments.
 */
package com.velrovo.ebocode.device.files.fragment

class PhotosFragmentFactory(
    private val fragment: FilesTypeFragment,
) : () -> FilesPhotosFragment {
    override fun invoke(): FilesPhotosFragment {
        return FilesPhotosFragment().apply {
            arguments = fragment.arguments
        }
    }
}
