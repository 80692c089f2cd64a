/*
 * Blocks touches on the view it is attached to unless pushTv5 is the checked radio option;
 * returning true marks the event as consumed, so the view's own touch handling never sees it.
 */
package com.velrovo.ebocode.device.security;

import android.view.MotionEvent;
import android.view.View;

import com.velrovo.ebocode.databinding.ActivitySecurityPushBinding;
import com.zenlero.ebo.intl.R;

public final class SecurityPushTouchListener implements View.OnTouchListener {
    public final SecurityPushAct activity;

    public SecurityPushTouchListener(SecurityPushAct securityPushAct) {
        this.activity = securityPushAct;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SecurityPushAct securityPushAct = this.activity;
        // Consumes the touch unless pushTv5 is the checked option.
        return securityPushAct.getViewBinding().radioGroup.getCheckedRadioButtonId() != R.id.pushTv5;
    }
}
