/*
 * Closes the share invite dialog and shows loading. It then passes the invite id and the user's
 * answer to JsonFieldUtils.respondInvite, which reports back through a ShareStatusTask.
 */
package com.velrovo.ebocode.acty.news

import com.velrovo.ebocode.bean.NewsListBean
import com.velrovo.ebocode.dialog.invite.InviteShareTipsDialog
import app.util2.JsonFieldUtils

internal class InviteShareDialogCallback(private val activity: NewsListAct2, private val inviteId: Int, private val messageBean: NewsListBean.DataDTO.ResultsDTO) : (InviteShareTipsDialog, Boolean) -> Unit {
    override fun invoke(inviteShareDialog: InviteShareTipsDialog, flag: Boolean) {
        inviteShareDialog.dismiss()
        activity.loadingDialog.show()
        JsonFieldUtils.respondInvite(inviteId, flag, ShareStatusTask(messageBean, flag, activity, 0))
    }
}
