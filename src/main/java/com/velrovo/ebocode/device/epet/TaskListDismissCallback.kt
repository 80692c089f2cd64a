/*
 * Dismisses the task list's loading dialog whatever result is passed in.
 */
package com.velrovo.ebocode.device.epet

class TaskListDismissCallback(private val activity: ElectronicPetTaskListAct) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.loadingDialog.dismiss()
    }
}
