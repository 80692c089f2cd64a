/*
 * Handles an InviteNotice from PushHelper. A null notice is ignored. Otherwise the handler clears
 * the stored robot event and, for codes 10 and 11, shows the activity's accepted-invite tips.
 */
package com.velrovo.ebocode.base

import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.service.PushHelper
import event.InviteNotice

internal class DialogActionHandler(val activity : EboBaseActivity<*>) : Function1<InviteNotice?, Unit> {
    override fun invoke(it: InviteNotice?) {
        it ?: return
            // The shared value is cleared before the code is checked, so a notice with any code
            // other than 10 or 11 is still consumed but shows nothing.
            PushHelper.robotEvents.value = null
            when(it.code){
                10 -> {
                    activity.showInviteAcceptedTips(it, ResetMainFlagFirst)
                }
                11 -> {
                    activity.showInviteAcceptedTips(it, ResetMainFlagSecond)
                }
        }
    }
}
