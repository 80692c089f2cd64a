/*
 * Handles taps on the fixed-area screen: close it, save the area, open the drawn rectangle full
 * screen, or clear the drawing. Each action is skipped on a rapid repeat click.
 */
package com.velrovo.ebocode.device.security;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import com.velrovo.ebocode.databinding.ActivitySecurityFixedAreaBinding;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class SecurityFixedAreaClickListener implements View.OnClickListener {
    public final int type;
    public final SecurityFixedAreaAct activity;

    public SecurityFixedAreaClickListener(View view, SecurityFixedAreaAct securityFixedAreaAct, int i) {
        this.type = i;
        this.activity = securityFixedAreaAct;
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
                this.activity.saveFixedArea();
                return;
            case 2:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // The rectangle drawn so far goes along under rect_area_key, so the full-screen
                // editor starts from it, and request code 101 routes its result back to this
                // screen.
                RectF drawRect = ((ActivitySecurityFixedAreaBinding) this.activity.getViewBinding()).drawRectView.getDrawRect();
                this.activity.startActivityForResult(new Intent(this.activity, (Class<?>) SecurityFixedAreaFullAct.class).putExtra("rect_area_key", drawRect), 101);
                return;
            // Every code other than 0, 1 and 2 lands here and clears the drawn points.
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                ((ActivitySecurityFixedAreaBinding) this.activity.getViewBinding()).drawRectView.resetPoints();
                return;
        }
    }
}
