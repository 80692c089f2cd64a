/*
 * Sets a custom-time bean's enable flag, shows the loading dialog and saves the bean; the save
 * callback dismisses the dialog.
 */
package com.velrovo.ebocode.device.epet

class CustomTimeEnableCallback(
    private val bean: ElectronicCustomTimeBean,
    private val activity: ElectronicPetTaskListAct
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        bean.enable = p1
        activity.loadingDialog.show()
        activity.getTaskViewModel().updateCustomTime(
            bean, TaskListSaveDismissCallback(activity)
        )
    }
}
