/*
 * Passes the pair unchanged to the robot-available view in the home fragment's binding.
 */
package com.velrovo.ebocode.device.files.fragment

class HomeRobotAvailableHandler(
    private val fragment: FilesHomeFragment,
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(pair: Pair<Int, Int>) {
        fragment.viewBinding.robotAvailableView.setRobotAvailable(pair)
    }
}
