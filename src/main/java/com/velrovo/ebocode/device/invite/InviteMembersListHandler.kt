/*
 * Replaces the activity's members with the delivered list and shows the empty view when the list
 * is null or empty. The title becomes the invited-members label plus the count, such as "(3)" for
 * three members. The list is then redrawn and the refresh spinner stopped.
 */
package com.velrovo.ebocode.device.invite

import android.view.View
import com.zenlero.ebo.intl.R

class InviteMembersListHandler(private val owner: InviteMembersAct) :
    (List<InviteItemMember>?) -> Unit {
    override fun invoke(members: List<InviteItemMember>?) {
        owner.members.clear()
        if (members.isNullOrEmpty()) {
            owner.mViewBinding.emptyView.visibility = View.VISIBLE
        } else {
            owner.members.addAll(members)
            owner.mViewBinding.emptyView.visibility = View.GONE
        }
        owner.mViewBinding.invitedMembersTv.text =
            owner.getString(R.string.txt_invited_members) + "(${owner.members.size})"
        owner.mViewBinding.membersRecyclerView.adapter?.notifyDataSetChanged()
        owner.mViewBinding.swipeRefreshLayout.isRefreshing = false
    }
}
