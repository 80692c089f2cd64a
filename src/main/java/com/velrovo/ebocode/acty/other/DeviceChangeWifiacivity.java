/*
 * Collects a Wi-Fi SSID and password and hands them to DeviceWifiQRCodeAcivity, together with the
 * uid held by the xv presenter. After every edit, the text watcher checks that both fields are
 * non-empty and posts the result through yv. The next button either warns about a placeholder SSID
 * or starts the QR screen for a result. k fills in the SSID, and first asks for location
 * permission when the name it reads is empty or unknown. A RESULT_OK from the QR screen is passed
 * on to this screen's caller before this screen finishes.
 */
package com.velrovo.ebocode.acty.other;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.jz;
import com.umeng.umzid.pro.q60;
import com.umeng.umzid.pro.s1;
import com.umeng.umzid.pro.u80;
import com.umeng.umzid.pro.xv;
import com.umeng.umzid.pro.yv;
import com.umeng.umzid.pro.zv;

public class DeviceChangeWifiacivity extends BaseActivity implements q60 {

    /**
     * These are set in initViews; the watcher and the click handlers read them, so neither may run
     * before it.
     */
    public EditText ssidEditText, passwordEditText;
    public ImageButton passwordToggleButton;
    public Button changeButton, nextButton;
    public TextView tipText;
    /**
     * createPresenter stores the object it returns here, so k and its permission callback can call
     * h without a cast.
     */
    public xv presenter;
    /**
     * false means the password is masked; each toggle click flips it.
     */
    public boolean passwordVisible = false;
    /**
     * One instance is attached to both fields, so an edit in either field checks both again.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String ssid = ssidEditText.getText().toString();
            String pass = passwordEditText.getText().toString();
            // SSID "Home" with an empty password gives false, and typing any password then gives
            // true. Only the length is checked, so spaces count.
            final boolean isValid = ssid.length() > 0 && pass.length() > 0;
            runOnUiThread(new yv(DeviceChangeWifiacivity.this, isValid));
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!canClick(v)) return;
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                case R.id.btnChange:
                    DeviceChangeWifiacivity.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    break;
                case R.id.btnNext:
                    String ssid = ssidEditText.getText().toString();
                    String pass = passwordEditText.getText().toString();
                    // An SSID equal to this literal is not sent on; instead a confirm dialog built
                    // from the app name is shown, with zv as its callback.
                    if ("<unknown ssid>".equals(ssid)) {
                        String title = getString(R.string.unknown_ssid_tip_title);
                        String content = String.format(getString(R.string.unknown_ssid_tip_content), getString(com.umeng.umzid.R.string.app_name));
                        DeviceChangeWifiacivity.this.showConfirmDialog(title, content, new zv(DeviceChangeWifiacivity.this));
                    } else {
                        Intent intent = new Intent(DeviceChangeWifiacivity.this, DeviceWifiQRCodeAcivity.class);
                        Bundle bundle = new Bundle();
                        // The uid goes into a separate Bundle that putExtras merges with the ssid
                        // and password extras. Request code 6 is not checked when the result comes
                        // back.
                        bundle.putString("uid", ((xv) basePresenter).d);
                        intent.putExtra("ssid", ssid);
                        intent.putExtra("password", pass);
                        intent.putExtras(bundle);
                        DeviceChangeWifiacivity.this.startActivityForResult(intent, 6);
                    }
                    break;
                case R.id.btnPasswordShow:
                    // The cursor position is saved before the transformation is swapped and
                    // restored afterwards, so the caret stays where the user left it.
                    int start = passwordEditText.getSelectionStart();
                    passwordVisible = !passwordVisible;
                    if (passwordVisible) {
                        passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        passwordToggleButton.setImageDrawable(ContextCompat.getDrawable(DeviceChangeWifiacivity.this, R.mipmap.eye_normal));
                    } else {
                        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordToggleButton.setImageDrawable(ContextCompat.getDrawable(DeviceChangeWifiacivity.this, R.mipmap.eye_down));
                    }
                    passwordEditText.setSelection(start);
                    break;
            }
        }
    };

    @Override
    public void setupTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.text_wifi));
    }

    @Override
    @Nullable
    public jx createPresenter() {
        presenter = new xv();
        return presenter;

    }

    @Override
    public void initViews() {
        nextButton = (Button) findViewById(R.id.btnNext);
        nextButton.setOnClickListener(clickListener);

        tipText = (TextView) findViewById(androidx.media.R.id.text2);

        changeButton = (Button) findViewById(R.id.btnChange);

        passwordToggleButton = (ImageButton) findViewById(R.id.btnPasswordShow);

        ssidEditText = (EditText) findViewById(R.id.editSsid);

        passwordEditText = (EditText) findViewById(R.id.editPassword);

        passwordEditText.requestFocus();

        changeButton.setOnClickListener(clickListener);

        passwordToggleButton.setOnClickListener(clickListener);

        ssidEditText.addTextChangedListener(inputWatcher);

        passwordEditText.addTextChangedListener(inputWatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_change_wifi;
    }

    @Override
    public void f(String ssid) {
        // This writes the view directly, without runOnUiThread, so callers must already be on the
        // UI thread.
        ssidEditText.setText(ssid);
    }

    @Override
    public void i(boolean isVisible) {
        // The flag is inverted: true hides the tip (INVISIBLE, so its space stays) and false shows
        // it.
        if (isVisible) {
            tipText.setVisibility(View.INVISIBLE);
        } else {
            tipText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void k() {
        // When s1.M0 returns false, no SSID is read; a message dialog is shown instead, and its
        // callback opens the system Wi-Fi settings.
        if (s1.M0(this)) {
            String ssid = presenter.h(this);
            // contains also matches the bracketed form "<unknown ssid>". An empty or unknown name
            // triggers a request for both location permissions. If they are granted, h is called
            // again and its result is written to the field; if they are denied, the event is only
            // logged and the field is left as it was.
            if (TextUtils.isEmpty(ssid) || ssid.contains("unknown ssid")) {
                requestPermissionsWithCallback(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        new BaseActivity.PermissionCallback() {

                            @Override
                            public void onGranted() {
                                u80.h(Log.DEBUG, tag, "权限获取成功,设置wifi名称");
                                ssidEditText.setText(presenter.h(DeviceChangeWifiacivity.this));
                            }

                            @Override
                            public void onDenied() {
                                u80.h(Log.DEBUG, tag, "部分权限获取失败，正常功能受到影响");
                            }
                        });
            } else {
                ssidEditText.setText(ssid);
            }
        } else {
            showMessageDialog("" , getString(R.string.tip_open_wifi), new jz.b() {
                @Override
                public void a() {
                    DeviceChangeWifiacivity.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });
        }
    }
    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Any RESULT_OK, such as one from the QR screen started with code 6, is forwarded with its
        // extras copied into a new Intent, and this screen finishes so its own caller sees
        // success.
        if (i2 == Activity.RESULT_OK) {
            Bundle extras = intent != null ? intent.getExtras() : null;
            Intent intent2 = new Intent();
            if (extras != null) {
                intent2.putExtras(extras);
            }
            setResult( Activity.RESULT_OK , intent2);
            finish();
        }
    }

}
