/*
 * Handles the two action buttons of the invite detail screen. Each click is dropped while
 * ClickThrottle reports a rapid click, and then the member's state picks the action. Variant 0
 * opens a confirmation dialog to decline, cancel or remove. Any other variant either approves at
 * once or asks before resending. Each dialog gets its handler through its callback field before
 * show(). The state comes from the member given at construction, the id from the activity's
 * inviteMember, and nothing happens while that field is null.
 */
package com.velrovo.ebocode.device.invite;

import android.view.View;
import android.widget.Button;

import com.velrovo.ebocode.device.invite.viewModel.InviteDetailViewModel;
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import kotlin.jvm.internal.Intrinsics;

public final class InviteDetailButtonListener implements View.OnClickListener {
    /**
     * Selects the button: 0 is the decline/cancel/remove button, and any other value is the
     * approve/resend button.
     */
    public final int variant;
    public final InviteDetailAct activity;
    public final InviteItemMember member;

    public InviteDetailButtonListener(Button button, InviteDetailAct inviteDetailAct, InviteItemMember inviteItemMember, int variant) {
        this.variant = variant;
        this.activity = inviteDetailAct;
        this.member = inviteItemMember;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    InviteDetailAct inviteDetailAct = this.activity;
                    int state = this.member.getState();
                    InviteItemMember inviteItemMember = inviteDetailAct.inviteMember;
                    // The activity's own inviteMember must be set even though the state was
                    // already read from this.member, because the handlers below are built from the
                    // activity's copy.
                    if (inviteItemMember == null) {
                        return;
                    }
                    // State 1 asks before declining, and DenyInviteConfirmListener receives the
                    // whole member rather than just its id.
                    if (state == 1) {
                        InviteConfirmDialog inviteConfirmDialog = new InviteConfirmDialog(inviteDetailAct);
                        String string = inviteDetailAct.getString(R.string.txt_ask_to_decline_invitation);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib…sk_to_decline_invitation)");
                        inviteConfirmDialog.setMessage(string);
                        DenyInviteConfirmListener callback = new DenyInviteConfirmListener(inviteDetailAct, inviteItemMember);
                        inviteConfirmDialog.callback = callback;
                        inviteConfirmDialog.show();
                        return;
                    } else if (state != 2) {
                        if (state != 11) {
                            if (state != 22) {
                                if (state != 33) {
                                    return;
                                }
                            }
                        } else {
                            // The id is copied as an int now, so the cancel handler keeps this
                            // member's id even if the activity's field changes before the user
                            // confirms.
                            int memberId = inviteItemMember.getId();
                            InviteConfirmDialog inviteConfirmDialog = new InviteConfirmDialog(inviteDetailAct);
                            String string = inviteDetailAct.getString(R.string.txt_cancel_invitation_question);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib…ncel_invitation_question)");
                            inviteConfirmDialog.setMessage(string);
                            CancelInviteHandler callback = new CancelInviteHandler(inviteDetailAct, memberId);
                            inviteConfirmDialog.callback = callback;
                            inviteConfirmDialog.show();
                            return;
                        }
                    }
                    // Reached only for states 2, 22 and 33: asks before removing the member.
                    InviteConfirmDialog inviteConfirmDialog = new InviteConfirmDialog(inviteDetailAct);
                    String string = inviteDetailAct.getString(R.string.txt_remove_user);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib…R.string.txt_remove_user)");
                    inviteConfirmDialog.setMessage(string);
                    // Unlike the decline and cancel handlers, the remove handler is given only the
                    // activity, with no member or id.
                    RemoveMemberHandler callback = new RemoveMemberHandler(inviteDetailAct);
                    inviteConfirmDialog.callback = callback;
                    inviteConfirmDialog.show();
                    return;
                }
                return;
            // Approve/resend button: state 1 approves without any dialog, state 33 asks to resend,
            // and every other state does nothing. On the other button, state 33 leads to removal
            // instead.
            default:
                if (!ClickThrottle.isRapidClick()) {
                    InviteDetailAct inviteDetailAct = this.activity;
                    int state = this.member.getState();
                    InviteItemMember inviteItemMember = inviteDetailAct.inviteMember;
                    if (inviteItemMember == null) {
                        return;
                    }
                    if (state != 1) {
                        if (state != 33) {
                            return;
                        }
                        int memberId = inviteItemMember.getId();
                        InviteConfirmDialog inviteConfirmDialog = new InviteConfirmDialog(inviteDetailAct);
                        String string = inviteDetailAct.getString(R.string.txt_resend_invitation);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib…ng.txt_resend_invitation)");
                        inviteConfirmDialog.setMessage(string);
                        ResendInviteConfirmListener callback = new ResendInviteConfirmListener(inviteDetailAct, memberId);
                        inviteConfirmDialog.callback = callback;
                        inviteConfirmDialog.show();
                        return;
                    }
                    // Approval goes straight to the view model, with an InviteDetailCallback of
                    // variant 0 passed as the DeviceMarker it reports to.
                    int memberId = inviteItemMember.getId();
                    InviteDetailViewModel inviteDetailViewModel = inviteDetailAct.viewModelLazy.getValue();
                    InviteDetailCallback inviteDetailCallback = new InviteDetailCallback(inviteDetailAct, 0);
                    inviteDetailViewModel.approveInvite(memberId, inviteDetailCallback);
                    return;
                }
                return;
        }
    }
}
