/*
 * Handles taps on the security type chooser: type 0 closes it, 1 opens the fixed sensitivity
 * screen, and any other code opens the push settings screen. Each action is skipped on a rapid
 * repeat click.
 */
package com.velrovo.ebocode.device.security;

import android.content.Intent;
import android.view.View;

import com.zenlero.lib.base.utils.ClickThrottle;

public final class SecurityTypeChooseClickListener implements View.OnClickListener {
    public final int type;
    public final SecurityTypeChooseAct activity;

    public SecurityTypeChooseClickListener(View view, SecurityTypeChooseAct securityTypeChooseAct, int i) {
        this.type = i;
        this.activity = securityTypeChooseAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.finish();
                return;
            case 1:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // Both screens are started without a request code, so this chooser gets no result
                // back and stays open beneath them.
                this.activity.startActivity(new Intent(this.activity, (Class<?>) SecurityFixedSensitivityAct.class));
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.startActivity(new Intent(this.activity, (Class<?>) SecurityPushAct.class));
                return;
        }
    }
}
