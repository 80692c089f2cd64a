/*
 * Refreshes the members screen when a member list arrives. It redraws the whole adapter, stops the
 * pull-to-refresh spinner and formats the list size into the invited-members text.
 */
package com.velrovo.ebocode.device.super_

import android.view.View
import com.velrovo.ebocode.device.invite.MemberUserInfo
import com.zenlero.ebo.intl.R

class MembersListObserver(private val activity: DeviceSuperAct) :
    (List<Pair<Boolean, MemberUserInfo>>) -> Unit {
    override fun invoke(it: List<Pair<Boolean, MemberUserInfo>>) {
        activity.viewBinding.membersRecyclerView.adapter?.notifyDataSetChanged()
        activity.viewBinding.swipeRefreshLayout.isRefreshing = false
        activity.viewBinding.membersTv.text =
            activity.getString(R.string.txt_invited_members).format(it.size)
        // An empty list shows the empty-state group, and any entry hides it.
        if (it.isEmpty()) {
            activity.viewBinding.emptyGroup.visibility = View.VISIBLE
        } else {
            activity.viewBinding.emptyGroup.visibility = View.GONE
        }
    }
}
