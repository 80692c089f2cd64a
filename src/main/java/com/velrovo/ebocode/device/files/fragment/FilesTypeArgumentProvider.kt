/*
 * Reads the integer "type" argument of the fragment.
 */
package com.velrovo.ebocode.device.files.fragment

class FilesTypeArgumentProvider(private val fragment: FilesTypeFragment) : Function0<Int> {
    /**
     * Gives -1 when the arguments are null or lack the key.
     */
    override fun invoke(): Int = fragment.arguments?.getInt("type", -1) ?: -1
}
