/*
 * Reads the videos fragment's type argument.
 */
package com.velrovo.ebocode.device.files.fragment

class VideosTypeArgumentProvider(private val fragment: FilesVideosFragment) : () -> Int {
    override fun invoke(): Int {
        // Yields -1 when the arguments are missing or have no type key.
        return fragment.arguments?.getInt("type", -1) ?: -1
    }
}
