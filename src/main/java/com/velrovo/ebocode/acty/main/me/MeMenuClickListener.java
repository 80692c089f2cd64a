/*
 * Handles taps on the entries of the "me" page, with the mode given at construction choosing which
 * screen a tap opens from the MeFragmentKt it holds. Each branch does nothing when ClickThrottle
 * reports a rapid click. Modes 0 to 5 start a plain activity with no extras. Any other mode, such
 * as the 6 that PortraitLoadTarget installs on the portrait, opens ShowImageActivity with the
 * image info and view bounds held by the fragment.
 */
package com.velrovo.ebocode.acty.main.me;

import android.content.Intent;
import android.view.View;

import com.velrovo.ebocode.acty.accout.AboutActivityKt;
import com.velrovo.ebocode.acty.authorization.AuthorizationManagementAct;
import com.velrovo.ebocode.acty.personal.FeedBackAct;
import com.velrovo.ebocode.acty.personal.PersonalInfoAct;
import com.velrovo.ebocode.acty.settings.QAActivity;
import com.velrovo.ebocode.acty.settings.SettingsActivityKt;
import com.velrovo.ebocode.custom.view.ShowImageActivity;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class MeMenuClickListener implements View.OnClickListener {
    /**
     * 0 personal info, 1 authorization management, 2 about, 3 settings, 4 feedback, 5 the QA
     * screen; any other value opens the portrait viewer.
     */
    public final int mode;
    public final MeFragmentKt fragment;

    // Each mode opens one screen of the "me" page; the default mode shows the portrait full screen
    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MeFragmentKt meFragmentKt = this.fragment;
        switch (i) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    // requireContext() throws IllegalStateException if the fragment is no longer
                    // attached.
                    meFragmentKt.startActivity(new Intent(meFragmentKt.requireContext(), PersonalInfoAct.class));
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    meFragmentKt.startActivity(new Intent(meFragmentKt.requireContext(), AuthorizationManagementAct.class));
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    meFragmentKt.startActivity(new Intent(meFragmentKt.requireContext(), AboutActivityKt.class));
                    return;
                }
                return;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    meFragmentKt.startActivity(new Intent(meFragmentKt.requireContext(), SettingsActivityKt.class));
                    return;
                }
                return;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    meFragmentKt.startActivity(new Intent(meFragmentKt.requireContext(), FeedBackAct.class));
                    return;
                }
                return;
            case 5:
                if (!ClickThrottle.isRapidClick()) {
                    meFragmentKt.startActivity(new Intent(meFragmentKt.requireContext(), QAActivity.class));
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    Intent intent = new Intent(meFragmentKt.getActivity(), ShowImageActivity.class);
                    // Both extras are read from the fragment at tap time; PortraitLoadTarget sets
                    // them before it attaches this listener with mode 6.
                    intent.putExtra("imageInfoObj", meFragmentKt.getShadowHelper());
                    intent.putExtra("imageWidgetInfoObj", meFragmentKt.getOutlineHelper());
                    meFragmentKt.startActivity(intent);
                    return;
                }
                return;
        }
    }

    /**
     * The view argument is accepted but not kept; only the fragment and the mode are stored.
     */
    public MeMenuClickListener(View view, MeFragmentKt meFragmentKt, int i) {
        this.mode = i;
        this.fragment = meFragmentKt;
    }
}
