package com.velrovo.ebocode.acty.news

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.velrovo.ebocode.https.ServerApi
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams

class DeleteMessageConfirmAction(
    private val activity: NewsListAct,
    private val messageBean: MessageBean,
    private val position: Int,
    private val adapter: NewsListAct.MyAdapter
) : Function2<InviteConfirmDialog, Boolean, Unit> {
    /**
     * The dialog closes either way. Only a confirm shows loading and sends a DELETE for this
     * message id.
     */
    override fun invoke(p1: InviteConfirmDialog, p2: Boolean) {
        p1.dismiss()

        if (p2) {
            activity.loadingDialog.show()
            val messageId = messageBean.message_id
            val callback = DeleteMessageCallback(RemoveMessageCallback(activity, position, adapter))
            // The message id is a path segment, with a trailing slash like the other pushs
            // endpoints.
            val url = ServerApi.buildUrl("/api/v1/pushs/", "message_history/$messageId/")
            ServerApi.request(HttpMethod.DELETE, RequestParams(url), callback)
        }
    }
}
