/*
 * Reads the file type passed in the type fragment's arguments.
 */
package com.velrovo.ebocode.device.files.fragment

internal class FileTypeArgumentGetter(
    private val fragment: FilesTypeFragment
) : () -> Int {

    override fun invoke(): Int {
        val arguments = fragment.arguments
        // Missing arguments or a missing key both give 0.
        return arguments?.getInt("fileType", 0) ?: 0
    }
}
