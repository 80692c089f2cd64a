/*
 * Shows the email currently bound to the account and opens ChangeEmail2Activity from the title
 * bar's right text. g receives the address and shows it, or a not-bound message. When
 * ChangeEmail2Activity returns RESULT_OK for request 2, this screen returns RESULT_OK with an
 * empty Intent and closes, so a caller such as AccoutSecurtyActivity sees RESULT_OK for its own
 * request 2.
 */
package com.velrovo.ebocode.acty.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.h60;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.mw;

/**
 * 修改邮箱界面
 */
public class ChangeEmailActivity extends BaseActivity implements h60 {
    /**
     * Bound in initView; g checks it for null so a call that comes before binding changes nothing.
     */
    public TextView emailText;

    @Override
    public void g(String email) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (emailText != null) {
                    // A null or empty value, or "null" in any letter case such as "NULL", shows
                    // the not-bound message instead of the raw text.
                    if (!TextUtils.isEmpty(email) && !"null".equalsIgnoreCase(email)) {
                        emailText.setText(email);
                    } else {
                        emailText.setText(R.string.not_bind_email);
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
                case R.id.tv_right:
                    // Request code 2 is what onActivityResult matches to pass success back up.
                    startActivityForResult(new Intent(ChangeEmailActivity.this, ChangeEmail2Activity.class), 2);

                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_email;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) { //修改email
            // A cancelled child leaves this screen open with its old address.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    @Override
    public void initView() {
        emailText = findViewById(R.id.textEmail);

    }

    @Nullable
    @Override
    public jx createPresenter() {
        return new mw();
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
        titleText.setText(getString(R.string.email));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.change));
        rightText.setOnClickListener(clickListener);
        // The right text gets a color-state selector, so it changes color while pressed.
        rightText.setTextColor(ContextCompat.getColorStateList(this, R.color.theme_white_press_selector));

        statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));

    }
}
