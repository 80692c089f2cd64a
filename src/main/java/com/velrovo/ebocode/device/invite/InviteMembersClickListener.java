/*
 * Handles the navigation buttons of the members screen, with the target chosen by type and skipped
 * when ClickThrottle reports a rapid repeat click. Type 0 closes the screen and type 2 opens the
 * QR-code invite screen. Types 1 and 3 open the user search with search_type 0 and 1, and any
 * other type opens it with search_type 2.
 */
package com.velrovo.ebocode.device.invite;

import android.content.Intent;
import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class InviteMembersClickListener implements View.OnClickListener {
    public final int type;
    public final InviteMembersAct act;

    /**
     * The view argument is not stored. Only type and the activity are kept for onClick.
     */
    public InviteMembersClickListener(View view, InviteMembersAct act, int type) {
        this.type = type;
        this.act = act;
    }

    @Override
    public final void onClick(View view) {
        InviteMembersAct act = this.act;
        switch (this.type) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    act.finish();
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    act.startActivity(new Intent(act, InviteSearchUserAct.class).putExtra("search_type", 0));
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    act.startActivity(new Intent(act, InviteShowQrCodeAct.class));
                    return;
                }
                return;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    act.startActivity(new Intent(act, InviteSearchUserAct.class).putExtra("search_type", 1));
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    // Every type above 3 lands here with search_type 2.
                    act.startActivity(new Intent(act, InviteSearchUserAct.class).putExtra("search_type", 2));
                    return;
                }
                return;
        }
    }
}
