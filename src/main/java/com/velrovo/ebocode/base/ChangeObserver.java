/*
 * kind and target are fixed at construction, and target must match the cast in that kind's case.
 * Cases 0 and the default unbox value, so their LiveData must not emit null. The other cases check
 * for null and do nothing. The reactions range from finishing an activity, resizing video views
 * and showing device-off notices to filling an about list, flagging firmware support and wiring up
 * the settings screen. The settings case registers further LiveDataObserver instances and launches
 * a polling coroutine on the view model, and it repeats that work for each qualifying state it
 * receives.
 */
package com.velrovo.ebocode.base;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.camera.VideoItemTextureView;
import com.velrovo.ebocode.camera.VideoTextureView;
import com.velrovo.ebocode.custom.view.OkDialog;
import com.velrovo.ebocode.databinding.ActivityEboSettingBinding;
import com.velrovo.ebocode.device.BaseDeviceActivity;
import com.velrovo.ebocode.device.BaseDeviceActivity2;
import com.velrovo.ebocode.device.DeviceSystemInfo;
import com.velrovo.ebocode.device.about.DeviceAboutViewModel;
import com.velrovo.ebocode.device.live.viewModel.LiveViewModel;
import com.velrovo.ebocode.device.security.LiveDataObserver;
import com.velrovo.ebocode.device.settings.CodecLabelUpdater;
import com.velrovo.ebocode.device.settings.EboSetModel;
import com.velrovo.ebocode.device.settings.EboSettingActivity;
import com.velrovo.ebocode.device.settings.EboSettingClickListener;
import com.velrovo.ebocode.device.settings.SetupResultHandler;
import com.velrovo.ebocode.device.settings.SwitchStateListener;
import com.velrovo.ebocode.device.settings.VolumeChangeListener;
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo;
import com.velrovo.ebocode.acty.main.home.MultiTypeComparator;
import com.zenlero.ebo.intl.R;

import java.util.ArrayList;

import coroutine.CoroutineLauncher;
import functions.UnaryInvoker;
import app.util2.Logger2;
import app.util2.VersionUtils;
import ebo.app.DeviceModels;
import util.DelayUtils;
import videodecode.VideoSize;

// Shared LiveData observer; kind selects how the target reacts to a new value.
public final class ChangeObserver implements Observer {
    /**
     * 0 to 6 select their own case; every other value runs the settings case in default.
     */
    public final int kind;

    public final Object target;

    public ChangeObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                Activity activity = (BaseActivity) this.target;
                Integer count = (Integer) value;
                // Example: a count of 0 leaves the activity open; 1 or more finishes it.
                if (count.intValue() >= 1) {
                    activity.finish();
                }
                return;
            }
            case 1: {
                VideoItemTextureView view = (VideoItemTextureView) this.target;
                VideoSize size = (VideoSize) value;
                // A null size is ignored. attachCallBack fires with TRUE only after the new size has
                // been applied.
                if (size != null) {
                    view.setTransformMatrix((float) size.width, (float) size.height);
                    UnaryInvoker callback = view.getAttachCallBack();
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE);
                    }
                }
                return;
            }
            case 2: {
                VideoTextureView view = (VideoTextureView) this.target;
                VideoSize size = (VideoSize) value;
                if (size != null) {
                    // Same sizing step as kind 1 but for the plain texture view, with no callback
                    // afterwards.
                    view.applyVideoSize((float) size.width, (float) size.height);
                }
                return;
            }
            case 3: {
                BaseDeviceActivity activity = (BaseDeviceActivity) this.target;
                Integer status = (Integer) value;
                Object[] args = {"Observer DeviceStatus:" + status};
                Logger2.log(6, activity.getLogTag(), args);
                // Status 0 shows the robot-off dialog, 4 shows a turned-off notice, and null or
                // any other status is only logged.
                if (status == null || status.intValue() != 0) {
                    if (status != null && status.intValue() == 4) {
                        // The loading dialog is dismissed first so the notice is not left behind
                        // it.
                        activity.getLoadingDialog().dismiss();
                        OkDialog dialog = (OkDialog) activity.okDialogLazy.getValue();
                        dialog.setTitle(activity.getString(R.string.txt_tips));
                        dialog.setMessage(activity.getString(R.string.txt_the_device_is_turned_off));
                        // Back presses and outside touches cannot close this dialog.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setBtnOnListener(new DismissOnlyAction());
                        dialog.show();
                    }
                } else {
                    activity.showRobotOffDialog();
                }
                return;
            }
            case 4: {
                BaseDeviceActivity2 activity = (BaseDeviceActivity2) this.target;
                Integer status = (Integer) value;
                // Here the robot-off tip is tied to -1 rather than 0 as in kind 3; 4 gives the
                // turned-off tip, and other values do nothing.
                if (status == null || status.intValue() != -1) {
                    if (status != null && status.intValue() == 4) {
                        activity.hideLoading();
                        activity.showTipDialog(activity.getString(R.string.txt_the_device_is_turned_off),
                                new DismissOnlyAction());
                    }
                } else {
                    activity.hideLoading();
                    activity.showTipDialog(activity.getString(R.string.txt_robot_off_msg),
                            new DismissOnlyAction());
                }
                return;
            }
            case 5: {
                DeviceAboutViewModel model = (DeviceAboutViewModel) this.target;
                DeviceSystemInfo info = (DeviceSystemInfo) value;
                if (info != null) {
                    // The info is stored on the model before any row is built from it.
                    model.deviceController = info;
                    String modelCode = info.machineModel;
                    String modelName = DeviceModels.getModelName(modelCode);
                    // Falls back to the raw model code when DeviceModels has no name for it.
                    model.addItem(R.string.txt_model, 0, modelName != null ? modelName : modelCode);
                    // The second argument of addItem runs 0 to 10 across the rows added here and
                    // skips 8.
                    model.addItem(R.string.txt_sn_code, 1, info.machineSn);
                    DeviceWrapInfo wrapInfo = model.deviceWrapInfo;
                    if (wrapInfo != null) {
                        DeviceInfo device = wrapInfo.info;
                        if (device != null) {
                            // The FSN row is added only when both deviceWrapInfo and its info are
                            // non-null.
                            model.addItem(R.string.txt_fsn_code, 2, device.getMachineFsnCode());
                        }
                    }
                    // The BLE row is added only for a non-empty version, and versionBle must not
                    // be null.
                    if (info.versionBle.length() > 0) {
                        model.addItem(R.string.txt_ble_version, 3, info.versionBle);
                    }
                    model.addItem(R.string.txt_ipc_version, 4, info.versionIpc);
                    model.addItem(R.string.txt_mcu_version, 5, info.versionMcu);
                    model.addItem(R.string.txt_hardware_version, 6, info.versionHardware);
                    model.addItem(R.string.txt_wifi_name, 7, info.wifiSsid);
                    model.addItem(R.string.txt_ip_address, 9, info.ipv4Addr);
                    model.addItem(R.string.txt_mac_address, 10, info.macAddr);
                    ArrayList items = model.items;
                    // Sorting is skipped for lists of zero or one item.
                    if (items.size() > 1) {
                        kotlin.collections.CollectionsKt.sortWith(items, new MultiTypeComparator(6));
                    }
                    // The posted list is the same model.items object that addItem filled.
                    model.itemsLiveData.postValue(items);
                }
                return;
            }
            case 6: {
                LiveViewModel model = (LiveViewModel) this.target;
                DeviceSystemInfo info = (DeviceSystemInfo) value;
                if (info != null) {
                    // A comparison result of 0 or more posts true, so a device exactly at v1.2.18
                    // counts as supported.
                    boolean supported = VersionUtils.compareFirmwareVersion(info.versionIpc, "v1.2.18") >= 0;
                    model.getVersionSupported().postValue(supported);
                }
                return;
            }
            // This runs on every emitted value. Each qualifying value registers the listener
            // again, replaces the polling job and replaces the activity's LiveData observers. The
            // value is unboxed, so it must be non-null.
            default: {
                EboSettingActivity activity = (EboSettingActivity) this.target;
                Integer state = (Integer) value;
                int intValue = state;
                boolean remote = activity.remoteSettings;
                // Remote settings qualify only at state 5; local ones qualify at 2 or more.
                // Example: state 3 sets up local settings but sends remote ones to the disabled
                // branch.
                if (remote ? intValue == 5 : intValue >= 2) {
                    if (remote) {
                        // Only the remote path shows the loading dialog; nothing in this case
                        // dismisses it.
                        activity.getLoadingDialog().show();
                    }
                    EboSetModel model = activity.getViewModel();
                    DeviceWrapInfo wrapInfo = model.deviceWrapInfo;
                    if (wrapInfo != null) {
                        wrapInfo.addListener(model.listener);
                    }
                    // The previous job is cancelled first, so the model keeps one polling
                    // coroutine even when state emits again.
                    if (model.pollingJob != null) {
                        model.pollingJob.cancel(null);
                    }
                    model.pollingJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model),
                            kotlinx.coroutines.Dispatchers.getIO(), new SettingsPollingBlock(model), 2);
                    if (activity.remoteSettings) {
                        LiveData volumeData = activity.getViewModel().volumeLiveData;
                        VolumeChangeListener volumeListener = new VolumeChangeListener(activity);
                        // removeObservers drops every observer this activity has on that LiveData
                        // before one new one is added, so repeated emissions do not stack
                        // callbacks.
                        volumeData.removeObservers(activity);
                        volumeData.observe(activity, new LiveDataObserver(8, volumeListener));
                    } else {
                        // The local volume comes from the stored "ebo_volume" preference, 0 when
                        // unset, and is shown after the volume label; the switch is on for any
                        // value above 0.
                        activity.volume = DelayUtils.getPreference(activity).getInt("ebo_volume", 0);
                        activity.getViewBinding().tvVolume
                                .setText(activity.getString(R.string.txt_volume) + " " + activity.volume);
                        SwitchCompat volumeSwitch = activity.getViewBinding().switchCompat1;
                        // Checked with the listener off, so restoring the stored value does not fire it.
                        volumeSwitch.setOnCheckedChangeListener(null);
                        volumeSwitch.setChecked(activity.volume > 0);
                        volumeSwitch.setOnCheckedChangeListener(activity.volumeSwitchListener);
                    }
                    View layout = activity.getViewBinding().constraintLayout;
                    layout.setOnClickListener(new EboSettingClickListener(layout, activity, 7));
                    if (activity.remoteSettings) {
                        LiveData faceData = activity.getViewModel().faceExpressionLiveData;
                        SwitchStateListener switchListener = new SwitchStateListener(activity);
                        faceData.removeObservers(activity);
                        faceData.observe(activity, new LiveDataObserver(9, switchListener));
                    } else {
                        // Face expression counts as enabled when nothing has been stored.
                        boolean enabled = DelayUtils.getBoolean(activity, "ebo_face_expression", true);
                        activity.getViewBinding().switchCompat2.setChecked(enabled);
                        activity.getViewBinding().tvFaceExpression
                                .setText(activity.getString(enabled ? R.string.txt_on : R.string.txt_close));
                        activity.getViewBinding().switchCompat2
                                .setOnCheckedChangeListener(activity.faceExpressionListener);
                    }
                    if (activity.remoteSettings) {
                        View layout3 = activity.getViewBinding().constraintLayout3;
                        layout3.setOnClickListener(new EboSettingClickListener(layout3, activity, 6));
                        // In remote mode the codec row and its switch start disabled; this case
                        // never enables them.
                        activity.getViewBinding().constraintLayout3.setEnabled(false);
                        activity.getViewBinding().switchCompat3.setEnabled(false);
                        LiveData codecData = (MutableLiveData) activity.getViewModel().codecLiveDataLazy.getValue();
                        CodecLabelUpdater codecUpdater = new CodecLabelUpdater(activity);
                        codecData.removeObservers(activity);
                        codecData.observe(activity, new LiveDataObserver(7, codecUpdater));
                    }
                    View layout4 = activity.getViewBinding().constraintLayout4;
                    // Row 4 stays visible only when wrap info exists and the device is either a
                    // primary model with IPC firmware of at least v2.5.0 or a secondary model of
                    // at least v1.5.0. Example: a secondary model on v1.4.0 hides it.
                    boolean visible = true;
                    DeviceWrapInfo settingWrapInfo = activity.getViewModel().deviceWrapInfo;
                    if (settingWrapInfo != null) {
                        DeviceInfo device = settingWrapInfo.info;
                        if ((!DeviceModels.isPrimaryModel(DeviceModels.modelOf(device.getMachineVersion()))
                                || !VersionUtils.isVersionAtLeast(device.getVersionIpc(), "v2.5.0"))
                                && (!DeviceModels.isSecondaryModel(DeviceModels.modelOf(device.getMachineVersion()))
                                || !VersionUtils.isVersionAtLeast(device.getVersionIpc(), "v1.5.0"))) {
                            visible = false;
                        }
                    } else {
                        visible = false;
                    }
                    layout4.setVisibility(visible ? View.VISIBLE : View.GONE);
                    View layout4Click = activity.getViewBinding().constraintLayout4;
                    // The click listener is attached even when the row is hidden.
                    layout4Click.setOnClickListener(new EboSettingClickListener(layout4Click, activity, 5));
                    LiveData resultData = activity.getViewModel().setupResultLiveData;
                    SetupResultHandler resultHandler = new SetupResultHandler(activity);
                    resultData.removeObservers(activity);
                    resultData.observe(activity, new LiveDataObserver(10, resultHandler));
                } else {
                    // Below the threshold, every row and switch is disabled and each value label
                    // reads N/A.
                    activity.getViewBinding().constraintLayout4.setEnabled(false);
                    activity.getViewBinding().constraintLayout3.setEnabled(false);
                    activity.getViewBinding().constraintLayout.setEnabled(false);
                    activity.getViewBinding().switchCompat3.setEnabled(false);
                    activity.getViewBinding().switchCompat2.setEnabled(false);
                    activity.getViewBinding().switchCompat1.setEnabled(false);
                    activity.getViewBinding().tvVolume.setText("N/A");
                    activity.getViewBinding().tvFaceExpression.setText("N/A");
                    activity.getViewBinding().tvLayout3Value.setText("N/A");
                    activity.getViewBinding().tvLayout4Value.setText("N/A");
                }
                return;
            }
        }
    }
}
