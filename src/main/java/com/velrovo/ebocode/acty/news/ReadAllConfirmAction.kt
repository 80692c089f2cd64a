package com.velrovo.ebocode.acty.news

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.velrovo.ebocode.https.ServerApi
import org.xutils.http.RequestParams

class ReadAllConfirmAction(private val activity: NewsMainListAct) :
    Function2<InviteConfirmDialog, Boolean, Unit> {
    /**
     * The dialog closes either way. Only a confirm (p2 true) shows loading and posts to view_all.
     */
    override fun invoke(p1: InviteConfirmDialog, p2: Boolean) {
        p1.dismiss()
        if (p2) {
            activity.loadingDialog.show()
            val model = activity.viewModel;
            val callback = SetReadAllCallback(model, LoadingDismissAction(activity))
            val url = ServerApi.buildUrl("/api/v1/pushs/", "message_history/view_all/")
            ServerApi.post(RequestParams(url), callback)
        }
    }

}
