/*
 * Lets the user enter a new phone number and a verification code, with a send-code button in the
 * form and a confirm button in the title bar. One click listener handles every click. It reads the
 * trimmed text fields and checks them in a fixed order. A failure shows a message through the xw
 * presenter's d(). When the input passes, it goes to j90.a wrapped in a ww or vw object. The
 * presenter comes from createPresenter and is cast back to xw on each click, so the two types must
 * match. Through j60, a() closes the screen and c() updates the send-code button, and a result
 * from request code 10 is handed back to the caller.
 */
package com.velrovo.ebocode.acty.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.j60;
import com.umeng.umzid.pro.j90;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.n90;
import com.umeng.umzid.pro.s1;
import com.umeng.umzid.pro.vw;
import com.umeng.umzid.pro.ww;
import com.umeng.umzid.pro.xw;

/**
 * 修改手机号
 */
public class ChangePhoneActivity extends BaseActivity implements j60 {
    public EditText phoneEditText;
    public EditText codeEditText;
    public TextView sendCodeButton;
    /**
     * Serves the back, confirm and send-code buttons, which are wired to it in initTitleBar and
     * initView. A click that fails isValidClick is dropped before its id is read.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isValidClick(v)) {
                return;
            }
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                // Checks the phone first, then the code, so with both empty only the phone hint
                // appears. Text is trimmed, so input made only of spaces counts as empty. Only
                // when both are non-empty are they passed on, with 0L as the second argument to
                // j90.a.
                case R.id.btn_right: {
                    xw changePhonePresenter = (xw) presenter;
                    String phone = phoneEditText.getText().toString().trim();
                    String code = codeEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        changePhonePresenter.d().s0(changePhonePresenter.c().getString(R.string.login_text_hint_phone));
                    } else if (TextUtils.isEmpty(code)) {
                        changePhonePresenter.d().s0(changePhonePresenter.c().getString(R.string.enter_code));
                    } else {
                        j90.a(new ww(changePhonePresenter, phone, code), 0L);
                    }
                    break;
                }
                case R.id.btnSendCode: {
                    // The s1.Z value is read at the start of every click, before any check, and is
                    // carried into the vw object together with the phone.
                    String strToken = s1.Z(ChangePhoneActivity.this);
                    xw changePhonePresenter = (xw) presenter;
                    String phone = phoneEditText.getText().toString().trim();
                    LogUtils.I(changePhonePresenter.a, ">>>>>>>>>>>>>>>>>>>sendCode   phone:" + phone);
                    // Checks run in order: empty phone, then s1.K0 on the presenter's c(), then
                    // n90.d on the phone. The first failure shows its message and nothing is sent.
                    // The format message goes through p() with a resource id, while the others go
                    // through s0() with a resolved string.
                    if (TextUtils.isEmpty(phone)) {
                        changePhonePresenter.d().s0(changePhonePresenter.c().getString(R.string.login_text_hint_phone));
                    } else if (!s1.K0(changePhonePresenter.c())) {
                        // no network connection
                        changePhonePresenter.d().s0(changePhonePresenter.c().getString(R.string.network_error));
                    } else if (!n90.d(phone)) {
                        changePhonePresenter.d().p(R.string.input_right_phone_number);
                    } else {
                        j90.a(new vw(changePhonePresenter, strToken, phone), 0L);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Called through j60; it only finishes the screen and sets no result.
     */
    @Override
    public void a() {
        finish();
    }

    /**
     * runOnUiThread lets callers on any thread use this: on the main thread it runs at once,
     * otherwise it is posted. flag sets whether the button takes clicks, and text replaces its
     * label.
     */
    @Override
    public void c(final boolean flag, final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendCodeButton.setClickable(flag);
                sendCodeButton.setText(text);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK is handled. The returned extras are copied into a
        // new intent, returned as RESULT_OK, and this screen finishes. Any other code or a cancel
        // leaves the screen open.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    @SuppressLint("UseCompatLoadingForColorStateLists")
    public void initTitleBar() {
        titleBarLayout.setVisibility(View.VISIBLE);
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.change_phone_number));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.mipmap.icon_gou);
        rightButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.theme_white_press_selector));
        rightButton.setOnClickListener(clickListener);
        statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        // The title bar background is set twice, and this theme_blue call comes later, so it is
        // the color that remains.
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
    }

    /**
     * The click listener casts this object to xw, so changing the type here means changing those
     * casts too.
     */
    @Override
    public @Nullable
    jx createPresenter() {
        return new xw();
    }

    @Override
    public void initView() {
        phoneEditText = findViewById(R.id.editTextPhone);
        codeEditText = findViewById(R.id.editCode);
        sendCodeButton = findViewById(R.id.btnSendCode);
        sendCodeButton.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

}
