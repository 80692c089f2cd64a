/*
 * Reports the outcome of an invite request back to InviteDetailAct through the DeviceMarker
 * interface. Every method switches on the variant, but all branches of a method do the same thing,
 * so the variant does not change behaviour. The button listener creates it with 0 when approving.
 * dismissLoading closes the activity's loading dialog, onResult only unboxes its argument, and
 * onResultAndFinish unboxes and then finishes the activity with RESULT_OK.
 */
package com.velrovo.ebocode.device.invite;

import android.app.Activity;

import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.device.DeviceMarker;

public final class InviteDetailCallback implements DeviceMarker {
    /**
     * Switch selector in each method; 0, 1, 2 and any other value behave identically.
     */
    public final int variant;
    public final InviteDetailAct activity;

    public InviteDetailCallback(InviteDetailAct inviteDetailAct, int variant) {
        this.variant = variant;
        this.activity = inviteDetailAct;
    }

    @Override // com.velrovo.ebocode.device.DeviceMarker
    public final void dismissLoading() {
        // The activity is used through its EboBaseActivity type, which supplies
        // getLoadingDialog().
        EboBaseActivity baseActivity = this.activity;
        switch (this.variant) {
            case 0:
                baseActivity.getLoadingDialog().dismiss();
                return;
            case 1:
                baseActivity.getLoadingDialog().dismiss();
                return;
            case 2:
                baseActivity.getLoadingDialog().dismiss();
                return;
            default:
                baseActivity.getLoadingDialog().dismiss();
                return;
        }
    }

    /**
     * Sets RESULT_OK and then closes the host activity, so the caller receives a success
     * result.
     */
    @Override // com.velrovo.ebocode.device.DeviceMarker
    public final void finishWithResultOk() {
        Activity hostActivity = this.activity;
        switch (this.variant) {
            case 0:
                hostActivity.setResult(Activity.RESULT_OK);
                hostActivity.finish();
                return;
            case 1:
                hostActivity.setResult(Activity.RESULT_OK);
                hostActivity.finish();
                return;
            case 2:
                hostActivity.setResult(Activity.RESULT_OK);
                hostActivity.finish();
                return;
            default:
                hostActivity.setResult(Activity.RESULT_OK);
                hostActivity.finish();
                return;
        }
    }

    @Override // com.velrovo.ebocode.device.DeviceMarker
    public final void onResult(Integer num) {
        switch (this.variant) {
            case 0:
                // Unboxing a null Integer throws NullPointerException, so a null result fails
                // here; otherwise the value is ignored.
                num.intValue();
                return;
            case 1:
                num.intValue();
                return;
            case 2:
                num.intValue();
                return;
            default:
                num.intValue();
                return;
        }
    }

    @Override // com.velrovo.ebocode.device.DeviceMarker
    public final void onResultAndFinish(Integer num) {
        switch (this.variant) {
            case 0:
                // The unboxing comes first, so a null result throws before the activity is
                // finished.
                num.intValue();
                finishWithResultOk();
                return;
            case 1:
                num.intValue();
                finishWithResultOk();
                return;
            case 2:
                num.intValue();
                finishWithResultOk();
                return;
            default:
                num.intValue();
                finishWithResultOk();
                return;
        }
    }
}
