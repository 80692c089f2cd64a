/*
 * Handles every click on the device about screen through one listener class, with the action code
 * passed to the constructor choosing the branch: 0 closes the screen, 1 asks before uploading
 * robot logs, 2 and 3 only clear the error state, 4 starts a self-check, 5 checks firmware for an
 * upgrade, and any other code asks the server for factory update versions. Each branch starts by
 * dropping rapid repeat clicks through ClickThrottle. The branches share flags on DeviceAboutAct:
 * isChecking blocks log upload, self-check, upgrade and update while a run is in progress, and
 * cases 4 and 5 set it themselves. Server replies come back through CompareVersionCallback and
 * FacUpdateVersionCallback, which receive the callback or observer objects built here.
 */
package com.velrovo.ebocode.device.about;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.acty.main.helper.DeviceStatus;
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo;
import com.velrovo.ebocode.acty.main.helper.NeedUpdate;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.databinding.ActivityDeviceAboutBinding;
import com.velrovo.ebocode.device.DeviceSystemInfo;
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import app.util2.CountryUtils;
import util.DelayUtils;

public final class DeviceAboutClickListener implements View.OnClickListener {
    /**
     * The branch selector is fixed at construction, and any value outside 0 to 5 falls through to
     * the default update branch.
     */
    public final int action;
    public final DeviceAboutAct activity;

    /**
     * The View argument is not stored. Only the activity and action code are kept, so the branch
     * an instance runs can never change.
     */
    public DeviceAboutClickListener(View view, DeviceAboutAct deviceAboutAct, int i) {
        this.action = i;
        this.activity = deviceAboutAct;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // When ClickThrottle.isRapidClick returns true, this click is dropped. Every
                // branch below begins with this same guard.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.finish();
                return;
            case 1:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                DeviceAboutAct act = this.activity;
                // While a check is running, the log-upload dialog is not offered.
                if (act.isChecking) {
                    return;
                }
                // The invite confirm dialog layout is reused here. Its removeNo and removeYes text
                // views are relabelled as cancel and upload logs, and both get the same blue press
                // selector colour.
                InviteConfirmDialog dialog = new InviteConfirmDialog(act);
                dialog.setTitle(act.getString(R.string.txt_upload_robot_logs));
                String notArgument = act.getString(R.string.txt_cancel);
                String yesArgument = act.getString(R.string.txt_upload_logs);
                dialog.getBinding().removeNoTv.setText(notArgument);
                dialog.getBinding().removeYesTv.setText(yesArgument);
                ColorStateList notColor = ContextCompat.getColorStateList(act, R.color.theme_blue_press_selector);
                ColorStateList yesColor = ContextCompat.getColorStateList(act, R.color.theme_blue_press_selector);
                dialog.getBinding().removeNoTv.setTextColor(notColor);
                dialog.getBinding().removeYesTv.setTextColor(yesColor);
                String message = act.getString(R.string.txt_upload_robot_logs_msg);
                dialog.setMessage(message);
                // The user's choice is passed to an InviteConfirmObserver built on this activity.
                // Nothing is uploaded in this method.
                dialog.callback = new InviteConfirmObserver(act);
                dialog.show();
                return;
            case 2:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // Cases 2 and 3 do the same thing: apart from the throttle, they only clear the
                // error state.
                this.activity.clearErrorState();
                return;
            case 3:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.clearErrorState();
                return;
            case 4:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.clearErrorState();
                // clearErrorState runs before the isChecking guard, so the error display is
                // cleared even when the click is then ignored.
                DeviceAboutAct checkAct = this.activity;
                if (checkAct.isChecking) {
                    return;
                }
                // If isCancelable is false, the click ends silently. If isRebooting is false, a
                // not-on-charging-dock toast is shown instead of starting the check.
                if (!checkAct.isCancelable) {
                    return;
                }
                if (!checkAct.isRebooting) {
                    ToastUtils.showMessage(checkAct.getString(R.string.txt_device_not_on_charging_dock));
                    return;
                }
                String region = DelayUtils.getCurrentRegion(checkAct);
                // An empty stored region falls back to the default country. That region, upper-cased
                // and compared with "CN", decides which analytics library receives feature_report.
                String currentRegion = TextUtils.isEmpty(region) ? CountryUtils.getDefaultCountry() : region;
                // Locale.ROOT makes the upper-casing independent of device language. For example,
                // a stored "cn" becomes "CN" and goes to MobclickAgent, while "us" goes to
                // FirebaseAnalytics.
                if ("CN".equals(currentRegion.toUpperCase(Locale.ROOT))) {
                    MobclickAgent.onEvent(checkAct, "feature_report");
                } else {
                    FirebaseAnalytics.getInstance(checkAct).logEvent("feature_report", null);
                }
                // The screen switches to the checking image, title and animation before the view
                // model starts the self-check.
                checkAct.getViewBinding().stateIv.setImageResource(R.drawable.device_about_report_eyes);
                TextView textView = checkAct.getViewBinding().titleTv;
                textView.setText(checkAct.getString(R.string.txt_self_checking) + "...");
                checkAct.startAnimations();
                checkAct.getReportViewModel().startSelfCheck();
                ToastUtils.showMessage(checkAct.getString(R.string.txt_start_checking));
                // Both flags are set only after the check has started. From then on, isChecking
                // blocks cases 1, 4, 5 and the default branch until it is reset.
                checkAct.isChecking = true;
                checkAct.isUpdating = true;
                return;
            case 5:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.clearErrorState();
                DeviceAboutAct upgradeAct = this.activity;
                if (upgradeAct.isChecking) {
                    return;
                }
                // A null anywhere along deviceHelper, status and needUpdate counts the same as a
                // status other than 1. When the status is 1, the screen only switches to the
                // upgrading image, title and animation, and no server request is made.
                DeviceWrapInfo deviceHelper = upgradeAct.getDeviceAboutViewModel().getDeviceHelper();
                DeviceStatus deviceStatus = deviceHelper != null ? deviceHelper.status : null;
                NeedUpdate needUpdate;
                boolean z = true;
                if (deviceStatus == null || (needUpdate = deviceStatus.needUpdate) == null || needUpdate.status != 1) {
                    z = false;
                }
                if (z) {
                    upgradeAct.isChecking = true;
                    upgradeAct.getViewBinding().stateIv.setImageResource(R.drawable.device_about_upgrade_eyes);
                    TextView textView2 = upgradeAct.getViewBinding().titleTv;
                    textView2.setText(upgradeAct.getString(R.string.txt_upgrading));
                    upgradeAct.startAnimations();
                    return;
                }
                // The loading dialog is shown before the version lookup. On every path that cannot
                // query the server, UpgradeAlertCallback is given Boolean.FALSE.
                this.activity.getLoadingDialog().show();
                DeviceAboutViewModel model = this.activity.getDeviceAboutViewModel();
                UpgradeAlertCallback callback = new UpgradeAlertCallback(this.activity);
                DeviceWrapInfo deviceHelper2 = model.getDeviceHelper();
                DeviceStatus deviceStatus2 = deviceHelper2 != null ? deviceHelper2.status : null;
                NeedUpdate needUpdate2;
                boolean z2 = false;
                if (deviceStatus2 != null && (needUpdate2 = deviceStatus2.needUpdate) != null && needUpdate2.status == 1) {
                    z2 = true;
                }
                if (z2) {
                    ToastUtils.showToast(R.string.txt_firmware_upgrading_msg);
                    callback.invoke(Boolean.FALSE);
                    return;
                }
                // The version comparison needs the MCU and IPC versions from
                // model.deviceController plus the machine version from DeviceInfo. If the
                // controller or the machine version is null, the callback gets FALSE and no
                // request is sent.
                DeviceSystemInfo deviceSystemInfo = model.deviceController;
                if (deviceSystemInfo != null) {
                    String curMcuVersion = deviceSystemInfo.versionMcu;
                    String curIpcVersion = deviceSystemInfo.versionIpc;
                    String machineVersion = null;
                    if (deviceHelper2 != null) {
                        DeviceInfo deviceInfo = deviceHelper2.info;
                        if (deviceInfo != null) {
                            machineVersion = deviceInfo.getMachineVersion();
                        }
                    }
                    if (machineVersion != null) {
                        // CompareVersionCallback receives the server's firmware list together with
                        // the current MCU and IPC versions, and reports the outcome to the
                        // UpgradeAlertCallback.
                        ServerApi.getFirmwareVersions(machineVersion,
                                new CompareVersionCallback(model, curMcuVersion, curIpcVersion, callback));
                    } else {
                        callback.invoke(Boolean.FALSE);
                    }
                } else {
                    callback.invoke(Boolean.FALSE);
                }
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.clearErrorState();
                // The default branch uses the same isChecking guard as the others. It then fetches
                // firmware versions for the machine version and hands the reply, along with an
                // UpgradeRequestObserver, to FacUpdateVersionCallback.
                DeviceAboutAct updateAct = this.activity;
                if (updateAct.isChecking) {
                    return;
                }
                updateAct.getLoadingDialog().show();
                DeviceAboutViewModel updateModel = this.activity.getDeviceAboutViewModel();
                UpgradeRequestObserver upgradeRequestObserver = new UpgradeRequestObserver(this.activity);
                DeviceWrapInfo deviceHelper3 = updateModel.getDeviceHelper();
                String machineVersion2 = null;
                if (deviceHelper3 != null) {
                    DeviceInfo deviceInfo2 = deviceHelper3.info;
                    if (deviceInfo2 != null) {
                        machineVersion2 = deviceInfo2.getMachineVersion();
                    }
                }
                if (machineVersion2 != null) {
                    ServerApi.getFirmwareVersions(machineVersion2,
                            new FacUpdateVersionCallback(updateModel, upgradeRequestObserver));
                } else {
                    // Without a machine version no request is made, so the loading dialog shown
                    // above is dismissed here rather than left on screen.
                    updateAct.getLoadingDialog().dismiss();
                }
                return;
        }
    }
}
