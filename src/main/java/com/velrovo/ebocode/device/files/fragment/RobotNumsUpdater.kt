package com.velrovo.ebocode.device.files.fragment

internal class RobotNumsUpdater(
    private val fragment: FilesHomeRobotFragment
) : (Pair<Int, Int>) -> Unit {

    /**
     * First value is the picture count, second the video count.
     */
    override fun invoke(item: Pair<Int, Int>) {
        fragment.getBinding().filesInfoView.setFilesPicNum(item.first)
        fragment.getBinding().filesInfoView.setFilesVideoNum(item.second)
    }
}
