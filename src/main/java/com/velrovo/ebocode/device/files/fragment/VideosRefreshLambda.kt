/*
 * Rebuilds the videos fragment's display list on each call and ignores the incoming code.
 */
package com.velrovo.ebocode.device.files.fragment

internal class VideosRefreshLambda(
    private val fragment: FilesVideosFragment
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        fragment.rebuildDisplayList()
    }
}
