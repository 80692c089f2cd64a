/*
 * Closes the confirm dialog on any answer; only a confirmed answer shows the activity's loading
 * dialog and posts the account cancellation request, whose reply goes to the activity's
 * accountLogoutCallback.
 */
package com.velrovo.ebocode.acty.settings

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.velrovo.ebocode.https.ServerApi
import org.xutils.http.RequestParams

class AccountLogoutConfirmListener(private val act: AccountLogoutActivity) :
    (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(dialog: InviteConfirmDialog, confirm: Boolean) {
        dialog.dismiss()
        if (confirm) {
            act.loadingDialog.show()
            ServerApi.post(RequestParams(ServerApi.buildUrl("/api/v1/users/", "cancellation/")), act.accountLogoutCallback)
        }
    }
}
