/*
 * Handles the two buttons of SeCheckAddStateActivity, chosen by the action code given to the
 * constructor. Action 0 returns RESULT_OK to the caller and closes the screen, and any other value
 * opens SeCheckHelperActivity on top of it. Both branches do nothing when
 * ClickThrottle.isRapidClick() returns true.
 */
package com.velrovo.ebocode.acty.add.eboc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class CheckAddStateClickListener implements View.OnClickListener {
    public final int action;
    public final SeCheckAddStateActivity activity;

    public CheckAddStateClickListener(View view, SeCheckAddStateActivity seCheckAddStateActivity, int i) {
        this.action = i;
        this.activity = seCheckAddStateActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SeCheckAddStateActivity activity = this.activity;
        switch (i) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    // The result is set before finish so the calling screen receives it.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    int initState = SeCheckAddStateActivity.INIT_STATE;
                    // The helper screen is started without finishing this one, so pressing back on
                    // it returns here.
                    activity.startActivity(new Intent(activity, SeCheckHelperActivity.class));
                    return;
                }
                return;
        }
    }
}
