/*
 * Sets the fixed-area sensitivity from a tap, with the type code mapping to a level: 0 gives 2, 1
 * gives 1, and any other code gives 0.
 */
package com.velrovo.ebocode.device.security;

import android.view.View;

public final class SecurityFixedSensitivityClickListener2 implements View.OnClickListener {
    public final int type;
    public final SecurityFixedSensitivityAct activity;

    public SecurityFixedSensitivityClickListener2(SecurityFixedSensitivityAct securityFixedSensitivityAct, int i) {
        this.type = i;
        this.activity = securityFixedSensitivityAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // There is no rapid-click check here, so each repeated tap calls setSensitivity again with
        // the same level.
        int i = this.type;
        SecurityFixedSensitivityAct securityFixedSensitivityAct = this.activity;
        switch (i) {
            case 0:
                int i2 = SecurityFixedSensitivityAct.DEFAULT_VALUE;
                securityFixedSensitivityAct.setSensitivity(2);
                return;
            case 1:
                int i3 = SecurityFixedSensitivityAct.DEFAULT_VALUE;
                securityFixedSensitivityAct.setSensitivity(1);
                return;
            default:
                // Codes such as 2 or -1 both end here at level 0.
                int i4 = SecurityFixedSensitivityAct.DEFAULT_VALUE;
                securityFixedSensitivityAct.setSensitivity(0);
                return;
        }
    }
}
