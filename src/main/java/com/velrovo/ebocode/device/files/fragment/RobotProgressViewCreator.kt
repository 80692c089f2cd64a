/*
 * Creates a LoadingDialog from the robot fragment's context; requireContext throws if the fragment
 * is detached.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.custom.view.LoadingDialog

class RobotProgressViewCreator(private val fragment: FilesHomeRobotFragment) :
    () -> LoadingDialog by {
        LoadingDialog(fragment.requireContext(), "")
    }
