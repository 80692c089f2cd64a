/*
 * Click handler for the search screen's image views. Variant 0 closes the activity and any other
 * variant runs the search, in both cases only when ClickThrottle does not report a rapid click.
 */
package com.velrovo.ebocode.device.invite;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class InviteSearchClickListener implements View.OnClickListener {
    public final int variant;
    public final InviteSearchUserAct activity;

    public InviteSearchClickListener(AppCompatImageView appCompatImageView, InviteSearchUserAct inviteSearchUserAct, int variant) {
        this.variant = variant;
        this.activity = inviteSearchUserAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    this.activity.finish();
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    int searchType = InviteSearchUserAct.SEARCH_TYPE_USER_ID;
                    // Calls the same search() that the keyboard's search action triggers in
                    // InviteSearchEditorActionListener.
                    this.activity.search();
                    return;
                }
                return;
        }
    }
}
