/*
 * Sets the current task's enable flag to the given value, shows the loading dialog and saves that
 * task; TaskSetupResultCallback dismisses the dialog and reports failure.
 */
package com.velrovo.ebocode.device.epet

class TaskEnableCallback(private val activity: ElectronicPetTaskListAct) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.getTaskViewModel().getCurrentTask().enable = p1
        activity.loadingDialog.show()
        activity.getTaskViewModel().saveTask(
            activity.getTaskViewModel().getCurrentTask(), TaskSetupResultCallback(activity)
        )
    }
}
