/*
 * Runs the first sign-up step: the user enters either a phone number plus a code or an email
 * address, as chosen by the presenter's phoneOrEmail flag, and may pick a region first.
 * SignUpPresenter holds the shared state (phoneOrEmail, phoneSupported, region). The click
 * listener, the region result and the text watcher change that state, then call updateSignUpMode
 * and the watcher so the visible fields and the confirm button follow it. Sending a code goes to
 * SendCodeTask and the account check to checkAccount. navigateToPassword forwards the mode,
 * account, region and code to SignUpPasswordActivity, and view updates go through runOnUiThread.
 */
package com.velrovo.ebocode.acty.accout;

import a.c.a.n.AppUtils;
import a.d.a.a.a.SignUpButtonStateTask;
import a.d.a.a.a.SignUpPresenter;
import a.d.a.a.a.SendCodeTask;
import a.d.a.b.BasePresenter;
import a.d.a.e.AppSettings;
import a.d.a.f.SignUpView;
import a.d.a.h.TaskExecutor;
import a.d.a.h.ValidationUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.custom.other.country.CountryBean;
import com.velrovo.ebocode.custom.other.states.PickActivity;
import com.zenlero.ebo.intl.R;

public class SignUpActivity extends BaseActivity implements SignUpView {

    public LinearLayout statesLayout, phoneLayout;

    public TextView bottomText,loginText,signUpSwitchText,stateText;
    public Button confirmButton,sendCodeButton;
    public EditText emailInput,phoneInput,codeInput;

    /**
     * Divider views that updateSignUpMode shows or hides together with the inputs they sit under.
     */
    public View phoneDivider, codeDivider, sendCodeDivider;

    /**
     * Recomputes whether the confirm button is enabled. It ignores its arguments and reads all
     * three fields directly, so it can also be called by hand with any Editable after a mode
     * change.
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
            String emialInputStr = emailInput.getText().toString();
            String passwordInputStr = phoneInput.getText().toString();
            String codeInputStr = codeInput.getText().toString();
            boolean isButtonEnabled = true;
            // Phone mode needs both the phone and code fields non-empty, while email mode needs
            // only the email field. For example, phone "138" with an empty code gives false, and
            // in email mode "a" gives true. SignUpButtonStateTask applies the result on the UI
            // thread.
            if(((SignUpPresenter) presenter).phoneOrEmail){
                isButtonEnabled = passwordInputStr.length() > 0 && codeInputStr.length() > 0;
                runOnUiThread(new SignUpButtonStateTask(SignUpActivity.this, isButtonEnabled));
            }else {
                isButtonEnabled = emialInputStr.length() > 0;
                runOnUiThread(new SignUpButtonStateTask(SignUpActivity.this, isButtonEnabled));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_suginup;
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return new SignUpPresenter();
    }

    @Override
    public void initToolbar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_close));
        leftButton.setBackgroundResource(R.color.transparent);
        leftButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        titleText.setTextColor(ContextCompat.getColor(this, R.color.black));
        titleText.setText(getString(R.string.sign_up));
    }

    @Override
    public void initViews() {
        // Looks up every view once here; the listeners, the watcher and updateSignUpMode rely on
        // these fields, so they must not run before initViews.
        phoneLayout = findViewById(R.id.layoutPhone);
        statesLayout = findViewById(R.id.layoutStates);

        phoneDivider = findViewById(R.id.view1);
        codeDivider = findViewById(R.id.view3);
        sendCodeDivider = findViewById(R.id.view4);

        bottomText = findViewById(R.id.textByBottom);
        loginText = findViewById(R.id.textForLogin);
        stateText = findViewById(R.id.textState);
        signUpSwitchText = findViewById(R.id.textForSignup);

        emailInput = findViewById(R.id.editTextEmail);
        codeInput = findViewById(R.id.editCode);
        phoneInput = findViewById(R.id.editTextPhone);
        confirmButton = findViewById(R.id.btnConfirm);
        sendCodeButton = findViewById(R.id.btnSendCode);

        loginText.setOnClickListener(clickListener);
        statesLayout.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        signUpSwitchText.setOnClickListener(clickListener);

        // Drops an insertion only when the inserted text is exactly one space, by returning "" in
        // place of it. Returning null keeps any other input unchanged, so pasted text that
        // contains spaces still gets through.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.equals(source, " ")) {
                    return "";
                }

                return null;
            }
        };
        emailInput.setFilters(new InputFilter[]{inputFilter});
        // The phone field keeps the space filter and is also capped at 11 characters by
        // LengthFilter.
        phoneInput.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(11)});

        // The same watcher listens to all three inputs, so editing any of them re-evaluates the
        // button for the current mode.
        emailInput.addTextChangedListener(inputWatcher);
        phoneInput.addTextChangedListener(inputWatcher);
        codeInput.addTextChangedListener(inputWatcher);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String normalText = getString(R.string.text_signup_bottom);
        String clickableText1 = getString(R.string.privacyPolicy);
        String clickableText2 = getString(R.string.termsOfUse);
        String andText = getString(R.string.seboAnd);
        // Builds "prefix policy and terms" with single spaces between the four resource strings,
        // so each link text is guaranteed to appear in normalText.
        normalText = normalText+" "+ clickableText1 +" "+andText+" "+ clickableText2;
        ssb.append(normalText);

        // 设置 ClickableSpan 点击事件
        int startIndex1 = normalText.indexOf(clickableText1);
        int endIndex1 = startIndex1 + clickableText1.length();

        // indexOf returns the first occurrence, so a link text that also appears earlier in the
        // prefix would get its span there. For example, with a 10-character prefix and a
        // 14-character policy string, the policy span is 11 to 25.
        int startIndex2 = normalText.indexOf(clickableText2);
        int endIndex2 = startIndex2 + clickableText2.length();

        // The two links open WebViewActivity and differ only in the TYPE extra: 1 for the privacy
        // policy and 2 for the terms of use.
        ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LogUtils.I(TAG, ">>>>>>>>>>>>>>>>>>>onClick   clickableSpanPrivacyPolicy");
                Intent intent = new Intent(SignUpActivity.this, WebViewActivity.class);
                intent.putExtra("TYPE", 1);
                startActivity(intent);
            }
        };

        ClickableSpan clickableSpanTermsOfUse = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LogUtils.I(TAG, ">>>>>>>>>>>>>>>>>>>onClick   clickableSpanTermsOfUse");
                Intent intent = new Intent(SignUpActivity.this, WebViewActivity.class);
                intent.putExtra("TYPE", 2);
                startActivity(intent);
            }
        };

        ssb.setSpan(clickableSpanPrivacyPolicy, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpanTermsOfUse, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        bottomText.setText(ssb);

        // Both link ranges are tinted with the same orange, one span object per range.
        ForegroundColorSpan color1 = new ForegroundColorSpan(Color.parseColor("#FF9632")); // 指定颜色值
        ForegroundColorSpan color2 = new ForegroundColorSpan(Color.parseColor("#FF9632")); // 指定颜色值

        ssb.setSpan(color1, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(color2, startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the TextView pass taps to the ClickableSpans. The second
        // setText shows the text with the color spans that were added after the first call.
        bottomText.setMovementMethod(LinkMovementMethod.getInstance());
        bottomText.setText(ssb);

    }

    /**
     * One listener serves the close button, send-code, confirm, the mode switch, the login link
     * and the region row, dispatching on the view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When verifyFastClick returns false, the click is dropped before any branch runs.
            if(!verifyFastClick(v))return;
            switch (v.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                case R.id.btnSendCode: {
                    // The region passed to SendCodeTask is read through
                    // AppUtils.getRegistryRegion, not taken from presenter.region.
                    String REGISTRY_REGION = AppUtils.getRegistryRegion((Context)SignUpActivity.this);
                    SignUpPresenter signUpPresenter = (SignUpPresenter) presenter;
                    String phone = phoneInput.getText().toString();
                    // A code is requested only for a non-empty number that passes
                    // ValidationUtils.isPhoneNumber. The break inside the if keeps the
                    // input_phone_number message from also being shown; the task runs through
                    // TaskExecutor with a 0L delay.
                    if (!TextUtils.isEmpty(phone) && ValidationUtils.isPhoneNumber(phone)) {
                        TaskExecutor.execute(new SendCodeTask(signUpPresenter, REGISTRY_REGION, phone), 0L);
                        break;
                    }
                    signUpPresenter.getView().showMessage(signUpPresenter.getContext().getString(R.string.input_phone_number));
                    break;
                }
                case R.id.btnConfirm: {
                    SignUpPresenter signUpPresenter = (SignUpPresenter) presenter;
                    // In phone mode, a non-empty code of one to three characters, such as "123",
                    // stops here with a toast. Other codes go on to checkAccount with the phone
                    // number, and email mode checks the email text instead.
                    if(signUpPresenter.phoneOrEmail){
                        String Message = codeInput.getText().toString();
                        if(!TextUtils.isEmpty(Message) && Message.length()<4){
                            showToast("请输入正确的验证码");
                            return;
                        }
                        signUpPresenter.checkAccount(phoneInput.getText().toString());
                    }else {
                        signUpPresenter.checkAccount(emailInput.getText().toString());
                    }
                    break;
                }
                case R.id.textForSignup: {
                    SignUpPresenter signUpPresenter = (SignUpPresenter) presenter;
                    // Flips between phone and email mode, redraws the fields, then runs the
                    // watcher by hand because the switch itself edits no text.
                    signUpPresenter.phoneOrEmail = !signUpPresenter.phoneOrEmail;
                    signUpPresenter.getView().updateSignUpMode(signUpPresenter.phoneOrEmail, signUpPresenter.phoneSupported);
                    inputWatcher.afterTextChanged(emailInput.getText());
                    break;
                }
                case R.id.textForLogin:
                    // Opens the login screen and closes this one, so Back from login does not
                    // return here.
                    startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                    finish();
                    break;
                case R.id.layoutStates:
                    // The region picker result comes back in onActivityResult; request code 0x0f
                    // is 15.
                    startActivityForResult(new Intent(SignUpActivity.this, PickActivity.class), 0x0f);
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries a country_bean extra is handled here; the request code is not
        // compared.
        if (resultCode == Activity.RESULT_OK && data != null) {
            CountryBean belle;
            if ((belle = data.getParcelableExtra("country_bean")) != null) {
                setStateText(belle.name);
                LogUtils.I(TAG, "onActivityResult   name:" + belle.name + ",code:" + belle.code
                        + ",locale:" + belle.locale + ",pinyin:" + belle.pinyin);
                AppUtils.saveLocale(this,belle.locale);
                SignUpPresenter signUpPresenter = (SignUpPresenter) presenter;
                int code = belle.code;
                // The picked locale is saved through AppUtils.saveLocale and also becomes
                // presenter.region, which navigateToPassword later forwards.
                signUpPresenter.region = belle.locale;
                // Phone sign-up is only offered for country code 86
                if (code != 86) {
                    // For example, picking code 44 while in phone mode sets phoneSupported and
                    // phoneOrEmail to false. The screen then switches to email and the mode-switch
                    // text is hidden.
                    signUpPresenter.phoneSupported = false;
                    if (signUpPresenter.phoneOrEmail) {
                        signUpPresenter.phoneOrEmail = false;
                    }
                } else {
                    signUpPresenter.phoneSupported = true;
                }
                // Mirrors the flag into AppSettings before redrawing; the watcher call then
                // re-evaluates the button for the possibly forced mode.
                AppSettings.phoneSupported = signUpPresenter.phoneSupported;
                signUpPresenter.getView().updateSignUpMode(signUpPresenter.phoneOrEmail, signUpPresenter.phoneSupported);
                inputWatcher.afterTextChanged(emailInput.getText());
            }
        }
    }
    /**
     * Passes the account from whichever field matches the current mode, for example the phone text
     * when phoneOrEmail is true. The code text is sent in either mode, so in email mode it is
     * whatever the hidden code field holds.
     */
    @Override
    public void navigateToPassword() {
        SignUpPresenter signUpPresenter = (SignUpPresenter) presenter;
        Intent intent = new Intent(this, SignUpPasswordActivity.class);
        intent.putExtra("phone_or_email", signUpPresenter.phoneOrEmail);
        intent.putExtra("account", (signUpPresenter.phoneOrEmail ? phoneInput : emailInput).getText().toString());
        intent.putExtra("registry_region", signUpPresenter.region);
        intent.putExtra("Message", codeInput.getText().toString());
        startActivity(intent);
    }

    @Override
    public void setStateText(String newText) {
        // Hands the text to TitleUpdater on the UI thread, so this can be called from any thread.
        runOnUiThread(new TitleUpdater(SignUpActivity.this, newText));
    }

    @Override
    public void setSendCodeButton(boolean click, String text) {
        // Both the clickable state and the label are set inside one UI-thread Runnable, so they
        // change together.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendCodeButton.setClickable(click);
                sendCodeButton.setText(text);
            }
        });
    }

    @Override
    public void updateSignUpMode(boolean phoneOrEmail , boolean isShow) {
        // Phone mode hides the email field and shows the phone row, code field, send button and
        // their dividers; email mode does the reverse. isShow controls only the switch text, which
        // always offers the other mode.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (phoneOrEmail) {
                    emailInput.setVisibility(View.GONE);
                    phoneDivider.setVisibility(View.GONE);
                    phoneLayout.setVisibility(View.VISIBLE);
                    codeDivider.setVisibility(View.VISIBLE);
                    codeInput.setVisibility(View.VISIBLE);
                    sendCodeButton.setVisibility(View.VISIBLE);
                    sendCodeDivider.setVisibility(View.VISIBLE);
                    signUpSwitchText.setText(getString(R.string.use_email_to_sign_up));
                } else {
                    emailInput.setVisibility(View.VISIBLE);
                    phoneDivider.setVisibility(View.VISIBLE);
                    phoneLayout.setVisibility(View.GONE);
                    codeDivider.setVisibility(View.GONE);
                    codeInput.setVisibility(View.GONE);
                    sendCodeButton.setVisibility(View.GONE);
                    sendCodeDivider.setVisibility(View.GONE);
                    signUpSwitchText.setText(getString(R.string.use_phone_number_to_sign_up));
                }
                signUpSwitchText.setVisibility(isShow?View.VISIBLE:View.GONE);
            }
        });
    }
}
