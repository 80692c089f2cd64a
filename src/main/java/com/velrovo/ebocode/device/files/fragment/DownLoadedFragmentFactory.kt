/*
 * Builds a new downloaded-files fragment each time it is invoked as a function.
 */
package com.velrovo.ebocode.device.files.fragment

internal object DownLoadedFragmentFactory : () -> FilesHomeDownLoadedFragment {

    override fun invoke() = FilesHomeDownLoadedFragment()
}
