/*
 * First step of a password reset: the user enters a phone number or email and a verification code,
 * and may first pick a region. The send-code tap runs ValidationUtils.isPhone on the account to
 * choose SendPhoneCodeRunnable or SendEmailCodeRunnable on TaskExecutor. The confirm tap forwards
 * the account, code, phone flag and the presenter's locale to ForgotPassword2Activity with request
 * code 1. When that screen returns RESULT_OK, its extras are copied into this screen's own result
 * and this screen finishes too. A region-picker result saves the locale, sets AppSettings.isChina
 * and updates the account hint; view callbacks post their UI work through runOnUiThread.
 */
package com.velrovo.ebocode.acty.accout;

import core.lang.text.helper.StringBuilders;
import core.common.android.utils.AppUtils;
import core.app.main.presenter.account.EnableSendCodeRunnable;
import core.app.main.presenter.account.ForgotPasswordPresenter;
import core.app.main.presenter.account.SendEmailCodeRunnable;
import core.app.main.presenter.account.SendPhoneCodeRunnable;
import core.app.main.base.BasePresenter;
import core.app.main.settings.AppSettings;
import core.app.main.view.ForgotPasswordView;
import core.app.main.util.TaskExecutor;
import core.app.main.util.ValidationUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {

    public LinearLayout statesLayout;
    public EditText emailEdit;
    public EditText codeEdit;
    public Button confirmButton;
    public Button sendCodeButton;
    public TextView stateText;
    public TextView bottomText;

    /**
     * Posts the change with runOnUiThread so a caller on a worker thread can update the button;
     * the final parameters let the Runnable capture them.
     */
    @Override
    public void updateSendCodeButton(final boolean clickable, final String text) {
        ForgotPasswordActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                ForgotPasswordActivity.this.sendCodeButton.setClickable(clickable);
                ForgotPasswordActivity.this.sendCodeButton.setText(text);
            }
        });
    }

    /**
     * True shows the forgot_accout_hint hint and false the plain email hint; onActivityResult
     * passes the freshly set AppSettings.isChina here.
     */
    @Override
    public void updateAccountHint(boolean isChina) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (isChina) {
                    ForgotPasswordActivity.this.emailEdit.setHint(ForgotPasswordActivity.this.getString(R.string.forgot_accout_hint));
                } else {
                    ForgotPasswordActivity.this.emailEdit.setHint(ForgotPasswordActivity.this.getString(R.string.email));
                }
            }
        });
    }

    /**
     * One listener for the region row, confirm, send-code and back; clicks that isClickAllowed
     * rejects do nothing, and ids not listed are ignored.
     */
    private class clickListener implements View.OnClickListener {
        private clickListener() {
        }

        public void onClick(View v) {
            if (!ForgotPasswordActivity.this.isClickAllowed(v)) {
                // do nothing
            } else {
                switch (v.getId()) {
                    case R.id.btnConfirm: {
                        ForgotPasswordActivity activity = ForgotPasswordActivity.this;
                        Intent intent = new Intent(activity, ForgotPassword2Activity.class);
                        // The phone flag comes from the same isPhone test the send-code branch
                        // uses, so both steps agree on which kind of account was typed.
                        if (ValidationUtils.isPhone(activity.emailEdit.getText().toString())) {
                            intent.putExtra("phone_or_email", true);
                        } else {
                            intent.putExtra("phone_or_email", false);
                        }
                        intent.putExtra("account", activity.emailEdit.getText().toString());
                        intent.putExtra("Message", activity.codeEdit.getText().toString());
                        // Request code 1 is what onActivityResult checks to recognise the result
                        // of the second step.
                        intent.putExtra("yujian_locale", ((ForgotPasswordPresenter) activity.presenter).locale);
                        activity.startActivityForResult(intent, 1);
                        break;
                    }
                    case R.id.btnSendCode: {
                        ForgotPasswordPresenter forgotPresenter =
                                (ForgotPasswordPresenter) ForgotPasswordActivity.this.presenter;
                        String account = ForgotPasswordActivity.this.emailEdit.getText().toString();
                        LogUtils.I(forgotPresenter.TAG, ">>>>>>>>>>>>>>>>>>>sendCode   email:" + account);
                        // An empty account is ignored without a toast, while a missing network
                        // shows netword_error; only after both checks is the locale read and a
                        // send runnable queued with zero delay.
                        if (TextUtils.isEmpty(account)) {
                            break;
                        }
                        if (!AppUtils.isNetworkConnected(forgotPresenter.getContext())) {
                            forgotPresenter.getView().showToastRes(R.string.netword_error);
                            break;
                        }
                        String locale = AppUtils.getLocale(forgotPresenter.getContext());
                        // A phone-looking account gets SendPhoneCodeRunnable; anything else is
                        // treated as an email.
                        if (ValidationUtils.isPhone(account)) {
                            TaskExecutor.execute(new SendPhoneCodeRunnable(forgotPresenter, locale, account), 0L);
                            break;
                        }
                        TaskExecutor.execute(new SendEmailCodeRunnable(forgotPresenter, locale, account), 0L);
                        break;
                    }
                    case R.id.btn_left:
                        ForgotPasswordActivity.this.finish();
                        break;
                    case R.id.layoutStates:
                        // Request code 15 opens the region picker, but onActivityResult treats any
                        // request code other than 1 as this picker's result.
                        ForgotPasswordActivity.this.startActivityForResult(new Intent(ForgotPasswordActivity.this, PickActivity.class), 15);
                        break;
                }
            }
        }
    }

    @Override
    public void initTitleBar() {
        this.titleBar.setVisibility(View.VISIBLE);
        this.titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        this.backButton.setBackgroundResource(R.color.transparent);
        this.backButton.setOnClickListener(this.clickListener);
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setTextColor(ContextCompat.getColor(this, R.color.black));
        this.titleText.setText(getString(R.string.reset_password));
    }

    @Override
    @Nullable
    public BasePresenter createPresenter() {
        return new ForgotPasswordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initViews() {
        this.statesLayout = findViewById(R.id.layoutStates);
        this.emailEdit = findViewById(R.id.editTextEmail);
        this.codeEdit = findViewById(R.id.editCode);
        this.confirmButton = findViewById(R.id.btnConfirm);
        this.sendCodeButton = findViewById(R.id.btnSendCode);
        this.stateText = findViewById(R.id.textState);
        this.bottomText = findViewById(R.id.textByBottom);
        this.statesLayout.setOnClickListener(this.clickListener);
        this.confirmButton.setOnClickListener(this.clickListener);
        this.sendCodeButton.setOnClickListener(this.clickListener);
        // Confirm starts disabled; this class makes no other setEnabled call on it.
        this.confirmButton.setEnabled(false);
        // Rejects typed spaces
        InputFilter spaceFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insertion that is exactly one space is dropped; a pasted chunk that
                // mixes spaces with other characters passes, since returning null keeps the input
                // as typed.
                if (TextUtils.equals(source, " ")) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the whole filter array, so the account field keeps only the space
        // filter and no length cap, while the code field is capped at 20 characters.
        this.emailEdit.setFilters(new InputFilter[]{spaceFilter});
        this.codeEdit.setFilters(new InputFilter[]{spaceFilter, new InputFilter.LengthFilter(20)});
        this.emailEdit.addTextChangedListener(this.textWatcher);
        this.codeEdit.addTextChangedListener(this.textWatcher);

        SpannableStringBuilder spanText = new SpannableStringBuilder();
        String textSignupBottom = getString(R.string.text_signup_bottom);
        String privacyPolicy = getString(R.string.privacyPolicy);
        String termsOfUse = getString(R.string.termsOfUse);
        String seboAnd = getString(R.string.seboAnd);
        String spanString = textSignupBottom + " " + privacyPolicy + " " + seboAnd + " " + termsOfUse;
        spanText.append(spanString);

        // Each span covers the first place its label appears in the joined text: with a
        // 10-character prefix that does not contain the label, privacyStart is 11 (prefix plus one
        // space), and privacyEnd adds the label's length.
        int privacyStart = spanString.indexOf(privacyPolicy);
        int privacyEnd = privacyStart + privacyPolicy.length();
        int termsOfUseStart = spanString.indexOf(termsOfUse);
        int termOfUseEnd = termsOfUseStart + termsOfUse.length();
        // TYPE 1 opens WebViewActivity for the privacy link, and TYPE 2 opens it for the terms
        // link.
        ClickableSpan clickablePrivacyPolicy = new ClickableSpan() {
            public void onClick(View widget) {
                LogUtils.I(ForgotPasswordActivity.this.TAG, ">>>>>>>>>>>>>>>>>>>onClick   clickableSpanPrivacyPolicy");
                Activity activity = ForgotPasswordActivity.this;
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("TYPE", 1);
                activity.startActivity(intent);
            }
        };
        ClickableSpan clickableTerms = new ClickableSpan() {
            public void onClick(View widget) {
                LogUtils.I(ForgotPasswordActivity.this.TAG, ">>>>>>>>>>>>>>>>>>>onClick   clickableSpanTermsOfUse");
                Activity activity = ForgotPasswordActivity.this;
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("TYPE", 2);
                activity.startActivity(intent);
            }
        };
        spanText.setSpan(clickablePrivacyPolicy, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(clickableTerms, termsOfUseStart, termOfUseEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.bottomText.setText(spanText);
        // Color spans are added after the first setText, so the text is set again below, after
        // LinkMovementMethod is attached so that the ClickableSpans receive taps.
        ForegroundColorSpan spanPrivacyColor = new ForegroundColorSpan(
                Color.parseColor("#FF9632"));
        ForegroundColorSpan spanTermColor = new ForegroundColorSpan(
                Color.parseColor("#FF9632"));
        spanText.setSpan(spanPrivacyColor, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(spanTermColor, termsOfUseStart, termOfUseEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.bottomText.setMovementMethod(LinkMovementMethod.getInstance());
        this.bottomText.setText(spanText);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // After any edit to either field, EnableSendCodeRunnable gets true only when both account
        // and code are non-empty; "a@b" with an empty code gives false.
        public void afterTextChanged(Editable s) {
            ForgotPasswordActivity forgotPasswordActivity = ForgotPasswordActivity.this;
            forgotPasswordActivity.runOnUiThread(
                    new EnableSendCodeRunnable(forgotPasswordActivity,
                            forgotPasswordActivity.emailEdit.getText().toString().length() > 0 &&
                                    ForgotPasswordActivity.this.codeEdit.getText().toString().length() > 0));
        }
    };

    public View.OnClickListener clickListener = new clickListener();

    /**
     * Request 1 with RESULT_OK passes the second step's extras up as this screen's result and
     * closes it, while request 1 with any other result stays here. Every other request code with
     * RESULT_OK and non-null data is read as a region pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            CountryBean countryBean = data.getParcelableExtra("country_bean");
            // A missing country_bean is ignored; otherwise the name goes to the state label, the
            // locale is saved through AppUtils.saveLocale, and the code sets AppSettings.isChina.
            if (countryBean != null) {
                String displayName = countryBean.name;
                setStateText(displayName);
                StringBuilders.appendAndLog(StringBuilders.newBuilder("onActivityResult   name:").append(countryBean.name)
                        .append(",code:").append(countryBean.code).append(",locale:").append(countryBean.locale)
                        .append(",pinyin:"), countryBean.pinyin, TAG);
                AppUtils.saveLocale(this, countryBean.locale);
                BasePresenter forgotPasswordPresenter = (ForgotPasswordPresenter) this.presenter;
                // Country code 86 selects the China region
                if (countryBean.code == 86) {
                    AppSettings.isChina = true;
                } else {
                    AppSettings.isChina = false;
                }
                ((ForgotPasswordView) forgotPasswordPresenter.getView()).updateAccountHint(AppSettings.isChina);
            }
        }
    }

    /**
     * Posts a SetTextRunnable so the label can be set from any thread; the text is written when
     * the runnable runs.
     */
    @Override
    public void setStateText(String text) {
        runOnUiThread(new SetTextRunnable(this, text));
    }
}
