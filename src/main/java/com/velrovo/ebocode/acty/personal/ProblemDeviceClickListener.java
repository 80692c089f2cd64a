/*
 * Click handler for the problem device screen. Action 0 opens SelectDeviceAct for a result under
 * request code 102, and any other value closes the screen. Clicks that ClickThrottle reports as
 * rapid are ignored.
 */
package com.velrovo.ebocode.acty.personal;

import android.content.Intent;
import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class ProblemDeviceClickListener implements View.OnClickListener {
    public final int action;
    public final ProblemDeviceAct activity;

    @Override
    public final void onClick(View it) {
        if (this.action != 0) {
            if (!ClickThrottle.isRapidClick()) {
                this.activity.finish();
            }
        } else if (!ClickThrottle.isRapidClick()) {
            this.activity.startActivityForResult(new Intent(this.activity, SelectDeviceAct.class), 102);
        }
    }

    public ProblemDeviceClickListener(View view, ProblemDeviceAct act, int i) {
        action = i;
        activity = act;
    }
}
