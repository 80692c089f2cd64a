/*
 * Dispatches clicks on the robot settings screen and its sheets by type. The branches confirm the
 * volume sheet, pick H.264 or H.265 in the coder dialog, show the H.265 tips, close the screen,
 * show the coder dialog with the current mode marked, open the do-not-disturb time screen and
 * reopen the volume sheet. The branches share state kept on EboSettingActivity: pendingPosition
 * holds the volume level and the lazily created coderSetBinding holds the coder choice. Every
 * branch first drops rapid repeat clicks through ClickThrottle.
 */
package com.velrovo.ebocode.device.settings;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.velrovo.ebocode.custom.view.OkDialog;
import com.velrovo.ebocode.databinding.ActivityEboSettingBinding;
import com.velrovo.ebocode.databinding.DialogEboCoderSetBinding;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

import app.media2.CommonUtils;
import util.DelayUtils;

public final class EboSettingClickListener implements View.OnClickListener {
    // Selects which settings action this listener performs
    public final int type;
    public final EboSettingActivity activity;

    @Override
    public final void onClick(View view) {
        boolean z = true;
        boolean z2 = false;
        EboSettingActivity eboSettingActivity = this.activity;
        switch (this.type) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    int i = EboSettingActivity.DEFAULT_VALUE;
                    // The seek bar progress becomes the new level. For example, progress 30 shows
                    // "Volume 30", leaves the switch checked, sends 30 and saves 30 when
                    // isVoiceSet is false.
                    eboSettingActivity.pendingPosition = eboSettingActivity.getVoiceSetBinding().seekBar.getProgress();
                    eboSettingActivity.getViewBinding().tvVolume.setText(eboSettingActivity.getString(R.string.txt_volume) + " " + eboSettingActivity.pendingPosition);
                    SwitchCompat switchCompat = eboSettingActivity.getViewBinding().switchCompat1;
                    Intrinsics.checkNotNullExpressionValue(switchCompat, "mViewBinding.switchCompat1");
                    // Any level above 0 checks the volume switch and a level of 0 unchecks it.
                    if (eboSettingActivity.pendingPosition <= 0) {
                        z = false;
                    }
                    // The switch is changed with CommonUtils.setCheckedSilently, and the
                    // activity's volumeSwitchListener is passed in rather than setChecked being
                    // called directly.
                    CommonUtils.setCheckedSilently(switchCompat, z, eboSettingActivity.volumeSwitchListener);
                    eboSettingActivity.getEboSetModel().setVolume((short) eboSettingActivity.pendingPosition);
                    // The sheet is called with false here, while the default branch calls it with
                    // true and the current level.
                    eboSettingActivity.showVoiceSheet(0, false);
                    if (!eboSettingActivity.isVoiceSet) {
                        DelayUtils.saveSetting(eboSettingActivity, "ebo_volume", eboSettingActivity.pendingPosition);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    DialogEboCoderSetBinding access$getCoderSetBinding = com.velrovo.ebocode.device.settings.EboSettingActivity.getCoderSetBinding(eboSettingActivity);
                    // Only one of the two coder layouts ends up selected. showCodingChangeTips
                    // gets 0 for H.264 and 1 for H.265, the same values that case 5 compares with
                    // pendingMode.
                    access$getCoderSetBinding.h264Layout.setSelected(true);
                    eboSettingActivity.coderSetBinding.getValue().h265Layout.setSelected(false);
                    com.velrovo.ebocode.device.settings.EboSettingActivity.showCodingChangeTips(0, eboSettingActivity);
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    DialogEboCoderSetBinding access$getCoderSetBinding2 = com.velrovo.ebocode.device.settings.EboSettingActivity.getCoderSetBinding(eboSettingActivity);
                    access$getCoderSetBinding2.h264Layout.setSelected(false);
                    eboSettingActivity.coderSetBinding.getValue().h265Layout.setSelected(true);
                    com.velrovo.ebocode.device.settings.EboSettingActivity.showCodingChangeTips(1, eboSettingActivity);
                    return;
                }
                return;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    // The OkDialog comes from the activity's lazy holder, and its message is set
                    // to the H.265 tips text before each show.
                    OkDialog okDialog = eboSettingActivity.settingsDialogLazy.getValue();
                    okDialog.setMessage(eboSettingActivity.getString(R.string.txt_video_h265_tips));
                    okDialog.show();
                    return;
                }
                return;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    eboSettingActivity.finish();
                    return;
                }
                return;
            case 5:
                if (!ClickThrottle.isRapidClick()) {
                    eboSettingActivity.cruiseTimeDialog.getValue().show();
                    kotlin.Lazy lazy = eboSettingActivity.coderSetBinding;
                    ((DialogEboCoderSetBinding) lazy.getValue()).h264Layout.setSelected(eboSettingActivity.getEboSetModel().pendingMode == 0);
                    if (eboSettingActivity.getEboSetModel().pendingMode == 1) {
                        z2 = true;
                    }
                    ((DialogEboCoderSetBinding) lazy.getValue()).h265Layout.setSelected(z2);
                    return;
                }
                return;
            case 6:
                if (!ClickThrottle.isRapidClick()) {
                    Intent intent = new Intent(eboSettingActivity, DisturbSetTimeAct.class);
                    int i2 = EboSettingActivity.DEFAULT_VALUE;
                    // The model's current cruise time goes to DisturbSetTimeAct under the
                    // disturb_object_key extra, and the screen is started for a result with
                    // request code 101.
                    eboSettingActivity.startActivityForResult(intent.putExtra("disturb_object_key", eboSettingActivity.getEboSetModel().getCruiseTime()), 101);
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    // Reopens the volume sheet at the level currently held in pendingPosition.
                    eboSettingActivity.showVoiceSheet(eboSettingActivity.pendingPosition, true);
                    return;
                }
                return;
        }
    }

    /**
     * The view is not stored; i is kept as the type that picks the branch in onClick.
     */
    public EboSettingClickListener(View view, EboSettingActivity eboSettingActivity, int i) {
        this.type = i;
        this.activity = eboSettingActivity;
    }
}
