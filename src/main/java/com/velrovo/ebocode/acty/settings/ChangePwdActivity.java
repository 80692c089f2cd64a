/*
 * Changes the password given the old one, with a show/hide toggle for each of the three fields and
 * a link to the code-based reset screen. On confirm, one listener validates the input in a fixed
 * order, shows a loading state, and sends a PUT through w50.n with a yw callback bound to the zw
 * presenter. Messages come back through I(), which shows or hides errorTextView on the UI thread.
 * initView caps each field with hw.a and a 20-character length filter. The reset screen opens with
 * request code 1, and its OK result is passed on to this screen's caller.
 */
package com.velrovo.ebocode.acty.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.velrovo.ebocode.base.BaseActivity;
import com.zenlero.ebo.intl.R;
import com.umeng.umzid.pro.hw;
import com.umeng.umzid.pro.jx;
import com.umeng.umzid.pro.k60;
import com.umeng.umzid.pro.n90;
import com.umeng.umzid.pro.ue;
import com.umeng.umzid.pro.w50;
import com.umeng.umzid.pro.yw;
import com.umeng.umzid.pro.zw;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

public class ChangePwdActivity extends BaseActivity implements k60 {
    public EditText oldPasswordEditText;
    public EditText newPasswordEditText;
    public EditText reNewPasswordEditText;
    public TextView forgotTextView;
    public TextView errorTextView;
    /**
     * Each flag records whether its field is shown in clear text. It starts false, and each press
     * of the matching see button flips it. The new value then picks both the transformation and
     * the icon.
     */
    public boolean oldPwdVisible = false;
    public boolean newPwdVisible = false;
    public boolean confirmPwdVisible = false;
    public ImageButton oldPwdSeeButton;
    public ImageButton newPwdSeeButton;
    public ImageButton confirmPwdSeeButton;
    /**
     * Handles back, confirm, the three see buttons and the forgot link. Clicks rejected by
     * isValidClick are ignored.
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
                case R.id.btn_right: {
                    zw changePwdPresenter = (zw) presenter;
                    // Passwords are not trimmed, so leading or trailing spaces count as
                    // characters.
                    String oldPassword = oldPasswordEditText.getText().toString();
                    String newPassword = newPasswordEditText.getText().toString();
                    String reNewPassword = reNewPasswordEditText.getText().toString();
                    // If any field is empty, control skips to the text_enter_password message
                    // below. Otherwise the checks run in order: new equal to old, new not matching
                    // the confirmation, then the n90.b pattern. The first failure shows its
                    // message and stops. For example, old "abc123", new "abc123" and confirmation
                    // "xyz" fail the first check, so the mismatch message never appears.
                    if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword)
                            && !TextUtils.isEmpty(reNewPassword)) {
                        if (newPassword.equals(oldPassword)) {
                            changePwdPresenter.d().I(changePwdPresenter.c().getString(
                                    R.string.password_should_not_be_the_same_with_the_old_password), true);
                            break;
                        }
                        if (!newPassword.equals(reNewPassword)) {
                            changePwdPresenter.d().I(changePwdPresenter.c().getString(
                                    R.string.text_enter_password_two_error), true);
                            break;
                        }
                        if (!n90.b.matcher(newPassword).matches()) {
                            changePwdPresenter.d().s0(changePwdPresenter.c().getString(
                                    R.string.seboPleasePasswordVerificationTip));
                            break;
                        }
                        // The error line is hidden and cleared before the loading state starts, so
                        // an earlier message does not stay visible during the request.
                        changePwdPresenter.d().I("", false);
                        changePwdPresenter.d().e0(changePwdPresenter.c().getString(R.string.loading));
                        yw callback = new yw(changePwdPresenter);
                        // The request is the RequestParams returned by ue.K from the w50.h path
                        // and the old_password and new_password_1 pairs. new_password_2 is then
                        // added to the body, and w50.n receives PUT, the params and the callback.
                        RequestParams params = ue.K(w50.h("/api/v1/users/", "change_password/"), "old_password",
                                oldPassword, "new_password_1", newPassword);
                        params.addBodyParameter("new_password_2", reNewPassword);
                        w50.n(HttpMethod.PUT, params, callback);
                        break;
                    }
                    // Reached only when at least one field is empty, because every path through
                    // the non-empty branch ends in break.
                    changePwdPresenter.d().I(changePwdPresenter.c().getString(R.string.text_enter_password), true);
                    break;
                }
                case R.id.img_btn_confirm_pwd_see:
                    // The caret position is saved before the transformation changes and restored
                    // after, so toggling leaves the caret where the user had it. The same steps
                    // repeat below for the new and old password fields.
                    int cursorIndex = reNewPasswordEditText.getSelectionStart();
                    confirmPwdVisible = !confirmPwdVisible;
                    if (confirmPwdVisible) {
                        reNewPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        confirmPwdSeeButton.setImageDrawable(ContextCompat.getDrawable(ChangePwdActivity.this, R.mipmap.see_icon));
                    } else {
                        reNewPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        confirmPwdSeeButton.setImageDrawable(ContextCompat.getDrawable(ChangePwdActivity.this, R.mipmap.unsee_icon));
                    }
                    reNewPasswordEditText.setSelection(cursorIndex);
                    break;
                case R.id.img_btn_new_pwd_see:
                    cursorIndex = newPasswordEditText.getSelectionStart();
                    newPwdVisible = !newPwdVisible;
                    if (newPwdVisible) {
                        newPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        newPwdSeeButton.setImageDrawable(ContextCompat.getDrawable(ChangePwdActivity.this, R.mipmap.see_icon));
                    } else {
                        newPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        newPwdSeeButton.setImageDrawable(ContextCompat.getDrawable(ChangePwdActivity.this, R.mipmap.unsee_icon));
                    }
                    newPasswordEditText.setSelection(cursorIndex);
                    break;
                case R.id.img_btn_old_pwd_see:
                    cursorIndex = oldPasswordEditText.getSelectionStart();
                    oldPwdVisible = !oldPwdVisible;
                    if (oldPwdVisible) {
                        oldPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        oldPwdSeeButton.setImageDrawable(ContextCompat.getDrawable(ChangePwdActivity.this, R.mipmap.see_icon));
                    } else {
                        oldPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        oldPwdSeeButton.setImageDrawable(ContextCompat.getDrawable(ChangePwdActivity.this, R.mipmap.unsee_icon));
                    }
                    oldPasswordEditText.setSelection(cursorIndex);
                    break;
                case R.id.textForgot:
                    // Request code 1 here is the code onActivityResult checks, so the two must
                    // change together.
                    startActivityForResult(new Intent(ChangePwdActivity.this, ChangePhonePasswordActivity.class),
                            1);
                    break;
            }
        }
    };

    /**
     * flag true shows obj as the error text, and false hides the line while still setting its
     * text. runOnUiThread lets any thread call this. The null check skips the update if initView
     * has not yet found the view.
     */
    @Override
    public void I(final String obj, final boolean flag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (errorTextView != null) {
                    errorTextView.setVisibility(flag ? View.VISIBLE : View.GONE);
                    errorTextView.setText(obj);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards an OK result from the reset screen: extras are copied into a new intent and
        // returned as RESULT_OK, and this screen finishes. A cancel leaves it open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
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
        titleTextView.setText(getString(R.string.change_password));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.mipmap.icon_gou);
        rightButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.theme_white_press_selector));
        rightButton.setOnClickListener(clickListener);
        statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        // This later theme_blue call overrides the bg_main_view background set above.
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_blue));
        leftButton.setImageTintList(ResourcesCompat.getColorStateList(getResources(), R.color.theme_white_press_selector, getTheme()));
    }

    @Override
    public @Nullable
    jx createPresenter() {
        // The click listener casts this object to zw, so the two must stay in step.
        return new zw();
    }

    @Override
    public void initView() {
        errorTextView = findViewById(R.id.textError);
        oldPasswordEditText = findViewById(R.id.textPassword);
        newPasswordEditText = findViewById(R.id.textNewPassword);
        reNewPasswordEditText = findViewById(R.id.textReNewPassword);
        forgotTextView = findViewById(R.id.textForgot);
        forgotTextView.setOnClickListener(clickListener);
        oldPwdSeeButton = findViewById(R.id.img_btn_old_pwd_see);
        oldPwdSeeButton.setOnClickListener(clickListener);
        newPwdSeeButton = findViewById(R.id.img_btn_new_pwd_see);
        newPwdSeeButton.setOnClickListener(clickListener);
        confirmPwdSeeButton = findViewById(R.id.img_btn_confirm_pwd_see);
        confirmPwdSeeButton.setOnClickListener(clickListener);
        // Every field gets hw.a followed by a 20-character LengthFilter. Filters apply in array
        // order, so hw.a sees each edit before the cap. Pasting 25 characters that hw.a leaves
        // unchanged into an empty field keeps the first 20.
        hw passwordFilter = hw.a;
        oldPasswordEditText
                .setFilters(new InputFilter[] { passwordFilter, new InputFilter.LengthFilter(20) });
        newPasswordEditText
                .setFilters(new InputFilter[] { passwordFilter, new InputFilter.LengthFilter(20) });
        reNewPasswordEditText
                .setFilters(new InputFilter[] { passwordFilter, new InputFilter.LengthFilter(20) });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    public static final int DEFAULT_VALUE = 0;
}
