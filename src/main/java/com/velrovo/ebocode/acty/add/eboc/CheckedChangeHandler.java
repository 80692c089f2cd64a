/*
 * Reacts to a switch or checkbox change on one of several screens, where kind picks the class the
 * host is cast to and the way the new checked state z is applied. Kinds 0, 1, 2, 6 and 7 copy the
 * state into one place: a button's enabled flag, a settings bean, a mode label, or a 0/1 push
 * switch. Kinds 3, 4 and 5 run the same routine on three invite screens: they store the flag, swap
 * the label between the always and limited share texts, lock or unlock both duration wheels with
 * matching colours, toggle the time-limit view, and redraw the selection list. A host that does
 * not match its kind throws ClassCastException on the first toggle.
 */
package com.velrovo.ebocode.acty.add.eboc;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.velrovo.ebocode.databinding.ActivityAddSe1Binding;
import com.velrovo.ebocode.databinding.ActivitySecurityCruiseSetBinding;
import com.velrovo.ebocode.device.epet.ElectronicPetCustomSettingsAct;
import com.velrovo.ebocode.device.epet.ElectronicPetSettingsAct;
import com.velrovo.ebocode.device.invite.InviteByEboIdLevelAct;
import com.velrovo.ebocode.device.invite.InviteDetailAct;
import com.velrovo.ebocode.device.invite.InviteShowQrCodeAct;
import com.velrovo.ebocode.device.security.SecurityCruiseSetAct;
import com.velrovo.ebocode.device.skill.SkillLibSettingAct;
import com.zenlero.ebo.intl.R;
import app.util2.Logger2;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 7 have cases; any other kind leaves everything unchanged.
     */
    public final int kind;
    /**
     * Kept as KeyEvent.Callback, a type every Activity implements, and cast to the concrete screen
     * inside each case.
     */
    public final KeyEvent.Callback host;

    public CheckedChangeHandler(KeyEvent.Callback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int kind = this.kind;
        Object host = this.host;
        switch (kind) {
            case 0:
                SeAdd1Activity seAddActivity = (SeAdd1Activity) host;
                // Each case starts with this check, which throws if the host is null before any
                // view is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seAddActivity, "this$0");
                // The confirm button is usable only while the box is checked.
                seAddActivity.getViewBinding().btnConfirm.setEnabled(z);
                return;
            case 1:
                ElectronicPetCustomSettingsAct customSettingsAct = (ElectronicPetCustomSettingsAct) host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customSettingsAct, "this$0");
                // Only the in-memory time bean changes; nothing is saved here.
                customSettingsAct.getTimeBean().setEnable(z);
                return;
            case 2:
                ElectronicPetSettingsAct settingsAct = (ElectronicPetSettingsAct) host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsAct, "this$0");
                // Writes to the settings bean held by the screen's view model, so the value
                // outlives the view.
                settingsAct.getViewModel().getSettingsBean().setEnable(z);
                return;
            case 3:
                InviteByEboIdLevelAct inviteByIdAct = (InviteByEboIdLevelAct) host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviteByIdAct, "this$0");
                // The screen reads this flag later; the UI changes below only mirror it.
                inviteByIdAct.defaultMode = z;
                if (z) {
                    inviteByIdAct.getFeaturesBinding().tvAlways.setText(inviteByIdAct.getString(R.string.txt_robot_share_always_time));
                    SecurityWheelView wheelView = inviteByIdAct.getFeaturesBinding().durationWheelView;
                    // While sharing is always on, the first wheel is disabled and both of its text
                    // colours are set to text_white_gray to show it is inactive.
                    wheelView.setEnabled(false);
                    wheelView.setTextColorCenter(ResourcesCompat.getColor(wheelView.getResources(), R.color.text_white_gray, inviteByIdAct.getTheme()));
                    wheelView.setTextColorOut(ResourcesCompat.getColor(wheelView.getResources(), R.color.text_white_gray, inviteByIdAct.getTheme()));
                } else {
                    inviteByIdAct.getFeaturesBinding().tvAlways.setText(inviteByIdAct.getString(R.string.txt_robot_share_limited_time));
                    SecurityWheelView wheelView = inviteByIdAct.getFeaturesBinding().durationWheelView;
                    // Unchecking re-enables the wheel with theme_black for the centre text and
                    // theme_gray for the outer text, so these colours must match the wheel's
                    // normal look.
                    wheelView.setEnabled(true);
                    wheelView.setTextColorCenter(ResourcesCompat.getColor(wheelView.getResources(), R.color.theme_black, inviteByIdAct.getTheme()));
                    wheelView.setTextColorOut(ResourcesCompat.getColor(wheelView.getResources(), R.color.theme_gray, inviteByIdAct.getTheme()));
                }
                // The second wheel follows the same rule as the first, so both are always locked
                // or unlocked together.
                if (z) {
                    SecurityWheelView wheelView = inviteByIdAct.getFeaturesBinding().durationWheelView2;
                    wheelView.setEnabled(false);
                    wheelView.setTextColorCenter(ResourcesCompat.getColor(wheelView.getResources(), R.color.text_white_gray, inviteByIdAct.getTheme()));
                    wheelView.setTextColorOut(ResourcesCompat.getColor(wheelView.getResources(), R.color.text_white_gray, inviteByIdAct.getTheme()));
                } else {
                    SecurityWheelView wheelView = inviteByIdAct.getFeaturesBinding().durationWheelView2;
                    wheelView.setEnabled(true);
                    wheelView.setTextColorCenter(ResourcesCompat.getColor(wheelView.getResources(), R.color.theme_black, inviteByIdAct.getTheme()));
                    wheelView.setTextColorOut(ResourcesCompat.getColor(wheelView.getResources(), R.color.theme_gray, inviteByIdAct.getTheme()));
                }
                // The hint is VISIBLE only in always-share mode and GONE otherwise.
                if (z) {
                    inviteByIdAct.getFeaturesBinding().tempLimiteTimeView.setVisibility(View.VISIBLE);
                } else {
                    inviteByIdAct.getFeaturesBinding().tempLimiteTimeView.setVisibility(View.GONE);
                }
                // The whole list is redrawn because its items may depend on the mode flag; a list
                // without an adapter is skipped.
                RecyclerView.Adapter inviteAdapter = inviteByIdAct.getFeaturesBinding().selectRecyclerView.getAdapter();
                if (inviteAdapter != null) {
                    inviteAdapter.notifyDataSetChanged();
                }
                return;
            case 4:
                InviteDetailAct inviteDetailAct = (InviteDetailAct) host;
                int detailDefault = InviteDetailAct.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviteDetailAct, "this$0");
                // Same routine as kind 3, but on the dialog binding of the invite detail screen
                // and its isAlwaysShare flag.
                inviteDetailAct.isAlwaysShare = z;
                if (z) {
                    inviteDetailAct.getDialogBinding().tvAlways.setText(inviteDetailAct.getString(R.string.txt_robot_share_always_time));
                    SecurityWheelView wheelView = inviteDetailAct.getDialogBinding().durationWheelView;
                    wheelView.setEnabled(false);
                    wheelView.setTextColorCenter(ResourcesCompat.getColor(wheelView.getResources(), R.color.text_white_gray, inviteDetailAct.getTheme()));
                    wheelView.setTextColorOut(ResourcesCompat.getColor(wheelView.getResources(), R.color.text_white_gray, inviteDetailAct.getTheme()));
                } else {
                    inviteDetailAct.getDialogBinding().tvAlways.setText(inviteDetailAct.getString(R.string.txt_robot_share_limited_time));
                    SecurityWheelView wheelView = inviteDetailAct.getDialogBinding().durationWheelView;
                    wheelView.setEnabled(true);
                    wheelView.setTextColorCenter(ResourcesCompat.getColor(wheelView.getResources(), R.color.theme_black, inviteDetailAct.getTheme()));
                    wheelView.setTextColorOut(ResourcesCompat.getColor(wheelView.getResources(), R.color.theme_gray, inviteDetailAct.getTheme()));
                }
                if (z) {
                    SecurityWheelView wheelView = inviteDetailAct.getDialogBinding().durationWheelView2;
                    wheelView.setEnabled(false);
                    wheelView.setTextColorCenter(ResourcesCompat.getColor(wheelView.getResources(), R.color.text_white_gray, inviteDetailAct.getTheme()));
                    wheelView.setTextColorOut(ResourcesCompat.getColor(wheelView.getResources(), R.color.text_white_gray, inviteDetailAct.getTheme()));
                } else {
                    SecurityWheelView wheelView = inviteDetailAct.getDialogBinding().durationWheelView2;
                    wheelView.setEnabled(true);
                    wheelView.setTextColorCenter(ResourcesCompat.getColor(wheelView.getResources(), R.color.theme_black, inviteDetailAct.getTheme()));
                    wheelView.setTextColorOut(ResourcesCompat.getColor(wheelView.getResources(), R.color.theme_gray, inviteDetailAct.getTheme()));
                }
                if (z) {
                    inviteDetailAct.getDialogBinding().tempLimiteTimeView.setVisibility(View.VISIBLE);
                } else {
                    inviteDetailAct.getDialogBinding().tempLimiteTimeView.setVisibility(View.GONE);
                }
                // A null adapter only skips the refresh; the flag and views above are already
                // updated.
                RecyclerView.Adapter detailAdapter = inviteDetailAct.getDialogBinding().selectRecyclerView.getAdapter();
                if (detailAdapter != null) {
                    detailAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 5:
                InviteShowQrCodeAct showQrCodeAct = (InviteShowQrCodeAct) host;
                int qrZero = InviteShowQrCodeAct.zero;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showQrCodeAct, "this$0");
                // Same routine as kind 3, applied to the QR-code share screen through
                // permissionMode and its features binding.
                showQrCodeAct.permissionMode = z;
                if (z) {
                    showQrCodeAct.getFeaturesBinding().tvAlways.setText(showQrCodeAct.getString(R.string.txt_robot_share_always_time));
                    SecurityWheelView wheelView = showQrCodeAct.getFeaturesBinding().durationWheelView;
                    wheelView.setEnabled(false);
                    wheelView.setTextColorCenter(ResourcesCompat.getColor(wheelView.getResources(), R.color.text_white_gray, showQrCodeAct.getTheme()));
                    wheelView.setTextColorOut(ResourcesCompat.getColor(wheelView.getResources(), R.color.text_white_gray, showQrCodeAct.getTheme()));
                } else {
                    showQrCodeAct.getFeaturesBinding().tvAlways.setText(showQrCodeAct.getString(R.string.txt_robot_share_limited_time));
                    SecurityWheelView wheelView = showQrCodeAct.getFeaturesBinding().durationWheelView;
                    wheelView.setEnabled(true);
                    wheelView.setTextColorCenter(ResourcesCompat.getColor(wheelView.getResources(), R.color.theme_black, showQrCodeAct.getTheme()));
                    wheelView.setTextColorOut(ResourcesCompat.getColor(wheelView.getResources(), R.color.theme_gray, showQrCodeAct.getTheme()));
                }
                if (z) {
                    SecurityWheelView wheelView = showQrCodeAct.getFeaturesBinding().durationWheelView2;
                    wheelView.setEnabled(false);
                    wheelView.setTextColorCenter(ResourcesCompat.getColor(wheelView.getResources(), R.color.text_white_gray, showQrCodeAct.getTheme()));
                    wheelView.setTextColorOut(ResourcesCompat.getColor(wheelView.getResources(), R.color.text_white_gray, showQrCodeAct.getTheme()));
                } else {
                    SecurityWheelView wheelView = showQrCodeAct.getFeaturesBinding().durationWheelView2;
                    wheelView.setEnabled(true);
                    wheelView.setTextColorCenter(ResourcesCompat.getColor(wheelView.getResources(), R.color.theme_black, showQrCodeAct.getTheme()));
                    wheelView.setTextColorOut(ResourcesCompat.getColor(wheelView.getResources(), R.color.theme_gray, showQrCodeAct.getTheme()));
                }
                if (z) {
                    showQrCodeAct.getFeaturesBinding().tempLimiteTimeView.setVisibility(View.VISIBLE);
                } else {
                    showQrCodeAct.getFeaturesBinding().tempLimiteTimeView.setVisibility(View.GONE);
                }
                RecyclerView.Adapter qrAdapter = showQrCodeAct.getFeaturesBinding().selectRecyclerView.getAdapter();
                if (qrAdapter != null) {
                    qrAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 6:
                SecurityCruiseSetAct cruiseSetAct = (SecurityCruiseSetAct) host;
                int cruiseType = SecurityCruiseSetAct.DEFAULT_CRUISE_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cruiseSetAct, "this$0");
                // The label text for the new state comes from the screen's own getCruiseText.
                cruiseSetAct.getViewBinding().cruiseModeText.setText(cruiseSetAct.getCruiseText(z));
                return;
            case 7:
                SkillLibSettingAct skillSettingAct = (SkillLibSettingAct) host;
                int skillDefault = SkillLibSettingAct.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillSettingAct, "this$0");
                Logger2.i("语音播报 监听器", z);
                // true is stored as 1 and false as 0 in the skill object's push switch.
                skillSettingAct.getSkillObject().setPush_switch(z ? 1 : 0);
                return;
            default:
                // Kinds above 7 were the material Chip's own checked listener, merged in here by
                // the decompiler; the Chip library handles that itself, and no screen uses them.
                return;
        }
    }
}
