/*
 * Shared click handler for the control settings dialog; the action code given at construction
 * picks what a click does. Every branch first drops rapid repeats through ClickThrottle and then,
 * if the touch_feedback preference is on, plays haptic feedback and a click sound on the stored
 * view. Actions 0, 1, 21 and the default branch change the dialog's vertical or horizontal
 * position, send the combined position and log an analytics event. The remaining codes show a tip,
 * update tracking or person-tracking layouts, select a mode, or dismiss the dialog.
 */
package com.velrovo.ebocode.device.live;

import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMapKt;

import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.device.live.viewModel.LiveSetViewModel;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;
import com.velrovo.ebocode.device.DeviceAnalytics;
import kotlin.Pair;
import ebo.app.PushTokenStore;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Dialog whose position fields, binding and view model each action reads or changes.
     */
    public final ControlSettingDialog dialog;
    /**
     * Feedback is played on this stored view rather than on the view passed to onClick.
     */
    public final View view;

    /**
     * action picks the branch in onClick: codes 0 to 21 each have their own case, and any other
     * value falls to the default branch.
     */
    public SettingClickListener(View view, ControlSettingDialog dialog, int action) {
        this.action = action;
        this.view = view;
        this.dialog = dialog;
    }

    /**
     * Fixed at construction, so one instance always performs the same action.
     */
    public final int action;


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Throttling comes first, so a rapid repeat gets neither feedback nor any effect.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // touch_feedback defaults to true when unset; FLAG_IGNORE_GLOBAL_SETTING asks for
                // the vibration even if the system haptic setting is off.
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                // When vertical is already 0, nothing is applied, sent or logged, so tapping the
                // selected option again does nothing.
                if (dialog.verticalPosition == 0) {
                    return;
                }
                // Keeps the current horizontal value and changes only the vertical one.
                dialog.applyPosition(dialog.horizontalPosition, 0);
                // Called after applyPosition, so it sees the dialog as just updated.
                ControlSettingDialog.sendCombinedPosition(dialog);
                // Here horizontal decides single or dual, and the side is always left; for
                // example, horizontal 1 logs single_or_dual=dual and left_or_right=left.
                if ( dialog.horizontalPosition == 0 ) {
                    DeviceAnalytics.logEvent(dialog.getParentAct(), "setting_handling_habit", ArrayMapKt
                        .arrayMapOf( new Pair("single_or_dual","single" ),
                            new Pair("left_or_right","left" ) ) );
                } else {
                    DeviceAnalytics.logEvent(dialog.getParentAct(), "setting_handling_habit", ArrayMapKt
                        .arrayMapOf( new Pair("single_or_dual","dual" ),
                            new Pair("left_or_right","left" ) ) );
                }
                return;
            case 1:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                // Mirror of case 0 for vertical 1, which is always logged as right.
                if (dialog.verticalPosition == 1) {
                    return;
                }
                dialog.applyPosition(dialog.horizontalPosition, 1);
                ControlSettingDialog.sendCombinedPosition(dialog);
                // Horizontal 0 logs single, and any other value logs dual.
                if ( dialog.horizontalPosition == 0) {
                    DeviceAnalytics.logEvent(dialog.getParentAct(), "setting_handling_habit", ArrayMapKt
                        .arrayMapOf( new Pair("single_or_dual","single" ),
                            new Pair("left_or_right","right" ) ) );
                } else {
                    DeviceAnalytics.logEvent(dialog.getParentAct(), "setting_handling_habit", ArrayMapKt
                        .arrayMapOf( new Pair("single_or_dual","dual" ),
                            new Pair("left_or_right","right" ) ) );
                }
                return;
            case 2:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                final ControlSettingDialog controlSettingDialog = dialog;
                // Only shows the tip text; no dialog state changes.
                ToastUtils.showMessage(controlSettingDialog.getString(R.string.txt_fall_prevention_tips));
                return;
            case 3:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                // Cases 3 to 7 pass levels 1 to 5 with true.
                dialog.updateTrackingLayout(1, true);
                return;
            case 4:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                dialog.updateTrackingLayout(2, true);
                return;
            case 5:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                dialog.updateTrackingLayout(3, true);
                return;
            case 6:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                dialog.updateTrackingLayout(4, true);
                return;
            case 7:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                dialog.updateTrackingLayout(5, true);
                return;
            case 8:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                // Same levels as cases 3 to 7 but with false; case 10 is dismiss, so cases 8, 9,
                // 11, 12 and 13 map to levels 1 to 5.
                dialog.updateTrackingLayout(1, false);
                return;
            case 9:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                dialog.updateTrackingLayout(2, false);
                return;
            case 10:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                final ControlSettingDialog dialogToClose = dialog;
                // Closes the dialog without changing any setting.
                dialogToClose.dismiss();
                return;
            case 11:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                dialog.updateTrackingLayout(3, false);
                return;
            case 12:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                dialog.updateTrackingLayout(4, false);
                return;
            case 13:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                dialog.updateTrackingLayout(5, false);
                return;
            case 14:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                // Cases 14 and 15 turn the person-tracking layout on and off.
                dialog.updatePersonTrackingLayout(true);
                return;
            case 15:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                dialog.updatePersonTrackingLayout(false);
                return;
            case 16:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                // Only mode 1 refreshes the speed level before the selection is updated.
                dialog.getLiveSetViewModel().refreshSpeedLevel();
                TextView tv1 = dialog.getBinding().text8;
                // Each mode case passes its own text view with a mode number: text8 to text12 map
                // to modes 1 to 5.
                dialog.updateModeSelection(tv1, 1);
                return;
            case 17:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                TextView tv2 = dialog.getBinding().text9;
                dialog.updateModeSelection(tv2, 2);
                return;
            case 18:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                TextView tv3 = dialog.getBinding().text10;
                dialog.updateModeSelection(tv3, 3);
                return;
            case 19:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                // 仅超级主人可以触发
                LiveSetViewModel model = dialog.getLiveSetViewModel();
                // Both view-model calls require speedLevelEnabled and a non-null device info that
                // passes the owner check.
                if (model.speedLevelEnabled) {
                    DeviceInfo deviceInfo = model.deviceInfo;
                    if (deviceInfo != null && deviceInfo.isSuperOwner()) {
                        model.startAutoAvoidance();
                    }
                }
                // The view model is fetched again and the same checks are repeated, so auto
                // avoidance is started before device sync.
                LiveSetViewModel syncModel = dialog.getLiveSetViewModel();
                if (syncModel.speedLevelEnabled) {
                    DeviceInfo deviceInfo = syncModel.deviceInfo;
                    if (deviceInfo != null && deviceInfo.isSuperOwner()) {
                        syncModel.startDeviceSync();
                    }
                }
                // The mode selection is updated whether or not the calls above ran.
                TextView tv4 = dialog.getBinding().text11;
                dialog.updateModeSelection(tv4, 4);
                return;
            case 20:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                TextView tv5 = dialog.getBinding().text12;
                dialog.updateModeSelection(tv5, 5);
                return;
            case 21:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }

                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                // When horizontal is already 0, nothing is applied, sent or logged.
                if (dialog.horizontalPosition == 0) return;
                // Keeps the current vertical value and sets horizontal to 0.
                dialog.applyPosition( 0,dialog.verticalPosition);
                ControlSettingDialog.sendCombinedPosition(dialog);
                // Here single is always reported, and vertical picks the side: 0 logs left, and
                // any other value logs right.
                if (dialog.verticalPosition == 0) {
                    DeviceAnalytics.logEvent(dialog.getParentAct(), "setting_handling_habit", ArrayMapKt
                        .arrayMapOf( new Pair("single_or_dual","single" ),
                            new Pair("left_or_right", "left") ) );
                } else {
                    DeviceAnalytics.logEvent(dialog.getParentAct(), "setting_handling_habit", ArrayMapKt
                        .arrayMapOf( new Pair("single_or_dual","single" ),
                            new Pair("left_or_right", "right") ) );
                }
                return;
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    this.view.playSoundEffect(SoundEffectConstants.CLICK);
                }
                // Handles every code not matched above, including values outside 0 to 21, by
                // selecting horizontal 1, unless it is already selected.
                if (dialog.horizontalPosition == 1) return;
                dialog.applyPosition( 1,dialog.verticalPosition);
                ControlSettingDialog.sendCombinedPosition(dialog);
                // Always logs dual; vertical 0 gives left, and any other value gives right.
                if (dialog.verticalPosition == 0) {
                    DeviceAnalytics.logEvent(dialog.getParentAct(), "setting_handling_habit", ArrayMapKt
                        .arrayMapOf( new Pair("single_or_dual","dual" ),
                            new Pair("left_or_right", "left") ) );
                } else {
                    DeviceAnalytics.logEvent(dialog.getParentAct(), "setting_handling_habit", ArrayMapKt
                        .arrayMapOf( new Pair("single_or_dual","dual" ),
                            new Pair("left_or_right", "right") ) );
                }
                return;
        }
    }
}
