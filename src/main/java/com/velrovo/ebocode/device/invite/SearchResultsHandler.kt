/*
 * Replaces the search results with the delivered list, leaving them empty for null or empty input.
 * It then hides the loading dialog and redraws the list.
 */
package com.velrovo.ebocode.device.invite

class SearchResultsHandler(private val owner: InviteSearchUserAct) : (List<MemberUserInfo>?) -> Unit {
    override fun invoke(members: List<MemberUserInfo>?) {
        owner.members.clear()
        if (!members.isNullOrEmpty()) owner.members.addAll(members)
        owner.loadingDialog.dismiss()
        owner.mViewBinding.membersRecyclerView.adapter?.notifyDataSetChanged()
    }
}
