/*
 * A reset form with phone, code, new-password and confirm-password fields, where clicks are
 * handled by the separately built ew, fw, gw and dw objects, each given this activity. The uw
 * presenter comes from createPresenter. Through i60, c() updates the get-code button, and h() logs
 * out through EBOApplication and opens SignLoginActivity. A result returned for request code 2 is
 * forwarded to the caller, and the screen then closes.
 */
package com.velrovo.ebocode.acty.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.EBOApplication;
import com.velrovo.ebocode.login.SignLoginActivity;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.dw;
import com.umeng.umzid.pro.ew;
import com.umeng.umzid.pro.fw;
import com.umeng.umzid.pro.gw;
import com.umeng.umzid.pro.i60;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.u80;
import com.umeng.umzid.pro.uw;
import com.umeng.umzid.pro.w50;

public class ChangePhonePasswordActivity extends BaseActivity implements i60 {
    public EditText phoneEditText;
    public EditText codeEditText;
    public EditText newPasswordEditText;
    public EditText reNewPasswordEditText;
    public Button getCodeButton;

    /**
     * Built once with this activity and shared by the back and confirm buttons in initTitleBar.
     * Being final, the same instance stays in place for the activity's life.
     */
    public final View.OnClickListener clickListener = new ew(this);

    /**
     * Unlike the ChangePhoneActivity version, this runs on the calling thread without
     * runOnUiThread and uses setEnabled rather than setClickable. The label is set before the
     * enabled state.
     */
    @Override
    public void c(boolean enabled,String text) {
        getCodeButton.setText(text);
        getCodeButton.setEnabled(enabled);
    }

    /**
     * Writes two log entries at level 3 under tag and calls EBOApplication.instance.logout(), then
     * starts SignLoginActivity. This screen itself is not finished here.
     */
    @Override
    public void h() {
        u80.h(3, tag, "执行退出");
        u80.h(3, tag, "执行退出完成");
        EBOApplication.instance.logout();
        startActivity(new Intent(ChangePhonePasswordActivity.this, SignLoginActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK is forwarded. Extras are copied into a fresh intent,
        // returned with RESULT_OK, and the screen finishes. Other results leave it open.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void initTitleBar() {
        titleBarLayout.setVisibility(View.VISIBLE);
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(getString(R.string.change_password));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.mipmap.icon_gou);
        rightButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.theme_white_press_selector));
        rightButton.setOnClickListener(clickListener);
        statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        // Later than the bg_main_view call above, so theme_blue is the background that stays.
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
    }

    @Override
    public @Nullable
    jx createPresenter() {
        return new uw();
    }

    @Override
    public void initView() {
        phoneEditText = findViewById(R.id.textPhone);
        codeEditText = findViewById(R.id.textCode);
        newPasswordEditText = findViewById(R.id.textNewPassword);
        reNewPasswordEditText = findViewById(R.id.textReNewPassword);
        // The get-code button and each of the two see buttons get their own listener object, each
        // constructed with this activity. They do not use clickListener.
        getCodeButton = findViewById(R.id.getCodeBt);
        getCodeButton.setOnClickListener(new fw(this));
        findViewById(R.id.img_btn_new_pwd_see).setOnClickListener(new gw(this));
        findViewById(R.id.img_btn_confirm_pwd_see)
                .setOnClickListener(new dw(this));
        // When w50.a is false, the phone field shows the enter_email_address string as its
        // hint.
        if (!w50.a) {
            phoneEditText.setHint(getString(R.string.enter_email_address));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_password;
    }

}
