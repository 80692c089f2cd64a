/*
 * Serves four click targets on Add2SetWifictivity with one listener whose mode picks the action.
 * Mode 0 closes the screen and mode 1 passes the typed SSID and password on to
 * Add3HintScanctivity. Mode 2 opens the system Wi-Fi settings, and any other mode toggles whether
 * the password is shown. Each branch first asks ClickThrottle.isRapidClick and ignores the click
 * when it returns true.
 */
package com.velrovo.ebocode.acty.add;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.databinding.ActivityAdd2Binding;
import com.zenlero.ebo.intl.R;

public final class Add2SetWifiClickListener implements View.OnClickListener {
    public final int mode;
    public final Add2SetWifictivity activity;

    public Add2SetWifiClickListener(View view, Add2SetWifictivity add2SetWifictivity, int mode) {
        this.mode = mode;
        this.activity = add2SetWifictivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentMode = this.mode;
        Add2SetWifictivity add2SetWifictivity = this.activity;
        switch (currentMode) {
            case 0:
                if (com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) return;
                add2SetWifictivity.finish();
                return;
            case 1:
                if (com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) return;
                String ssid = add2SetWifictivity.getViewBinding().editSsid.getText().toString();
                String password = add2SetWifictivity.getViewBinding().editPassword.getText().toString();
                Intent intent = new Intent(add2SetWifictivity, (Class<?>) Add3HintScanctivity.class);
                intent.putExtra("ssid", ssid);
                intent.putExtra("password", password);
                // Started for a result with request code 1, which identifies this launch when the
                // result comes back to the activity.
                add2SetWifictivity.startActivityForResult(intent, 1);
                return;
            case 2:
                if (com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) return;
                add2SetWifictivity.getClass();
                // The action string is the one behind Settings.ACTION_WIFI_SETTINGS, so the user
                // picks a network outside the app.
                add2SetWifictivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            default:
                if (com.zenlero.lib.base.utils.ClickThrottle.isRapidClick()) return;
                // The cursor position is saved before the transformation method is swapped and
                // restored afterwards, so the caret stays where the user left it.
                int selectionStart = add2SetWifictivity.getViewBinding().editPassword.getSelectionStart();
                // The activity's connected field is used here as the show-password flag and flips
                // on each click. True shows plain text with the eye_normal icon, and false masks
                // it again with eye_down.
                boolean showPassword = !add2SetWifictivity.connected;
                add2SetWifictivity.connected = showPassword;
                if (showPassword) {
                    add2SetWifictivity.getViewBinding().editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    add2SetWifictivity.getViewBinding().imagePasswordEye.setImageDrawable(ContextCompat.getDrawable(add2SetWifictivity, R.mipmap.eye_normal));
                } else {
                    add2SetWifictivity.getViewBinding().editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    add2SetWifictivity.getViewBinding().imagePasswordEye.setImageDrawable(ContextCompat.getDrawable(add2SetWifictivity, R.mipmap.eye_down));
                }
                add2SetWifictivity.getViewBinding().editPassword.setSelection(selectionStart);
                return;
        }
    }
}
