/*
 * Dismisses the robot fragment's dialog for any index passed in.
 */
package com.velrovo.ebocode.device.files.fragment

/**
 * 关闭弹窗
 */
class RobotDialogDismissCallback(private val fragment: FilesHomeRobotFragment) :
    Function1<Int, Unit> {
    override fun invoke(index: Int) {
        fragment.dialog.dismiss()
    }
}
