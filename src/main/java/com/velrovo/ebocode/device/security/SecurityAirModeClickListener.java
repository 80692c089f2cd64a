/*
 * Turns taps on four mode options into one call to updateModeSelection on the activity. Action
 * codes 0, 1 and 2 pass 1, 2 and 4, and any other code passes 8. No rapid-click check is made, so
 * every tap is passed on.
 */
package com.velrovo.ebocode.device.security;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class SecurityAirModeClickListener implements View.OnClickListener {
    public final SecurityAIRModeAct activity;
    public final int action;

    /**
     * The action code given here fixes which value this instance passes on each tap.
     */
    public SecurityAirModeClickListener(SecurityAIRModeAct securityAIRModeAct, int i) {
        this.action = i;
        this.activity = securityAIRModeAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SecurityAIRModeAct securityAIRModeAct = this.activity;
        switch (i) {
            case 0: {
                int defaultMode = SecurityAIRModeAct.DEFAULT_MODE;
                // Throws if the activity reference is null, before the selection changes.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securityAIRModeAct, "this$0");
                // The four values 1, 2, 4 and 8 are distinct powers of two, and each has a single,
                // different bit set.
                securityAIRModeAct.updateModeSelection(1);
                return;
            }
            case 1: {
                int defaultMode = SecurityAIRModeAct.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securityAIRModeAct, "this$0");
                securityAIRModeAct.updateModeSelection(2);
                return;
            }
            case 2: {
                int defaultMode = SecurityAIRModeAct.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securityAIRModeAct, "this$0");
                securityAIRModeAct.updateModeSelection(4);
                return;
            }
            default: {
                int defaultMode = SecurityAIRModeAct.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securityAIRModeAct, "this$0");
                securityAIRModeAct.updateModeSelection(8);
                return;
            }
        }
    }
}
