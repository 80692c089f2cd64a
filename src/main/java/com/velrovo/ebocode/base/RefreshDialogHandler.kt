/*
 * Handles a DeviceEvent by clearing the stored event and showing a CommonTipsDialog with the
 * event's subtitle and content. The dialog's callback and its dismiss listener are both given the
 * same RefreshListAction, built once from this event and activity.
 */
package com.velrovo.ebocode.base

import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.dialog.CommonTipsDialog
import com.velrovo.ebocode.service.PushHelper
import event.DeviceEvent

internal class RefreshDialogHandler(val activity : EboBaseActivity<*>) : Function1<DeviceEvent?, Unit> {
    override fun invoke(event: DeviceEvent?) {
        event ?: return
        PushHelper.deviceEvents.value = null

        val action = RefreshListAction(event, activity)

        CommonTipsDialog(activity).apply{
            setSubtitleText(event.subtitle)
            setContentText(event.content)
            callback = DismissDialogLambda(action)
            setOnDismissListener(DialogDismissDispatcher(0, action))
            show()
        }
    }
}
