/*
 * Updates the selected push time whenever a radio button in the group is checked. The custom
 * option pushTv5 makes the time wheel fully opaque and takes its value from the wheel. Any other
 * option dims the wheel to half opacity and looks its value up in timeValueMap by the checked
 * button's id.
 */
package com.velrovo.ebocode.device.security;

import kotlin.jvm.internal.Intrinsics;

import android.widget.RadioGroup;

import com.velrovo.ebocode.databinding.ActivitySecurityPushBinding;
import com.zenlero.ebo.intl.R;

public final class SecurityPushCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SecurityPushAct activity;

    public SecurityPushCheckListener(SecurityPushAct securityPushAct) {
        this.activity = securityPushAct;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int defaultIndex = SecurityPushAct.DEFAULT_INDEX;
        SecurityPushAct securityPushAct = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securityPushAct, "this$0");
        if (i == R.id.pushTv5) {
            securityPushAct.getViewBinding().customTimeWheelView.setAlpha(1.0f);
            // Wheel position n gives (n + 1) * 60, so position 2 gives 180.0.
            securityPushAct.selectedPushTime = (securityPushAct.getViewBinding().customTimeWheelView.getCurrentItem() + 1) * 60.0f;
            return;
        }
        securityPushAct.getViewBinding().customTimeWheelView.setAlpha(0.5f);
        // A checked id with no entry in timeValueMap sets the time to 0.
        Float f = securityPushAct.timeValueMap.get(i);
        securityPushAct.selectedPushTime = f != null ? f.floatValue() : 0.0f;
    }
}
