/*
 * Builds a new likes fragment each time it is invoked as a function.
 */
package com.velrovo.ebocode.device.files.fragment

internal object LikesFragmentFactory : () -> FilesHomeLikesFragment {

    override fun invoke() = FilesHomeLikesFragment()
}
