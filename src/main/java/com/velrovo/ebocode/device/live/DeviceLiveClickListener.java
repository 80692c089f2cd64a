/*
 * Routes clicks on the live view's controls through one listener type, where the action number
 * fixed at construction decides in onClick which private handler runs. The handlers act on the
 * DeviceLiveActivity they hold. They show or hide views in its binding, log analytics events, send
 * encoded packets through LiveViewModel.sendPacket on the model's port, launch view-model jobs,
 * open dialogs or request permissions with a callback. Several handlers share the same region
 * lookup, which picks Umeng or Firebase for the event. The listener has no mutable state of its
 * own, so every flag it reads or flips lives on the activity, its views or the "touch_feedback"
 * entry in PushTokenStore.kv.
 */
package com.velrovo.ebocode.device.live;

import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.IxbeNex.MAVLinkPacket;
import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding;
import com.velrovo.ebocode.device.live.viewModel.LiveViewModel;
import com.velrovo.ebocode.device.live.viewModel.SendLaserPacketKt;
import com.velrovo.ebocode.device.live.viewModel.ToggleCameraFeatureKt;
import com.velrovo.ebocode.device.live.viewModel.ToggleStreamKt;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

import coroutine.CoroutineLauncher;
import util.DelayUtils;
import mavlink.MavlinkPacketFactory;
import ebo.app.PushTokenStore;
import app.util2.CountryUtils;
import app.util2.Logger2;

import java.util.Locale;

public final class DeviceLiveClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; onClick maps 0 to 20 to their handlers and sends every other value,
     * negative or above 20, to recharge.
     */
    public final int action;
    /**
     * Receives the haptic and click sound in every handler, not the clicked view argument;
     * toggleAutoCatTeasing also keeps its on/off state in this view's selected flag, and
     * startSpeaking hands it to SpeakClickHandler.
     */
    public final View targetView;
    /**
     * Supplies the view binding, both view models, the isReady flag and the button states read
     * here, and serves as the Context for analytics, strings and permission requests.
     */
    public final DeviceLiveActivity activity;

    public DeviceLiveClickListener(View view, DeviceLiveActivity deviceLiveActivity, int action) {
        this.action = action;
        this.targetView = view;
        this.activity = deviceLiveActivity;
    }

    /**
     * Every handler starts the same way. A click that ClickThrottle reports as rapid is dropped
     * whole, with no haptic or sound. Otherwise, while "touch_feedback" is on (a missing key
     * counts as on), it plays a virtual-key haptic that ignores the global haptic
     * setting, plus the standard click sound.
     */
    private void toggleTemperatureLayout(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            // Hiding also clears the activity's isReady flag, while showing leaves that flag as it was.
            if (this.activity.getViewBinding().temperatureLayout.getVisibility() == View.VISIBLE) {
                this.activity.getViewBinding().temperatureLayout.setVisibility(View.GONE);
                this.activity.isReady = false;
            } else {
                this.activity.getViewBinding().temperatureLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Unlike the toggle, this only hides: clicks while the layout is already gone change nothing,
     * so isReady is cleared only on a real change from visible to gone.
     */
    private void hideTemperatureLayout(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            if (this.activity.getViewBinding().temperatureLayout.getVisibility() == View.VISIBLE) {
                this.activity.getViewBinding().temperatureLayout.setVisibility(View.GONE);
                this.activity.isReady = false;
            }
        }
    }

    /**
     * Same body as hideTemperatureLayout, so actions 1 and 2 behave the same.
     */
    private void closeTemperatureLayout(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            if (this.activity.getViewBinding().temperatureLayout.getVisibility() == View.VISIBLE) {
                this.activity.getViewBinding().temperatureLayout.setVisibility(View.GONE);
                this.activity.isReady = false;
            }
        }
    }

    /**
     * Flips taskTv between VISIBLE and GONE; a view left INVISIBLE elsewhere counts as not visible
     * and becomes VISIBLE.
     */
    private void toggleTaskText(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            if (this.activity.getViewBinding().taskTv.getVisibility() == View.VISIBLE) {
                this.activity.getViewBinding().taskTv.setVisibility(View.GONE);
            } else {
                this.activity.getViewBinding().taskTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hide-only counterpart of toggleTaskText; no activity flag changes with it.
     */
    private void hideTaskText(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            if (this.activity.getViewBinding().taskTv.getVisibility() == View.VISIBLE) {
                this.activity.getViewBinding().taskTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logs "action_tracking" to the region's analytics backend, then leaves the toggle itself to
     * launchToggleStream, which gets only the view model, so no on/off state is kept in this
     * listener.
     */
    private void toggleTracking(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            DeviceLiveActivity deviceLiveActivity = this.activity;
            // TextUtils.isEmpty also catches null, so a missing saved region falls back to the
            // default country before the comparison.
            String region = DelayUtils.getSavedRegion(deviceLiveActivity);
            if (TextUtils.isEmpty(region)) {
                region = CountryUtils.getDefaultCountry();
            }
            // Locale.ROOT keeps the uppercasing independent of the device locale, so a saved "cn"
            // becomes "CN" and goes to Umeng.
            String upperCase = region.toUpperCase(Locale.ROOT);
            // Events from the CN region go to Umeng, all others to Firebase
            if (upperCase.equals("CN")) {
                MobclickAgent.onEvent(this.activity, "action_tracking");
            } else {
                FirebaseAnalytics.getInstance(this.activity).logEvent("action_tracking", null);
            }
            LiveViewModel liveViewModel = this.activity.getLiveViewModel();
            ToggleStreamKt.launchToggleStream(liveViewModel);
        }
    }

    /**
     * The laser button's selected flag is the only on/off record here: the next state is its
     * inverse, the code is chosen from that next state, and the flag is then set to match.
     */
    private void toggleLaser(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            DeviceLiveActivity deviceLiveActivity = this.activity;
            String region = DelayUtils.getSavedRegion(deviceLiveActivity);
            if (TextUtils.isEmpty(region)) {
                region = CountryUtils.getDefaultCountry();
            }
            String upperCase = region.toUpperCase(Locale.ROOT);
            if (upperCase.equals("CN")) {
                MobclickAgent.onEvent(this.activity, "action_laser");
            } else {
                FirebaseAnalytics.getInstance(this.activity).logEvent("action_laser", null);
            }
            // Worked case: an unselected button gives z true, so code 40113 is sent, the button
            // becomes selected and the turn-on toast shows; the next click sends 40114 and shows
            // no toast.
            boolean z = !this.activity.getViewBinding().laserButton.isSelected();
            LiveViewModel liveViewModel = this.activity.getLiveViewModel();
            liveViewModel.sendPacket(liveViewModel.port, MavlinkPacketFactory.create(z ? 40113 : 40114).encodePacket());
            this.activity.getViewBinding().laserButton.setSelected(z);
            if (z) {
                ToastUtils.showToast(R.string.txt_turn_on_the_laser);
            }
        }
    }

    /**
     * Finishes the activity straight away; this listener releases nothing itself first.
     */
    private void closePage(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            this.activity.finish();
        }
    }

    /**
     * Delegates to the activity's static showControlSettingDialog, passing the activity itself.
     */
    private void showControlSettings(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            DeviceLiveActivity.showControlSettingDialog(this.activity);
        }
    }

    /**
     * Calls refresh() on the settings view model first, then gates on hasEmployeePermission: with
     * it the quality dialog opens under tag "dialog" and the control panel is hidden, without it
     * only a message shows and the panel stays.
     */
    private void showVideoQualityDialog(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            this.activity.getLiveSetViewModel().refresh();
            if (this.activity.getLiveSetViewModel().hasEmployeePermission()) {
                new ControlVideoQualityDialog().show(this.activity.getSupportFragmentManager(), "dialog");
                this.activity.getViewBinding().controlPanel.setVisibility(View.GONE);
                // Returning here keeps the no-permission message below from showing after the
                // dialog opens.
                return;
            }
            ToastUtils.showMessage(this.activity.getString(R.string.txt_no_employee_permission));
        }
    }

    @Override
    public final void onClick(View view) {
        // Only dispatches; the throttle check sits inside each handler, so a click that
        // ClickThrottle reports as rapid does nothing for any action.
        switch (this.action) {
            case 0:
                toggleTemperatureLayout(view);
                return;
            case 1:
                hideTemperatureLayout(view);
                return;
            case 2:
                closeTemperatureLayout(view);
                return;
            case 3:
                toggleTaskText(view);
                return;
            case 4:
                hideTaskText(view);
                return;
            case 5:
                toggleTracking(view);
                return;
            case 6:
                toggleLaser(view);
                return;
            case 7:
                closePage(view);
                return;
            case 8:
                showControlSettings(view);
                return;
            case 9:
                showVideoQualityDialog(view);
                return;
            case 10:
                showTakePhotoTypeDialog(view);
                return;
            case 11:
                takePhoto(view);
                return;
            case 12:
                startRecording(view);
                return;
            case 13:
                startSpeaking(view);
                return;
            case 14:
                toggleVolume(view);
                return;
            case 15:
                toggleAutoCatTeasing(view);
                return;
            case 16:
                toggleLaserByFirstButton(view);
                return;
            case 17:
                performSkillA(view);
                return;
            case 18:
                performSkillB(view);
                return;
            case 19:
                performSkillShake(view);
                return;
            case 20:
                toggleLaserByFifthButton(view);
                return;
            // Default also catches action 21 and every out-of-range value, so a wrong action
            // number runs recharge rather than nothing.
            default:
                recharge(view);
                return;
        }
    }

    /**
     * Same permission gate and panel hiding as the video quality dialog, but without calling
     * refresh() on the settings view model beforehand.
     */
    private void showTakePhotoTypeDialog(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            if (this.activity.getLiveSetViewModel().hasEmployeePermission()) {
                new ControlTakePhotoTypeDialog().show(this.activity.getSupportFragmentManager(), "dialog");
                this.activity.getViewBinding().controlPanel.setVisibility(View.GONE);
                return;
            }
            ToastUtils.showMessage(this.activity.getString(R.string.txt_no_employee_permission));
        }
    }

    /**
     * Asks for both external-storage permissions with the file-save rationale; whatever follows
     * the request is handled by TakePhotoCallback, which is given the activity.
     */
    private void takePhoto(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            DeviceLiveActivity deviceLiveActivity = this.activity;
            TakePhotoCallback callback = new TakePhotoCallback(this.activity);
            int i = DeviceLiveActivity.DEFAULT_CODE;
            deviceLiveActivity.requestPermissionsWithCallback(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.activity.getString(R.string.txt_permission_file_save_tips), callback);
        }
    }

    /**
     * Same storage request as takePhoto, with StartRecordingCallback as the follow-up.
     */
    private void startRecording(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            DeviceLiveActivity deviceLiveActivity = this.activity;
            StartRecordingCallback callback = new StartRecordingCallback(this.activity);
            int i = DeviceLiveActivity.DEFAULT_CODE;
            deviceLiveActivity.requestPermissionsWithCallback(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.activity.getString(R.string.txt_permission_file_save_tips), callback);
        }
    }

    /**
     * Requests RECORD_AUDIO with the speaking rationale; SpeakClickHandler receives both the
     * activity and targetView.
     */
    private void startSpeaking(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            this.activity.requestPermissionsWithCallback(new String[]{"android.permission.RECORD_AUDIO"}, this.activity.getString(R.string.txt_permission_speak_tips), new SpeakClickHandler(this.activity, this.targetView));
        }
    }

    /**
     * Logs "action_volume" by region and then calls launchToggleCameraFeature with only the view
     * model, so no on/off state is passed from here.
     */
    private void toggleVolume(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            DeviceLiveActivity deviceLiveActivity = this.activity;
            String region = DelayUtils.getSavedRegion(deviceLiveActivity);
            if (TextUtils.isEmpty(region)) {
                region = CountryUtils.getDefaultCountry();
            }
            String upperCase = region.toUpperCase(Locale.ROOT);
            if (upperCase.equals("CN")) {
                MobclickAgent.onEvent(this.activity, "action_volume");
            } else {
                FirebaseAnalytics.getInstance(this.activity).logEvent("action_volume", null);
            }
            LiveViewModel liveViewModel = this.activity.getLiveViewModel();
            ToggleCameraFeatureKt.launchToggleCameraFeature(liveViewModel);
        }
    }

    /**
     * Keeps on/off in targetView's selected flag and, unlike toggleLaser, picks the code from the
     * old state after flipping the view.
     */
    private void toggleAutoCatTeasing(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            boolean isSelected = this.targetView.isSelected();
            this.targetView.setSelected(!isSelected);
            LiveViewModel liveViewModel = this.activity.getLiveViewModel();
            // Worked case: an unselected view becomes selected, code 40131 is sent and the turn-on
            // toast shows; a selected view becomes unselected and sends 40130 with no toast.
            liveViewModel.sendPacket(liveViewModel.port, MavlinkPacketFactory.create(isSelected ? 40130 : 40131).encodePacket());
            if (!isSelected) {
                ToastUtils.showToast(R.string.txt_turn_on_automatic_cat_teasing);
            }
        }
    }

    /**
     * Sends a packet without touching any view, so this click changes nothing visible.
     */
    private void toggleLaserByFirstButton(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            LiveViewModel liveViewModel = this.activity.getLiveViewModel();
            // The state is read from button1State and this listener never changes it. Repeated
            // clicks therefore send the same code until button1State.isEnabled changes: 40113 while
            // it is false and 40114 while it is true.
            boolean z = !this.activity.button1State.isEnabled;
            liveViewModel.sendPacket(liveViewModel.port, MavlinkPacketFactory.create(z ? 40113 : 40114).encodePacket());
        }
    }

    /**
     * Sends the fixed code 40115 on each click that passes the throttle; nothing is read or
     * changed.
     */
    private void performSkillA(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            LiveViewModel liveViewModel = this.activity.getLiveViewModel();
            liveViewModel.sendPacket(liveViewModel.port, MavlinkPacketFactory.create(40115).encodePacket());
        }
    }

    /**
     * Fixed code 40116, logged at level 4 under the "LiveViewModel" tag before sending.
     */
    private void performSkillB(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            LiveViewModel liveViewModel = this.activity.getLiveViewModel();
            Logger2.log(4, "LiveViewModel", "  clickUp---");
            liveViewModel.sendPacket(liveViewModel.port, MavlinkPacketFactory.create(40116).encodePacket());
        }
    }

    /**
     * Fixed code 40129, with the same log-then-send order as performSkillB.
     */
    private void performSkillShake(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            LiveViewModel liveViewModel = this.activity.getLiveViewModel();
            Logger2.log(4, "LiveViewModel", "  clickShake---");
            liveViewModel.sendPacket(liveViewModel.port, MavlinkPacketFactory.create(40129).encodePacket());
        }
    }

    /**
     * Same rule as the first-button variant but driven by button5State.isEnabled: false sends
     * 40113, true sends 40114, and repeated clicks repeat that code until the state changes.
     */
    private void toggleLaserByFifthButton(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            LiveViewModel liveViewModel = this.activity.getLiveViewModel();
            boolean z = !this.activity.button5State.isEnabled;
            liveViewModel.sendPacket(liveViewModel.port, MavlinkPacketFactory.create(z ? 40113 : 40114).encodePacket());
        }
    }

    /**
     * Logs "action_recharge" by region, then passes the unencoded packet for code 40154 to
     * launchSendLaserPacket, where the other senders call sendPacket with encoded bytes.
     */
    private void recharge(View view) {
        if (!ClickThrottle.isRapidClick()) {
            if (PushTokenStore.kv.getBoolean("touch_feedback", true)) {
                this.targetView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                this.targetView.playSoundEffect(SoundEffectConstants.CLICK);
            }
            DeviceLiveActivity deviceLiveActivity = this.activity;
            String region = DelayUtils.getSavedRegion(deviceLiveActivity);
            if (TextUtils.isEmpty(region)) {
                region = CountryUtils.getDefaultCountry();
            }
            String upperCase = region.toUpperCase(Locale.ROOT);
            if (upperCase.equals("CN")) {
                MobclickAgent.onEvent(this.activity, "action_recharge");
            } else {
                FirebaseAnalytics.getInstance(this.activity).logEvent("action_recharge", null);
            }
            LiveViewModel liveViewModel = this.activity.getLiveViewModel();
            MAVLinkPacket rechargePacket = MavlinkPacketFactory.create(40154);
            SendLaserPacketKt.launchSendLaserPacket(liveViewModel, rechargePacket);
        }
    }
}
