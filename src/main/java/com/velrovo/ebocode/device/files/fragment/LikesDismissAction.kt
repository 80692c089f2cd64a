/*
 * Hides the likes fragment's dialog when invoked; the Int argument is ignored.
 */
package com.velrovo.ebocode.device.files.fragment

class LikesDismissAction(
    private val fragment: FilesHomeLikesFragment
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        fragment.dialog.dismiss()
    }
}
