/*
 * Handles the answer from a delete confirmation dialog. The dialog is always closed, and only a
 * confirmed answer shows loading and sends a DELETE request for one message history entry. The
 * response goes to a DeleteMessageCallback that wraps a RemoveAdapterCallback, which holds the row
 * position and adapter.
 */
package com.velrovo.ebocode.acty.news

import com.velrovo.ebocode.bean.NewsListBean
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.velrovo.ebocode.https.ServerApi
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams

internal class DeleteMessageConfirmCallback(private val activity: NewsListAct2, private val messageBean: NewsListBean.DataDTO.ResultsDTO, private val position: Int, private val adapter: NewsListAct2.MyAdapter) : (InviteConfirmDialog, Boolean) -> Unit {
    override fun invoke(inviteConfirmDialog: InviteConfirmDialog, flag: Boolean) {
        inviteConfirmDialog.dismiss()
        if (!flag) {
            return
        }
        activity.loadingDialog.show()
        val messageId: Int = messageBean.getMessage_id()
        val removeCallback = RemoveAdapterCallback(activity, position, adapter)
        val task = DeleteMessageCallback(removeCallback)
        // For message id 42 the path part is message_history/42/, under /api/v1/pushs/.
        val url: String = ServerApi.buildUrl("/api/v1/pushs/", "message_history/" + messageId + "/")
        val params: RequestParams = RequestParams(url)
        ServerApi.request(HttpMethod.DELETE, params, task)
    }
}
