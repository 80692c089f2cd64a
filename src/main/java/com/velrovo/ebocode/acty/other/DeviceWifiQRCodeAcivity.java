/*
 * Shows a QR code image for a device to scan, and returns RESULT_OK to its caller when the user
 * confirms or when a child activity reports success. The bitmap arrives through e and is posted to
 * the UI thread before it is set. initView binds the three views, and one click listener serves
 * them and the title bar's back button, dispatching by view id. Tapping the prompt-tone text
 * builds and shows an hz dialog whose button listener is a bw made with this activity.
 */
package com.velrovo.ebocode.acty.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.bw;
import com.umeng.umzid.pro.cw;
import com.umeng.umzid.pro.hz;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.p60;

/**
 * 扫码连wifi
 */
public class DeviceWifiQRCodeAcivity extends BaseActivity implements p60 {
    public Button confirmButton;
    /**
     * Bound in initView; the Runnable in e reads this field when it runs, so e has to come after
     * initView.
     */
    public ImageView qrCodeImage;
    public TextView noPromptToneText;

    @Override
    public void e(Bitmap bitmap) {
        // The caller's thread is not fixed, and views may only be changed on the UI thread, so the
        // bitmap is handed over with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                qrCodeImage.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so success from any child closes this screen, while a cancel
        // leaves it open.
        if (resultCode == RESULT_OK) {
            // data may be null even on success; the result then goes back with an empty Intent
            // rather than with copied extras.
            Bundle extras = data != null ? data.getExtras() : null;
            Intent intent = new Intent();
            if (extras != null) {
                intent.putExtras(extras);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every click passes through canClick from BaseActivity first, and a refused click
            // does nothing.
            if (!canClick(v)) {
                return;
            }
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                case R.id.btnConfirm:
                    // Hands back the Intent this activity was started with, so the caller gets its
                    // own extras returned.
                    setResult(RESULT_OK, getIntent());
                    finish();
                    break;
                case R.id.textNoPromptTone:
                    showNoPromptToneDialog();
                    break;
            }
        }
    };

    private void showNoPromptToneDialog() {
        // A new dialog is built on each tap; the four setters c, d, a and b each receive one
        // string resource before show is called.
        hz connectfailDialog = new hz(DeviceWifiQRCodeAcivity.this, true);
        connectfailDialog.c(getString(R.string.seboConnectFail));
        connectfailDialog.d(getString(R.string.seboNoBeepErrorPrompt));
        connectfailDialog.a(getString(R.string.seboNextConnect));
        connectfailDialog.b(getString(R.string.seboTryConnecting));
        connectfailDialog.setBtnOnListener(new bw(this));
        connectfailDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_change_wifi_qrcode;
    }

    @Override
    public void initView() {
        initBaseView();
        noPromptToneText = findViewById(R.id.textNoPromptTone);
        noPromptToneText.setOnClickListener(clickListener);
        confirmButton = findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(clickListener);
        qrCodeImage = findViewById(R.id.imageQrcode);
    }

    @Nullable
    @Override
    public jx createPresenter() {
        return new cw();
    }

    @Override
    public void setupTitleBar() {
        titleBarLayout.setVisibility(View.VISIBLE);
        // This black background is painted over a few lines below by theme blue, so the blue is
        // what shows.
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);

        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.text_wifi));

        statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        // A color-state selector as tint gives the back icon its own color while pressed.
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));

    }
}
