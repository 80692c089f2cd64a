/*
 * Returns a new robot files page on every invocation, never a shared one.
 */
package com.velrovo.ebocode.device.files.fragment

/**
 * Creates a new [FilesHomeRobotFragment].
 */
internal object FilesHomeRobotFragmentFactory : Function0<FilesHomeRobotFragment> {
    override fun invoke(): FilesHomeRobotFragment = FilesHomeRobotFragment()
}
