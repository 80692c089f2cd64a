/*
 * Shows the account's email and phone number in masked form and opens the screens that change
 * email, phone or password. a0 and g take the phone number and email, skip the literal text
 * "null", mask the rest and write it to the views on the UI thread. ChangeEmailActivity is started
 * with request 2 and ChangePhoneActivity with request 10; when either returns RESULT_OK,
 * onActivityResult calls a() on the iw presenter again. The phone row is visible only while w50.a
 * is true.
 */
package com.velrovo.ebocode.acty.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.c60;
import com.umeng.umzid.pro.iw;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.w50;

/**
 * 账号安全界面
 */
public class AccoutSecurtyActivity extends BaseActivity implements c60 {
    /**
     * Filled by initView and read in a0 and g; those null checks skip the update if they run
     * before binding.
     */
    public TextView emailText;
    public TextView phoneText;
    public LinearLayout emailLayout, phoneLayout, facebookLayout, changePwdLayout;

    @Override
    public void a0(String phoneNumber) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (phoneText != null) {
                    // The literal string "null" clears the field instead of being masked.
                    if ("null".equals(phoneNumber)) {
                        phoneText.setText("");
                    } else {
                        // Any run of eleven digits keeps its first three and last four digits,
                        // e.g. "13812345678" becomes "138****5678"; shorter numbers such as
                        // "1234567" do not match and are shown unchanged.
                        String str = phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        phoneText.setText(str);
                    }
                }
            }
        });
    }

    @Override
    public void g(String email) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (emailText != null) {
                    if ("null".equals(email)) {
                        emailText.setText("");
                    } else {
                        String str = email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
                        emailText.setText(str);
                    }

                }
            }
        });
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!canClick(v)) {
                return;
            }
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                case R.id.layoutEmail:
                    // Request code 2 is the one onActivityResult checks for the email screen.
                    startActivityForResult(new Intent(AccoutSecurtyActivity.this, ChangeEmailActivity.class), 2);
                    break;
                case R.id.layoutPhone:
                    //手机号
                    startActivityForResult(new Intent(AccoutSecurtyActivity.this, ChangePhoneActivity.class), 10);
                    break;
                case R.id.layoutFacebook:
                    break;
                case R.id.layoutChangePwd:
                    // Started without a request code, so no result from the password screen is
                    // handled here.
                    startActivity(new Intent(AccoutSecurtyActivity.this, ChangePwdActivity.class));
                    break;
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_accout_securty;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes take the same action, and any result other than RESULT_OK leaves the
        // shown values as they are.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                ((iw) presenter).a();
            }
        } else if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                ((iw) presenter).a();
            }
        }
    }

    @Override
    public void initView() {
        emailText = findViewById(R.id.textEmail);
        phoneText = findViewById(R.id.textPhone);
        TextView facebookText = findViewById(R.id.textFacebook);
        TextView twitterText = findViewById(R.id.textTwitter);
        TextView wechatText = findViewById(R.id.textWeChat);
        emailLayout = findViewById(R.id.layoutEmail);
        emailLayout.setOnClickListener(clickListener);
        phoneLayout = findViewById(R.id.layoutPhone);
        phoneLayout.setOnClickListener(clickListener);
        facebookLayout = findViewById(R.id.layoutFacebook);
        facebookLayout.setOnClickListener(clickListener);
        changePwdLayout = findViewById(R.id.layoutChangePwd);
        changePwdLayout.setOnClickListener(clickListener);
        // w50.a is read once here, so changing it later does not show or hide the phone row until
        // the screen is created again.
        if (w50.a) {
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            phoneLayout.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public jx createPresenter() {
        return new iw();
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void setupTitleBar() {
        titleBarLayout.setVisibility(View.VISIBLE);
        // Repainted theme blue a few lines below, so bg_main_view is never what shows.
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.account_security));

        statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        // A color-state selector as tint gives the back icon its own color while pressed.
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));

    }
}
