/*
 * Handles taps on the cruise security screen, with the type code picking the action: close the
 * screen, open the area picker, start a new fixed-point or cruise task, or open the type chooser.
 * Every action is skipped when ClickThrottle reports a rapid repeat click. The two task actions
 * cap their lists at ten entries and pass the screen's selected area on to the task editor.
 */
package com.velrovo.ebocode.device.security;

import android.content.Intent;
import android.view.View;

import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;

import java.lang.ref.WeakReference;

public final class SecurityCruiseClickListener implements View.OnClickListener {
    public final int type;
    public final SecurityCruiseAct activity;

    public SecurityCruiseClickListener(View view, SecurityCruiseAct securityCruiseAct, int i) {
        this.type = i;
        this.activity = securityCruiseAct;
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
                // Request code 103 lets the screen tell the area picker's result apart from the
                // task editor's, which comes back under 101.
                this.activity.startActivityForResult(new Intent(this.activity, (Class<?>) SecurityFixedAreaAct.class), 103);
                return;
            case 2:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                SecurityCruiseAct securityCruiseAct = this.activity;
                int size = SecurityCruiseAct.DEFAULT_POSITION;
                // With 9 fixed-point tasks the editor opens; with 10 or more, a toast is shown and
                // nothing is started.
                if (securityCruiseAct.getViewModel10().getFixedPointTasks().size() >= 10) {
                    ToastUtils.showMessage(securityCruiseAct.getString(R.string.txt_max_fixed_point_security_tasks_tip));
                    return;
                } else {
                    // cruise_type_key 2 goes with the fixed-point list checked above, while branch
                    // 3 sends 0 alongside the cruise list check.
                    securityCruiseAct.startActivityForResult(new Intent(securityCruiseAct, (Class<?>) SecurityCruiseSetAct.class).putExtra("cruise_type_key", 2).putExtra("fixed_area_str", securityCruiseAct.selectedArea), 101);
                    return;
                }
            case 3:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                SecurityCruiseAct securityCruiseAct2 = this.activity;
                int i = SecurityCruiseAct.DEFAULT_POSITION;
                if (securityCruiseAct2.getViewModel10().getCruiseTasks().size() >= 10) {
                    ToastUtils.showMessage(securityCruiseAct2.getString(R.string.txt_max_crusie_security_tasks_tip));
                    return;
                } else {
                    securityCruiseAct2.startActivityForResult(new Intent(securityCruiseAct2, (Class<?>) SecurityCruiseSetAct.class).putExtra("cruise_type_key", 0).putExtra("fixed_area_str", securityCruiseAct2.selectedArea), 101);
                    return;
                }
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // Started without a request code, so no result comes back to this screen.
                this.activity.startActivity(new Intent(this.activity, (Class<?>) SecurityTypeChooseAct.class));
                return;
        }
    }
}
