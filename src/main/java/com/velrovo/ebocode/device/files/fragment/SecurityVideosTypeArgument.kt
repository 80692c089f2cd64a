/*
 * Reads the "type" Int argument, giving -1 when it is absent or arguments are null.
 */
package com.velrovo.ebocode.device.files.fragment

class SecurityVideosTypeArgument(private val fragment: FilesSecurityVideosFragment) : () -> Int {
    override fun invoke(): Int {
        return fragment.arguments?.getInt("type", -1) ?: -1
    }
}
