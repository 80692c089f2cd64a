/*
 * Runs the user search when the soft keyboard reports its search action, so the keyboard submits
 * the query the same way the search button does.
 */
package com.velrovo.ebocode.device.invite;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class InviteSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final InviteSearchUserAct activity;

    public InviteSearchEditorActionListener(InviteSearchUserAct inviteSearchUserAct) {
        this.activity = inviteSearchUserAct;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        InviteSearchUserAct inviteSearchUserAct = this.activity;
        int searchType = InviteSearchUserAct.SEARCH_TYPE_USER_ID;
        Intrinsics.checkNotNullParameter(inviteSearchUserAct, "this$0");
        // Any action id other than IME_ACTION_SEARCH returns at once, and only the search action
        // reaches search().
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return true;
        }
        inviteSearchUserAct.search();
        return false;
    }
}
