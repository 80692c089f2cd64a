/*
 * Routes clicks on a report result screen: action 0 shows what getSystemInfo() returns, and any
 * other action finishes the activity. Both are skipped while ClickThrottle.isRapidClick() returns
 * true.
 */
package com.velrovo.ebocode.device.report;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenlero.lib.base.utils.ClickThrottle;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class EboReportResultClickListener implements View.OnClickListener {
    public final EboReportResultActivity activity;
    public final int action;

    /**
     * The image view passed in is not stored; only the activity and the action code drive onClick.
     */
    public EboReportResultClickListener(AppCompatImageView appCompatImageView, EboReportResultActivity eboReportResultActivity, int i) {
        this.action = i;
        this.activity = eboReportResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        EboReportResultActivity eboReportResultActivity = this.activity;
        switch (i) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    // getSystemInfo() is called again on each accepted click, and its return value
                    // is shown as it is.
                    eboReportResultActivity.getSystemInfo().show();
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    eboReportResultActivity.finish();
                    return;
                }
                return;
        }
    }
}
