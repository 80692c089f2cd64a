/*
 * Writes a pair of counts into the file-type layout, the first as pictures and the second as
 * videos.
 */
package com.velrovo.ebocode.device.files.fragment

internal class RobotNumsUpdater(
    private val fragment: FilesHomeRobotFragment
) : (Pair<Int, Int>) -> Unit {

    override fun invoke(item: Pair<Int, Int>) {
        fragment.viewBinding.mFileTypeLayout.setFilesPicNum(item.first)
        fragment.viewBinding.mFileTypeLayout.setFilesVideoNum(item.second)
    }
}
