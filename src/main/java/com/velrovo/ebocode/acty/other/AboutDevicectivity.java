/*
 * Shows a device's details (model, serial, BLE, IPC, MCU and hardware versions, Wi-Fi SSID and
 * address, IP, logo) and runs a firmware upgrade from a button. Each single-value callback posts
 * its work to the UI thread and writes one view, so it can be called from any thread, but only
 * after initViews has looked the views up. The upgrade button opens a confirm dialog whose b()
 * handler compares two pairs of strings held by the rv presenter and either shows a toast or
 * starts the update. q then reports upgrade state and progress, driving the progress bar, the
 * percent text and the button, or showing a tip dialog for failure states.
 */
package com.velrovo.ebocode.acty.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.device.BaseDeviceActivity2;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.hz;
import com.umeng.umzid.pro.j90;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.jz;
import com.umeng.umzid.pro.o50;
import com.umeng.umzid.pro.qv;
import com.umeng.umzid.pro.rv;
import com.umeng.umzid.pro.s1;
import com.umeng.umzid.pro.u50;
import com.umeng.umzid.pro.vv;
import com.umeng.umzid.pro.w80;
import com.umeng.umzid.pro.z50;

public class AboutDevicectivity extends BaseDeviceActivity2 implements z50 {
    /**
     * All of these are assigned in initViews, and every callback below dereferences them, so none
     * of the callbacks may run before it.
     */
    public TextView modelText, serialText, bleVersionText, ipcVersionText, mcuVersionText, hardwareVersionText, wifiSsidText, wifiAddressText, ipAddressText, upgradeProcessText;
    public ImageView logoImage;
    public View bleLayout;
    public Button upgradeButton;
    public ProgressBar upgradeProgressBar;
    /**
     * The back button and the upgrade button share this listener; any tap that canClick rejects is
     * dropped before the id is checked.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!canClick(v))
                return;
            switch (v.getId()) {
                case R.id.btn_left:
                    AboutDevicectivity.this.finish();
                    break;
                case R.id.btnUndate:
                    // Nothing happens until the dialog calls b(); a() is left empty.
                    AboutDevicectivity.this.showConfirmDialog(AboutDevicectivity.this.getString(R.string.tips), AboutDevicectivity.this.getString(R.string.tips_ebo_update), new hz.b() {
                        @Override
                        public void a() {
                        }

                        @Override
                        public void b() {
                            // The cast relies on createPresenter returning an rv; its fields l, g,
                            // m and h are the four strings compared in pairs below.
                            rv devicePresenter = (rv) basePresenter;
                            int compareResult;
                            // All four strings must be non-empty before any comparison runs; if
                            // one is empty the result stays 0, so the user sees the up-to-date
                            // toast and no update starts.
                            if (!TextUtils.isEmpty(devicePresenter.l) && !TextUtils.isEmpty(devicePresenter.g)
                                    && !TextUtils.isEmpty(devicePresenter.m) && !TextUtils.isEmpty(devicePresenter.h)) {
                                int mcuCompareResult = w80.a(devicePresenter.l, devicePresenter.g);
                                int ipcCompareResult = w80.a(devicePresenter.m, devicePresenter.h);
                                Log.i(devicePresenter.a, "mcuCompareResult = " + mcuCompareResult + ",ipcCompareResult" + ipcCompareResult);
                                // One negative pair is enough: mcuCompareResult -1 with
                                // ipcCompareResult 0 gives -1 and takes the update branch, while 0
                                // and 1 give 0.
                                if (mcuCompareResult < 0 || ipcCompareResult < 0) {
                                    compareResult = -1;
                                } else {
                                    compareResult = 0;
                                }
                            } else {
                                compareResult = 0;
                            }
                            LogUtils.I(tag, "compareResult = " + compareResult);
                            if (compareResult == 0) {
                                showToast(getString(R.string.ebo_version_is_lastest));
                            } else if (compareResult == -1) {
                                // a newer firmware is available, start the update
                                j90.a(new vv(devicePresenter), 0L);
                            } else if (compareResult == -2) {
                                showToast(getString(R.string.version_error));
                            }
                        }
                    });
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
        titleText.setText(R.string.device_info_about_me);

        // These calls come after the bg_main_view color set above, so both the status bar and the
        // title bar end up theme_blue.
        statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));

    }

    @Override
    @Nullable
    public jx createPresenter() {
        // The upgrade handler casts basePresenter to rv, so this method must keep returning an rv.
        return new rv();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_device;
    }

    @Override
    public void initViews() {
        // The display stays on for as long as this window is visible, which covers the whole time
        // upgrade progress is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        upgradeButton = ((Button) findViewById(R.id.btnUndate));
        // This is the whole row that S shows or hides, not just its text view.
        bleLayout = ((View) findViewById(R.id.bleLl));
        upgradeButton.setOnClickListener(clickListener);
        modelText = ((TextView) findViewById(R.id.texModelText));
        serialText = ((TextView) findViewById(R.id.texSerialText));
        bleVersionText = ((TextView) findViewById(R.id.texBLEVersionText));
        ipcVersionText = ((TextView) findViewById(R.id.texIPCVersionText));
        mcuVersionText = ((TextView) findViewById(R.id.texMCUVersionText));
        hardwareVersionText = ((TextView) findViewById(R.id.texHardwareVersionText));
        wifiSsidText = ((TextView) findViewById(R.id.texWifiSSIDText));
        wifiAddressText = ((TextView) findViewById(R.id.texWifiAddressText));
        ipAddressText = ((TextView) findViewById(R.id.texIPAddressText));
        upgradeProgressBar = ((ProgressBar) findViewById(R.id.pb_upgrade));
        upgradeProcessText = ((TextView) findViewById(R.id.tex_upgrade_process));
        logoImage = ((ImageView) findViewById(R.id.imageLogo));
    }

    @Override
    public void C(final String version) {
        // Posting to the UI thread lets this run from a background thread; every callback below
        // except onActivityResult follows the same pattern.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ipcVersionText.setText(version);
            }
        });
    }

    @Override
    public void J(final String address) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wifiAddressText.setText(address);
            }
        });
    }

    @Override
    public void M(final String serial) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                serialText.setText(serial);
            }
        });
    }

    @Override
    public void P(final String version) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mcuVersionText.setText(version);
            }
        });
    }

    @Override
    public void S(final String bleVersion) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // TextUtils.isEmpty treats null and "" alike, so either one hides the whole BLE
                // row; any other value shows the row and sets its text.
                if (TextUtils.isEmpty(bleVersion)) {
                    bleLayout.setVisibility(View.GONE);
                } else {
                    bleLayout.setVisibility(View.VISIBLE);
                    bleVersionText.setText(bleVersion);
                }
            }
        });
    }

    @Override
    public void g0(final int resId) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logoImage.setImageResource(resId);
            }
        });
    }

    @Override
    public void o0(final String version) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hardwareVersionText.setText(version);
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only RESULT_OK is acted on, whatever the request code. The child's extras are copied
        // into a fresh Intent, which stays empty if none came back, and this screen finishes with
        // RESULT_OK so its own caller also sees success.
        if (i2 == Activity.RESULT_OK) {
            Bundle extras = intent != null ? intent.getExtras() : null;
            Intent intent2 = new Intent();
            if (extras != null) {
                intent2.putExtras(extras);
            }
            setResult(Activity.RESULT_OK, intent2);
            finish();
        }
    }

    @Override
    public void q(final int state, final String progress) {
        AboutDevicectivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // States 1 and 2 share the progress path and 4 to 7 each show a tip dialog; any
                // other state, such as 3, changes nothing.
                switch (state) {
                    case 1:
                    case 2:
                        // progress must be a plain decimal integer string here, or parseInt
                        // throws.
                        int process = Integer.parseInt(progress);
                        s1.a1(AboutDevicectivity.this, process);
                        LogUtils.I(tag, "process---" + process);

                        // The bar and the percent text are made visible and the bar is set for
                        // every parsed value, even one outside 0 to 100.
                        upgradeProgressBar.setVisibility(View.VISIBLE);
                        upgradeProcessText.setVisibility(View.VISIBLE);
                        upgradeProgressBar.setProgress(process);
                        // For 0 to 99 the button is locked and shows the upgrading label: progress
                        // "42" sets the bar to 42 and the text to 42%. A negative value, or one
                        // above 100, skips both branches and leaves the button as it was.
                        if (process >= 0 && process < 100) {
                            upgradeButton.setEnabled(false);
                            upgradeButton.setText(getString(R.string.ebo_firmare_upgrading));
                            upgradeButton.setBackground(getDrawable(R.drawable.btn_bg_roun_device_about_borke));
                            upgradeProcessText.setText("" + progress + "%");
                        } else if (process == 100) {
                            upgradeProcessText.setText("100%");
                            upgradeButton.setEnabled(false);
                            upgradeButton.setText(getString(R.string.ebo_firmare_upgraded));
                            upgradeButton.setTextColor(getResources().getColor(R.color.ebo_upgrade_process));
                            upgradeButton.setVisibility(View.INVISIBLE);

                            // 升级完成
                            AboutDevicectivity.this.showTipDialog(getString(R.string.ebo_firmare_upgraded_tips), new jz.b() {
                                @Override
                                public void a() {
                                    // After the dialog is acknowledged, s1.a1 receives -1 in place
                                    // of a progress value, and then 1 is posted to u50.a.
                                    s1.a1(AboutDevicectivity.this, -1);
                                    u50.a.postValue(1);
                                }
                            });
                        }
                        break;
                    // These cases are not in numeric order. Each one only shows a tip dialog with
                    // a fixed message and qv.a as its callback, and leaves the progress views
                    // untouched.
                    case 5:
                        String str = AboutDevicectivity.this.getString(R.string.no_sd_card_update_failed);
                        AboutDevicectivity.this.showTipDialog(str, qv.a);
                        break;
                    case 7:
                        String str2 = AboutDevicectivity.this.getString(R.string.no_charging_and_less_than_70_power);
                        AboutDevicectivity.this.showTipDialog(str2, qv.a);
                        break;
                    case 6:
                        String str3 = AboutDevicectivity.this.getString(R.string.in_charging_but_battery_is_too_low);
                        AboutDevicectivity.this.showTipDialog(str3, qv.a);
                        break;
                    case 4:
                        String str4 = AboutDevicectivity.this.getString(R.string.ebo_firmare_upgraded_fail);
                        AboutDevicectivity.this.showTipDialog(str4, qv.a);
                        break;
                }
            }
        });
    }


    @Override
    public void r(final String model) {
        AboutDevicectivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The model is lowercased before the o50.a lookup, so "ABC" and "abc" reach the
                // same entry; a null model would throw here on the UI thread.
                modelText.setText((String) o50.a.get(model.toLowerCase()));
            }
        });

    }

    @Override
    public void u(final String ssid) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wifiSsidText.setText(ssid);
            }
        });
    }

    @Override
    public void y(final String ip) {
        AboutDevicectivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ipAddressText.setText(ip);
            }
        });
    }
}
