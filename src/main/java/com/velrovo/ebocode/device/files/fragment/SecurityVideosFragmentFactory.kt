/*
 * Creates a security videos fragment with constructor argument 0 and gives it the type fragment's
 * arguments.
 */
package com.velrovo.ebocode.device.files.fragment

class SecurityVideosFragmentFactory(
    private val fragment: FilesTypeFragment,
) : () -> FilesSecurityVideosFragment {
    override fun invoke(): FilesSecurityVideosFragment {
        return FilesSecurityVideosFragment(0).apply {
            arguments = fragment.arguments
        }
    }
}
