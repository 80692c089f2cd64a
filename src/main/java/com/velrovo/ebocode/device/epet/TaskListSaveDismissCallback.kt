/*
 * Closes the task list's loading dialog, ignoring whether the save succeeded.
 */
package com.velrovo.ebocode.device.epet

class TaskListSaveDismissCallback(private val activity: ElectronicPetTaskListAct) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.loadingDialog.dismiss()
    }
}
