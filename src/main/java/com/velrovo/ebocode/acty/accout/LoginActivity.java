/*
 * Drives a login screen with two modes, phone number plus SMS code or email plus password, kept in
 * the LoginPresenter's phoneMode flag. bindViews sends every control to one shared click listener
 * and every input to one shared text watcher. On each change the watcher re-reads all inputs and
 * posts whether the current mode's pair is filled. A country picked in PickActivity returns
 * through onActivityResult, which sets the locale and, for calling code 86, turns on china mode
 * and phone login. Confirm checks for a network before handing the credentials to the presenter's
 * login.
 */
package com.velrovo.ebocode.acty.accout;

import app.support.lang.text.StringBuilders;
import app.common.core.util.AppUtils;
import app.client.core.presenter.account.LoginPresenter;
import app.client.core.presenter.account.SendCodeButtonUpdater;
import app.client.core.presenter.account.SendCodeRunnable;
import app.client.core.base.BasePresenter;
import app.client.core.config.AppSettings;
import app.client.core.view.LoginView;
import app.client.core.task.TaskExecutor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.velrovo.cameralibrary.utils.LogUtils;
import com.velrovo.ebocode.acty.main.MainActivity;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.EBOApplication;
import com.velrovo.ebocode.custom.other.country.CountryBean;
import com.velrovo.ebocode.custom.other.states.PickActivity;
import com.zenlero.ebo.intl.R;

/**
 * Serves as the LoginView for its presenter, and presenter-driven updates to the state label and
 * send-code button are posted to the UI thread.
 */
public class LoginActivity extends BaseActivity implements LoginView {


    public EditText phoneInput, emailInput, passwordInput,codeInput;
    public ImageButton passwordToggleButton;
    public Button confirmButton,sendCodeButton;
    public TextView loginModeSwitchText, agreementText,forgotPasswordText,numberLabel, stateText;
    public LinearLayout statesLayout;
    /**
     * True while the password is shown as plain text; only the eye toggle in clickListener flips
     * it.
     */
    public boolean passwordVisible = false;
    public View divider1, divider2,divider3,divider4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void setupTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_close));
        leftButton.setBackgroundResource(R.color.transparent);
        // The left button shares clickListener, whose btn_left case calls finish().
        leftButton.setOnClickListener(clickListener);

        titleText.setVisibility(View.VISIBLE);
        titleText.setTextColor(ContextCompat.getColor(this, R.color.black));
        titleText.setText(getString(R.string.login));
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void bindViews() {
        phoneInput = findViewById(R.id.editTextPhone);
        emailInput = findViewById(R.id.editTextEmail);
        passwordInput = findViewById(R.id.editTextPwd);
        passwordToggleButton = findViewById(R.id.btnPasswordShow);
        confirmButton = findViewById(R.id.btn_confirm);
        numberLabel = findViewById(R.id.textNum);
        sendCodeButton = findViewById(R.id.btnSendCode);
        loginModeSwitchText = findViewById(R.id.textForPwdLogin);
        agreementText = findViewById(R.id.textByBottom);
        forgotPasswordText = findViewById(R.id.textForgotPassword);
        statesLayout = findViewById(R.id.layoutStates);
        divider1 = findViewById(R.id.view1);
        divider2 = findViewById(R.id.view2);
        divider3 = findViewById(R.id.view3);
        divider4 = findViewById(R.id.view4);
        numberLabel = findViewById(R.id.textNum);
        codeInput = findViewById(R.id.editCode);
        passwordInput = findViewById(R.id.editTextPwd);
        stateText = findViewById(R.id.textState);

        // All six clickable controls share one listener that dispatches on view id.
        loginModeSwitchText.setOnClickListener(clickListener);
        statesLayout.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
        forgotPasswordText.setOnClickListener(clickListener);
        passwordToggleButton.setOnClickListener(clickListener);

        // Drops typed spaces
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only a source exactly equal to one space is dropped, so pasting "a b" passes
                // through whole because the source is then longer. Returning null keeps the input
                // as typed.
                if (TextUtils.equals(source, " ")) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters the field already had, and the password field also gets
        // a 20-character cap.
        phoneInput.setFilters(new InputFilter[]{spaceFilter});
        emailInput.setFilters(new InputFilter[]{spaceFilter});
        passwordInput.setFilters(new InputFilter[]{spaceFilter, new InputFilter.LengthFilter(20)});

        // All four inputs share inputWatcher, so any edit re-evaluates the pair that matters for
        // the current mode.
        emailInput.addTextChangedListener(inputWatcher);
        passwordInput.addTextChangedListener(inputWatcher);
        phoneInput.addTextChangedListener(inputWatcher);
        codeInput.addTextChangedListener(inputWatcher);


        // Builds the agreement line as the bottom text, the privacy policy, the connector and the
        // terms of use, joined by single spaces.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String bottomText = getString(R.string.text_signup_bottom);
        String privacyPolicyText = getString(R.string.privacyPolicy);
        String termsOfUseText = getString(R.string.termsOfUse);
        String fullText = bottomText + " " + privacyPolicyText + " " + getString(R.string.seboAnd) + " " + termsOfUseText;
        builder.append(fullText);

        // indexOf takes the first match, so each phrase must appear in fullText and must not also
        // occur earlier, for example inside bottomText. Otherwise its spans land on the earlier
        // copy.
        int privacyPolicyStart = fullText.indexOf(privacyPolicyText);
        int privacyPolicyEnd = privacyPolicyStart + privacyPolicyText.length();
        int termsOfUseStart = fullText.indexOf(termsOfUseText);
        int termsOfUseEnd = termsOfUseStart + termsOfUseText.length();

        ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtils.I(TAG, ">>>>>>>>>>>>>>>>>>>onClick   clickableSpanPrivacyPolicy");
                // Start PrivacyPolicy Activity
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                // The two links differ only in this TYPE extra: 1 here, 2 for the terms of use.
                intent.putExtra("TYPE", 1);
                startActivity(intent);
            }

        };

        ClickableSpan clickableSpanTermsOfUse = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtils.I(TAG, ">>>>>>>>>>>>>>>>>>>onClick   clickableSpanTermsOfUse");
                // Start TermsOfUse Activity
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("TYPE", 2);
                startActivity(intent);
            }
        };

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a phrase out of its link.
        builder.setSpan(clickableSpanPrivacyPolicy, privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpanTermsOfUse, termsOfUseStart, termsOfUseEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(builder);


        // Both phrases get the same color but need their own span objects, because setting one
        // span instance a second time moves it instead of adding it.
        ForegroundColorSpan foregroundColorSpanPrivacyPolicy = new ForegroundColorSpan(Color.parseColor("#FF9632"));
        ForegroundColorSpan foregroundColorSpanTermsOfUse  = new ForegroundColorSpan(Color.parseColor("#FF9632"));
        builder.setSpan(foregroundColorSpanPrivacyPolicy, privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpanTermsOfUse, termsOfUseStart, termsOfUseEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpans respond to taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again after the color spans are added, so the shown text carries both
        // the link and color spans.
        agreementText.setText(builder);
    }

    /**
     * A single watcher shared by all inputs; clickListener also calls it directly after a mode
     * switch.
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
            // The Editable argument is ignored and all four fields are read each time, so the
            // result does not depend on which field changed.
            String emailText = emailInput.getText().toString();
            String passwordText = passwordInput.getText().toString();
            String codeText = codeInput.getText().toString();
            String phoneText = phoneInput.getText().toString();
            boolean isActivated;
            if (((LoginPresenter)presenter).phoneMode){
                // For example, phone "138" with an empty code gives false, and typing one code
                // digit makes it true. Only emptiness is checked, not format.
                isActivated = (codeText.length() > 0) && (phoneText.length() > 0);
                runOnUiThread(new SendCodeButtonUpdater(LoginActivity.this, isActivated));
            }else {
                isActivated = (emailText.length() > 0) && (passwordText.length() > 0);
                runOnUiThread(new SendCodeButtonUpdater(LoginActivity.this, isActivated));
            }
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // isClickAllowed screens every click before any case runs, and a rejected click does
            // nothing.
            if(!isClickAllowed(view)) return;
            switch(view.getId()) {
                case R.id.btn_left:
                    finish();
                    break;
                case R.id.textForPwdLogin:
                    LoginPresenter loginPresenter = (LoginPresenter) presenter;
                    // Flips the mode and re-lays out the fields, then runs the watcher by hand. A
                    // mode switch changes no text, so without that call the activation state would
                    // still reflect the old mode.
                    loginPresenter.phoneMode = !loginPresenter.phoneMode;
                    loginPresenter.getView().setLoginMode(loginPresenter.phoneMode, loginPresenter.chinaMode);
                    inputWatcher.afterTextChanged(emailInput.getText());
                    break;
                case R.id.layoutStates:
                    BasePresenter basePresenter = (LoginPresenter) presenter;
                    ((AppCompatActivity) basePresenter.getContext())
                            .startActivityForResult(new Intent(basePresenter.getContext(), PickActivity.class), 15);
                    break;
                case R.id.btnSendCode:
                    String languageName = AppUtils.getLanguage((Context) LoginActivity.this);
                    LoginPresenter codePresenter = (LoginPresenter) presenter;
                    String phoneNumber = phoneInput.getText().toString();
                    // An empty phone number sends nothing.
                    if (TextUtils.isEmpty(phoneNumber)) {
                        break;
                    }
                    // The request is handed to TaskExecutor with the presenter, the app language
                    // and the number, and nothing else happens on this click.
                    TaskExecutor.execute(new SendCodeRunnable(codePresenter, languageName, phoneNumber), 0L);
                    break;
                case R.id.btn_confirm:
                    // Only a connected Wi-Fi or mobile network counts
                    boolean networkConnected = false;
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                        if (allNetworkInfo != null) {
                            for (NetworkInfo info : allNetworkInfo) {
                                // Stops at the first network that is CONNECTED and of Wi-Fi or
                                // mobile type. A device connected only over Ethernet, for example,
                                // counts as offline.
                                if (info.getState() == NetworkInfo.State.CONNECTED
                                        && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE)) {
                                    networkConnected = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!networkConnected){
                        showToast(getString(R.string.network_error));
                        // Without a qualifying network a toast is shown and login is not
                        // attempted.
                        return;
                    }
                    // Phone mode passes the phone number and code to login, and email mode passes
                    // the email and password.
                    if (((LoginPresenter)presenter).phoneMode){
                        ((LoginPresenter)presenter).login(phoneInput.getText().toString(),codeInput.getText().toString());
                    }else {
                        ((LoginPresenter)presenter).login(emailInput.getText().toString(), passwordInput.getText().toString());
                    }
                    break;
                case R.id.textForgotPassword:
                    startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
                    break;
                case R.id.btnPasswordShow:
                    // The cursor position is saved before the transformation method is swapped and
                    // restored after, so the caret stays where the user left it.
                    int cursorPosition = passwordInput.getSelectionStart();
                    passwordVisible = !passwordVisible;
                    // Visible shows plain text through HideReturnsTransformationMethod, hidden
                    // masks it again, and the eye icon switches with it.
                    if (passwordVisible) {
                        passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        passwordToggleButton.setImageDrawable(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.eye_normal));
                    } else {
                        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordToggleButton.setImageDrawable(ContextCompat.getDrawable(LoginActivity.this, R.mipmap.eye_down));
                    }
                    passwordInput.setSelection(cursorPosition);
                    break;
            }
        }
    };

    /**
     * Phone mode shows the number label, phone, code, send button and dividers 3 and 4, and hides
     * email, password, toggle and dividers 1 and 2. Email mode does the reverse and picks the
     * email hint by chinaMode.
     */
    @Override
    public void setLoginMode(boolean phoneMode, boolean chinaMode) {
        if (phoneMode) {
            emailInput.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            passwordInput.setVisibility(View.GONE);
            passwordToggleButton.setVisibility(View.GONE);
            loginModeSwitchText.setText(getString(R.string.use_password_to_login));
            numberLabel.setVisibility(View.VISIBLE);
            phoneInput.setVisibility(View.VISIBLE);
            codeInput.setVisibility(View.VISIBLE);
            sendCodeButton.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);
            divider4.setVisibility(View.VISIBLE);
        } else {
            emailInput.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            passwordInput.setVisibility(View.VISIBLE);
            passwordToggleButton.setVisibility(View.VISIBLE);
            emailInput.setHint(getString(chinaMode ? R.string.login_accout_hint : R.string.login_accout_hint2));
            loginModeSwitchText.setText(getString(R.string.use_sms_to_login));
            numberLabel.setVisibility(View.GONE);
            phoneInput.setVisibility(View.GONE);
            sendCodeButton.setVisibility(View.GONE);
            codeInput.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);
        }
        // The mode switch link shows only in china mode, so outside it the user cannot leave
        // whichever mode was last set.
        loginModeSwitchText.setVisibility(chinaMode ? View.VISIBLE : View.GONE);

    }

    /**
     * Acts only on an OK result carrying a country_bean extra; a cancelled result or a missing
     * bean leaves everything unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                CountryBean countryBean = data.getParcelableExtra("country_bean");
                if (countryBean != null) {
                    showStateText(countryBean.name);
                    StringBuilders.appendAndLog(StringBuilders.create("onActivityResult   name:").append(countryBean.name).append(",code:")
                            .append(countryBean.code).append(",locale:").append(countryBean.locale).append(",pinyin:"),
                            countryBean.pinyin, TAG);
                    // The locale is applied and stored on the presenter before the login mode is
                    // chosen.
                    AppUtils.setLocale(this, countryBean.locale);
                    LoginPresenter loginPresenter = (LoginPresenter) presenter;
                    // Code 86 forces phone login and china mode in both the presenter and
                    // AppSettings, and any other code forces email login with china mode off.
                    // Either way the view is re-laid out.
                    int countryCode = countryBean.code;
                    loginPresenter.countryLocale = countryBean.locale;
                    // 86 is the calling code of China
                    if (countryCode == 86) {
                        loginPresenter.phoneMode = true;
                        AppSettings.chinaMode = true;
                        loginPresenter.chinaMode = true;
                        loginPresenter.getView().setLoginMode(true, loginPresenter.chinaMode);
                    } else {
                        loginPresenter.chinaMode = false;
                        loginPresenter.phoneMode = false;
                        AppSettings.chinaMode = false;
                        loginPresenter.getView().setLoginMode(false, loginPresenter.chinaMode);
                    }
                    // On both branches AppSettings ends up equal to the presenter's flag.
                    AppSettings.chinaMode = loginPresenter.chinaMode;
                }
            }
        }
    }
    @Override
    public void showStateText(String text) {
        // Posted to the UI thread so that presenter calls from any thread can update the label.
        runOnUiThread(new StateTextUpdater(this, text));
    }


    @Override
    public void updateSendCodeButton(boolean enable, String text) {
        // Runs on the UI thread; enable sets only clickability, and text replaces the button
        // label.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendCodeButton.setClickable(enable);
                sendCodeButton.setText(text);
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        // Starts MainActivity with Guest set to false, then tells the application a user logged
        // in. This activity is not finished here.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("Guest", false);
        startActivity(intent);
        EBOApplication.instance.onUserLoggedIn();
    }

}
