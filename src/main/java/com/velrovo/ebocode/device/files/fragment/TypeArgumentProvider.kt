/*
 * Reads the "type" argument, giving -1 when there are no arguments or no such key.
 */
package com.velrovo.ebocode.device.files.fragment

class TypeArgumentProvider(
    private val fragment: FilesPhotosFragment
) : (() -> Int) {
    override fun invoke(): Int {
        return fragment.arguments?.getInt("type", -1) ?: -1
    }
}
