/*
 * Redraws the Likes list on each call, whatever Int arrives.
 */
package com.velrovo.ebocode.device.files.fragment

class LikesRefreshCallback(private val fragment: FilesHomeLikesFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.refreshList()
    }
}
