/*
 * Stores the first value of the selected pair as selectedIndex, or -1 when the pair is null, then
 * reloads the invite share list for that index.
 */
package com.velrovo.ebocode.device.invite

class InviteMemberSelectedHandler(private val owner: InviteMembersAct) :
    (Pair<Int, String>?) -> Unit {
    override fun invoke(selected: Pair<Int, String>?) {
        owner.selectedIndex = selected?.first ?: -1
        owner.viewModel.getInviteShareList(owner.selectedIndex)
    }
}
