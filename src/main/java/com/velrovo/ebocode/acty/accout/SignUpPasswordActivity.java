/*
 * Runs the second sign-up step: the user enters a password twice and, after local checks, an
 * EmailSignUpTask or a PhoneSignUpTask runs through TaskExecutor. The choice follows
 * PasswordResetPresenter's phoneOrEmail flag. A text watcher enables confirm only when both fields
 * are non-empty. Two toggles switch each field between hidden and plain text while keeping the
 * cursor. navigateToMain opens MainActivity and then calls closeActivities on the application
 * instance. The bottom text carries the same privacy-policy and terms links as the first step.
 */
package com.velrovo.ebocode.acty.accout;

import a.c.a.n.AppUtils;
import a.d.a.a.a.PasswordButtonStateTask;
import a.d.a.a.a.PhoneSignUpTask;
import a.d.a.a.a.EmailSignUpTask;
import a.d.a.a.a.PasswordResetPresenter;
import a.d.a.b.BasePresenter;
import a.d.a.f.PasswordView;
import a.d.a.h.TaskExecutor;
import a.d.a.h.ValidationUtils;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.acty.main.MainActivity;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.EBOApplication;
import com.zenlero.ebo.intl.R;

public class SignUpPasswordActivity extends BaseActivity implements PasswordView {
    /**
     * These flags start false to match the hidden-password state and are flipped by the eye
     * buttons; each one tracks only its own field.
     */
    public boolean passwordVisible = false;
    public boolean password2Visible = false;
    public ImageButton passwordToggle, password2Toggle;
    public EditText passwordInput, confirmPasswordInput;
    public Button confirmButton;
    public TextView bottomText;

    /**
     * Reads both fields directly on every edit. For example, "abc" and "" keeps confirm disabled,
     * while "abc" and "x" enables it. Whether the two match is checked only on click.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String passwordInputStr = passwordInput.getText().toString();
            String confirmPasswordInputStr = confirmPasswordInput.getText().toString();
            boolean isButtonEnabled = passwordInputStr.length() > 0 && confirmPasswordInputStr.length() > 0;
            runOnUiThread(new PasswordButtonStateTask(SignUpPasswordActivity.this,isButtonEnabled));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_sugnup_password;
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        // The presenter is a PasswordResetPresenter even on the sign-up path. The click handler
        // casts presenter to this type, so the two must stay in step.
        return new PasswordResetPresenter();
    }

    @Override
    public void initToolbar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundResource(R.color.transparent);
        leftButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setTextColor(ContextCompat.getColor(this, R.color.black));
        titleText.setText(getString(R.string.reset_password));
    }

    @Override
    public void initViews() {
        passwordToggle = findViewById(R.id.btnPasswordShow);
        password2Toggle = findViewById(R.id.btnPassword2Show);

        passwordInput = findViewById(R.id.editPassword1);
        confirmPasswordInput = findViewById(R.id.editPassword2);
        confirmButton = findViewById(R.id.btnConfirm);

        // Confirm and both eye buttons share the one clickListener, which dispatches on the view
        // id.
        confirmButton.setOnClickListener(clickListener);
        passwordToggle.setOnClickListener(clickListener);
        password2Toggle.setOnClickListener(clickListener);

        bottomText = findViewById(R.id.textByBottom);

        // Drops an insertion only when it is exactly a single space; null keeps all other input as
        // typed.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.equals(source, " ")) {
                    return "";
                }
                return null;
            }
        };
        passwordInput.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(20)});
        // Both fields are capped at 20 characters, so the two entries can still match.
        confirmPasswordInput.setFilters(new InputFilter[]{inputFilter,new InputFilter.LengthFilter(20)});

        passwordInput.addTextChangedListener(inputWatcher);
        confirmPasswordInput.addTextChangedListener(inputWatcher);

        // Builds "prefix policy and terms" from resources so both link texts surely occur in
        // normalText.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String normalText = getString(R.string.text_signup_bottom);
        String clickableText1 = getString(R.string.privacyPolicy);
        String clickableText2 = getString(R.string.termsOfUse);
        String andText = getString(R.string.seboAnd);
        normalText = normalText+" "+ clickableText1 +" "+andText+" "+ clickableText2;
        ssb.append(normalText);

        // 设置 ClickableSpan 点击事件
        int startIndex1 = normalText.indexOf(clickableText1);
        int endIndex1 = startIndex1 + clickableText1.length();

        // indexOf takes the first occurrence. With a 10-character prefix and a 14-character policy
        // string, the first link spans 11 to 25 and the terms range starts after the "and" text.
        int startIndex2 = normalText.indexOf(clickableText2);
        int endIndex2 = startIndex2 + clickableText2.length();

        // Each link opens WebViewActivity, with TYPE 1 for the policy and 2 for the terms.
        ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LogUtils.I(TAG, ">>>>>>>>>>>>>>>>>>>onClick   clickableSpanPrivacyPolicy");

                Intent intent = new Intent(SignUpPasswordActivity.this, WebViewActivity.class);
                intent.putExtra("TYPE", 1);
                startActivity(intent);
            }
        };

        ClickableSpan clickableSpanTermsOfUse = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LogUtils.I(TAG, ">>>>>>>>>>>>>>>>>>>onClick   clickableSpanTermsOfUse");
                Intent intent = new Intent(SignUpPasswordActivity.this, WebViewActivity.class);
                intent.putExtra("TYPE", 2);
                startActivity(intent);
            }
        };

        ssb.setSpan(clickableSpanPrivacyPolicy, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpanTermsOfUse, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        bottomText.setText(ssb);

        ForegroundColorSpan color1 = new ForegroundColorSpan(Color.parseColor("#FF9632")); // 指定颜色值
        ForegroundColorSpan color2 = new ForegroundColorSpan(Color.parseColor("#FF9632")); // 指定颜色值

        // The color spans are added after the first setText, and the final setText shows them;
        // LinkMovementMethod lets taps reach the ClickableSpans.
        ssb.setSpan(color1, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(color2, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        bottomText.setMovementMethod(LinkMovementMethod.getInstance());
        bottomText.setText(ssb);

    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A false result from verifyFastClick drops the click before any branch runs.
            if(!verifyFastClick(v))return;
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                case R.id.btnConfirm: {
                    PasswordResetPresenter resetPresenter = (PasswordResetPresenter) presenter;
                    String password = passwordInput.getText().toString();
                    String confirmPassword = confirmPasswordInput.getText().toString();
                    // The checks run in order, and only the first failure is reported. For
                    // example, "abc123" against "abc124" shows password_different and never
                    // reaches the pattern check. A password is sent only when it has network,
                    // matches the confirmation and satisfies PASSWORD_PATTERN.
                    if (!AppUtils.isNetworkAvailable(resetPresenter.getContext())) {
                        resetPresenter.getView().showMessage(resetPresenter.getContext().getString(R.string.netword_error));
                        break;
                    }
                    if (!password.equals(confirmPassword)) {
                        resetPresenter.getView().showMessage(resetPresenter.getContext().getString(R.string.password_different));
                        break;
                    }
                    if (!ValidationUtils.PASSWORD_PATTERN.matcher(password).matches()) {
                        resetPresenter.getView().showMessage(resetPresenter.getContext().getString(R.string.seboPleasePasswordVerificationTip));
                        break;
                    }
                    LogUtils.I(resetPresenter.TAG, "--phoneOrEmail:" + resetPresenter.phoneOrEmail);
                    // The region comes from AppUtils.getRegistryRegion, not from an intent extra.
                    String region = AppUtils.getRegistryRegion(resetPresenter.getContext());
                    // Phone mode runs PhoneSignUpTask, and the break stops EmailSignUpTask from
                    // also being queued; both tasks get the password and its confirmation.
                    if (resetPresenter.phoneOrEmail) {
                        TaskExecutor.execute(new PhoneSignUpTask(resetPresenter, region, password, confirmPassword), 0L);
                        break;
                    }
                    TaskExecutor.execute(new EmailSignUpTask(resetPresenter, region, password, confirmPassword), 0L);
                    break;
                }
                case R.id.btnPasswordShow:
                    // Changing the transformation method moves the cursor, so the position is
                    // saved first and restored after.
                    int cursorPosition = passwordInput.getSelectionStart();
                    // The assignment flips the flag and tests its new value. true shows plain text
                    // with the eye_normal icon, and false masks it again with eye_down.
                    if (passwordVisible = !passwordVisible) {
                        passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        passwordToggle.setImageDrawable(ContextCompat.getDrawable(SignUpPasswordActivity.this, R.mipmap.eye_normal));
                    } else {
                        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordToggle.setImageDrawable(ContextCompat.getDrawable(SignUpPasswordActivity.this, R.mipmap.eye_down));
                    }
                    passwordInput.setSelection(cursorPosition);
                    break;
                case R.id.btnPassword2Show:
                    // Same toggle as above for the confirmation field, with its own flag and
                    // cursor position.
                    int cursorPosition2 = confirmPasswordInput.getSelectionStart();
                    if (password2Visible = !password2Visible) {
                        confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        password2Toggle.setImageDrawable(ContextCompat.getDrawable(SignUpPasswordActivity.this, R.mipmap.eye_normal));
                    } else {
                        confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        password2Toggle.setImageDrawable(ContextCompat.getDrawable(SignUpPasswordActivity.this, R.mipmap.eye_down));
                    }
                    confirmPasswordInput.setSelection(cursorPosition2);
                    break;
            }
        }
    };

    @Override
    public void navigateToMain() {
        // Starts MainActivity with Guest set to false before asking the application instance to
        // close its activities.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("Guest", false);
        startActivity(intent);
        EBOApplication.instance.closeActivities();
    }
}
