/*
 * Closes the photos fragment's popup view and ignores the action code.
 */
package com.velrovo.ebocode.device.files.fragment

internal class PhotosDismissLambda(
    private val fragment: FilesPhotosFragment
) : (Int) -> Unit {

    override fun invoke(action: Int) {
        fragment.popupView.dismiss()
    }
}
