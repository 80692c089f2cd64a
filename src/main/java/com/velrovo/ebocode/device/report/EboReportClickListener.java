/*
 * Handles the buttons of a report screen by action code: 0 closes it, 1 starts a report run, and
 * any other value asks for confirmation about uploading logs. Each action is skipped while
 * ClickThrottle.isRapidClick() returns true. Starting a run first makes binding view d visible and
 * then calls startReport() on the activity's report view model.
 */
package com.velrovo.ebocode.device.report;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.velrovo.ebocode.databinding.ActivityEboReportBinding;
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ToastUtils;

import java.lang.ref.WeakReference;

public final class EboReportClickListener implements View.OnClickListener {
    public final EboReportActivity activity;
    public final int action;

    /**
     * The view argument is unused; the action code alone selects the branch in onClick.
     */
    public EboReportClickListener(View view, EboReportActivity eboReportActivity, int i) {
        this.action = i;
        this.activity = eboReportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        EboReportActivity eboReportActivity = this.activity;
        switch (i) {
            case 0:
                if (!com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) {
                    eboReportActivity.finish();
                    return;
                }
                return;
            case 1:
                if (!com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) {
                    // A run starts only when reportInProgress is true. Otherwise the
                    // device-not-on-charging-dock message is shown and nothing else changes.
                    if (!eboReportActivity.reportInProgress) {
                        String string = eboReportActivity.getString(R.string.txt_device_not_on_charging_dock);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib…ice_not_on_charging_dock)");
                        ToastUtils.showMessage(string);
                        return;
                    } else {
                        ((ActivityEboReportBinding) eboReportActivity.getViewBinding()).d.setVisibility(0);
                        // d was just given visibility 0, which is View.VISIBLE, so it is shown
                        // before startReport() is called.
                        eboReportActivity.getReportViewModel().startReport();
                        return;
                    }
                }
                return;
            default:
                if (!com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) {
                    InviteConfirmDialog inviteConfirmDialog = new InviteConfirmDialog(eboReportActivity);
                    String string = eboReportActivity.getString(R.string.txt_upload_robot_logs_msg);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib…xt_upload_robot_logs_msg)");
                    inviteConfirmDialog.setMessage(string);
                    // The callback is assigned before show(), so the answer to the dialog goes to
                    // an InviteConfirmHandler built for this activity.
                    inviteConfirmDialog.callback = new InviteConfirmHandler(eboReportActivity);
                    inviteConfirmDialog.show();
                    return;
                }
                return;
        }
    }
}
