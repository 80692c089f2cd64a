/*
 * Second step of a password reset: the user types a new password twice, and tapping confirm checks
 * the network, then equality, then ValidationUtils.PASSWORD_PATTERN. Only after those pass is the
 * password handed to SubmitPhoneRunnable or SubmitEmailRunnable on TaskExecutor. The presenter's
 * phoneOrEmail flag, read at tap time, decides which runnable runs. One click listener serves
 * confirm, both eye toggles and the back button, and one text watcher on both fields feeds
 * EnableConfirmRunnable. goToMain and closePage are the ForgotPassword2View callbacks, and the
 * bottom text carries tappable privacy and terms links.
 */
package com.velrovo.ebocode.acty.accout;

import core.lang.text.helper.StringBuilders;
import core.common.android.utils.AppUtils;
import core.app.main.presenter.account.EnableConfirmRunnable;
import core.app.main.presenter.account.ForgotPassword2Presenter;
import core.app.main.presenter.account.SubmitEmailRunnable;
import core.app.main.presenter.account.SubmitPhoneRunnable;
import core.app.main.base.BasePresenter;
import core.app.main.view.ForgotPassword2View;
import core.app.main.util.TaskExecutor;
import core.app.main.util.ValidationUtils;

import android.app.Activity;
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

public class ForgotPassword2Activity extends BaseActivity implements ForgotPassword2View {

    public Button confirmButton;
    public EditText password1Edit;
    public EditText password2Edit;
    public TextView bottomText;

    public ImageButton passwordShowButton;
    public ImageButton password2ShowButton;

    /**
     * Each eye tap flips its flag, and the new value picks the look: true shows plain text with
     * the eye_normal icon, false masks the field with eye_down.
     */
    public boolean password1Visible = false;
    public boolean password2Visible = false;

    /**
     * Single listener for every clickable view on this screen; the view id picks the action, and
     * unknown ids fall to the default case and do nothing.
     */
    public class clickListener implements View.OnClickListener {
        clickListener() {
        }

        @Override
        public void onClick(View view) {
            // Taps that isClickAllowed rejects are dropped before the view id is looked at.
            if (ForgotPassword2Activity.this.isClickAllowed(view)) {
                switch (view.getId()) {
                    case R.id.btnConfirm: {
                        // The presenter is cast to ForgotPassword2Presenter because its context,
                        // view, TAG and phoneOrEmail flag are all read from it below.
                        ForgotPassword2Presenter forgotPresenter =
                                (ForgotPassword2Presenter) ForgotPassword2Activity.this.presenter;
                        String password = ForgotPassword2Activity.this.password1Edit.getText().toString();
                        String password2 = ForgotPassword2Activity.this.password2Edit.getText().toString();
                        // The checks run in this order and each stops at its own toast, so only
                        // the first failure is reported; for example "abc123" against "abc124"
                        // while online gives password_different, and the pattern is never tested.
                        if (!AppUtils.isNetworkConnected(forgotPresenter.getContext())) {
                            forgotPresenter.getView().showToast(
                                    forgotPresenter.getContext().getString(R.string.netword_error));
                            return;
                        }
                        if (!password.equals(password2)) {
                            forgotPresenter.getView().showToast(
                                    forgotPresenter.getContext().getString(R.string.password_different));
                            return;
                        }
                        // The pattern is tested on the first field only, which is enough because
                        // the equality check above already made both fields the same.
                        if (!ValidationUtils.PASSWORD_PATTERN.matcher(password).matches()) {
                            forgotPresenter.getView().showToast(
                                    forgotPresenter.getContext().getString(R.string.seboPleasePasswordVerificationTip));
                            return;
                        }
                        LogUtils.I(forgotPresenter.TAG, StringBuilders.newBuilder("--phoneOrEmail:")
                                .append(forgotPresenter.phoneOrEmail).toString());
                        // phoneOrEmail true sends the password through the phone runnable, false
                        // through the email runnable; either one is queued on TaskExecutor with a
                        // delay of 0.
                        if (forgotPresenter.phoneOrEmail) {
                            TaskExecutor.execute(new SubmitPhoneRunnable(forgotPresenter, password), 0L);
                            return;
                        }
                        TaskExecutor.execute(new SubmitEmailRunnable(forgotPresenter, password), 0L);
                        return;
                    }
                    case R.id.btnPassword2Show:
                        // The cursor position is saved first because swapping the transformation
                        // method moves the cursor; restoring it after the swap keeps the caret
                        // where the user left it.
                        int selectionStart = ForgotPassword2Activity.this.password2Edit.getSelectionStart();
                        ForgotPassword2Activity forgotPasswordActivity2 = ForgotPassword2Activity.this;
                        forgotPasswordActivity2.password2Visible = !forgotPasswordActivity2.password2Visible;
                        if (ForgotPassword2Activity.this.password2Visible) {
                            ForgotPassword2Activity.this.password2Edit.setTransformationMethod(
                                    HideReturnsTransformationMethod.getInstance());
                            ForgotPassword2Activity.this.password2ShowButton.setImageDrawable(
                                    ContextCompat.getDrawable(ForgotPassword2Activity.this, R.mipmap.eye_normal));
                        } else {
                            ForgotPassword2Activity.this.password2Edit.setTransformationMethod(
                                    PasswordTransformationMethod.getInstance());
                            ForgotPassword2Activity.this.password2ShowButton.setImageDrawable(
                                    ContextCompat.getDrawable(ForgotPassword2Activity.this, R.mipmap.eye_down));
                        }
                        ForgotPassword2Activity.this.password2Edit.setSelection(selectionStart);
                        return;
                    // Same toggle as above, applied to the first password field, its flag and its
                    // eye button.
                    case R.id.btnPasswordShow:
                        int selectionStart2 = ForgotPassword2Activity.this.password1Edit.getSelectionStart();
                        ForgotPassword2Activity forgotPasswordActivity = ForgotPassword2Activity.this;
                        forgotPasswordActivity.password1Visible = !forgotPasswordActivity.password1Visible;
                        if (ForgotPassword2Activity.this.password1Visible) {
                            ForgotPassword2Activity.this.password1Edit.setTransformationMethod(
                                    HideReturnsTransformationMethod.getInstance());
                            ForgotPassword2Activity.this.passwordShowButton.setImageDrawable(
                                    ContextCompat.getDrawable(ForgotPassword2Activity.this, R.mipmap.eye_normal));
                        } else {
                            ForgotPassword2Activity.this.password1Edit.setTransformationMethod(
                                    PasswordTransformationMethod.getInstance());
                            ForgotPassword2Activity.this.passwordShowButton.setImageDrawable(
                                    ContextCompat.getDrawable(ForgotPassword2Activity.this, R.mipmap.eye_down));
                        }
                        ForgotPassword2Activity.this.password1Edit.setSelection(selectionStart2);
                        return;
                    case R.id.btn_left:
                        ForgotPassword2Activity.this.finish();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * MainActivity is started with Guest set to false before
     * EBOApplication.instance.finishAllActivities is called, so the start request is made while
     * this screen still exists.
     */
    @Override
    public void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("Guest", false);
        startActivity(intent);
        EBOApplication.instance.finishAllActivities();
    }

    @Override
    public void closePage() {
        finish();
    }

    /**
     * Shows the shared title bar with a white background, a transparent-backed back button wired
     * to the same clickListener, and the reset_password title.
     */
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

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return new ForgotPassword2Presenter();
    }

    /**
     * Binds the views, attaches the shared listener and watcher, filters both password fields, and
     * builds the bottom text with two tappable links.
     */
    @Override
    public void initViews() {
        this.passwordShowButton = findViewById(R.id.btnPasswordShow);
        this.password2ShowButton = findViewById(R.id.btnPassword2Show);
        this.password1Edit = findViewById(R.id.editPassword1);
        this.password2Edit = findViewById(R.id.editPassword2);
        this.confirmButton = findViewById(R.id.btnConfirm);
        this.confirmButton.setOnClickListener(this.clickListener);
        this.passwordShowButton.setOnClickListener(this.clickListener);
        this.password2ShowButton.setOnClickListener(this.clickListener);
        this.bottomText = findViewById(R.id.textByBottom);
        // Rejects typed spaces
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insertion that is exactly one space is dropped by returning an empty
                // string; returning null keeps the input as typed, so a pasted chunk such as "a b"
                // still gets through.
                if (TextUtils.equals(source, " ")) return "";
                return null;
            }
        };
        // setFilters replaces the whole filter array, so any maxLength set in the layout no longer
        // applies. Both fields get the same 20-character cap here.
        this.password1Edit.setFilters(new InputFilter[] { spaceFilter, new InputFilter.LengthFilter(20) });
        this.password2Edit.setFilters(new InputFilter[] { spaceFilter, new InputFilter.LengthFilter(20) });
        this.password1Edit.addTextChangedListener(this.textWatcher);
        this.password2Edit.addTextChangedListener(this.textWatcher);
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        String textSignupBottom = getString(R.string.text_signup_bottom);
        String privacyPolicy = getString(R.string.privacyPolicy);
        String termsOfUse = getString(R.string.termsOfUse);
        String spanString = textSignupBottom + " " + privacyPolicy + " " + getString(R.string.seboAnd)
                + " " + termsOfUse;
        spanText.append(spanString);
        // Each span covers the first place its label appears in the joined string: with a
        // 10-character signup prefix that does not contain the label, privacyStart is 11 (prefix
        // plus one space) and privacyEnd adds the label's length.
        int privacyStart = spanString.indexOf(privacyPolicy);
        int privacyEnd = privacyStart + privacyPolicy.length();
        int termsStart = spanString.indexOf(termsOfUse);
        int termsEnd = termsStart + termsOfUse.length();
        // Each link opens WebViewActivity, and the TYPE extra selects the page: 1 for the privacy
        // link and 2 for the terms link.
        ClickableSpan clickPrivacy = new ClickableSpan() {
            public void onClick(View widget) {
                LogUtils.I(ForgotPassword2Activity.this.TAG, ">>>>>>>>>>>>>>>>>>>onClick   clickableSpanPrivacyPolicy");
                Activity forgotPassAct = ForgotPassword2Activity.this;
                Intent intent = new Intent(forgotPassAct, WebViewActivity.class);
                intent.putExtra("TYPE", 1);
                forgotPassAct.startActivity(intent);
            }
        };
        ClickableSpan clickTerm = new ClickableSpan() {
            public void onClick(View widget) {
                LogUtils.I(ForgotPassword2Activity.this.TAG, ">>>>>>>>>>>>>>>>>>>onClick   clickableSpanTermsOfUse");
                Activity forgotPassAct = ForgotPassword2Activity.this;
                Intent intent = new Intent(forgotPassAct, WebViewActivity.class);
                intent.putExtra("TYPE", 2);
                forgotPassAct.startActivity(intent);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span; the ranges
        // match the label bounds exactly.
        spanText.setSpan(clickPrivacy, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(clickTerm, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.bottomText.setText(spanText);

        // The color spans go into the same builder after the first setText, and setText is called
        // again below so the shown text carries both the clickable and the color spans.
        ForegroundColorSpan spanPrivacyColor = new ForegroundColorSpan(
                Color.parseColor("#FF9632"));
        ForegroundColorSpan spanTermColor = new ForegroundColorSpan(
                Color.parseColor("#FF9632"));
        spanText.setSpan(spanPrivacyColor, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(spanTermColor, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets taps reach the ClickableSpans; without it the links
        // would render but not respond.
        bottomText.setMovementMethod(LinkMovementMethod.getInstance());
        bottomText.setText(spanText);
    }

    /**
     * Shared by both password fields: after any edit it posts EnableConfirmRunnable with true only
     * when both fields are non-empty, so "a" with "" gives false and "a" with "b" gives true.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            ForgotPassword2Activity.this.runOnUiThread(
                    new EnableConfirmRunnable(ForgotPassword2Activity.this, ForgotPassword2Activity.this.password1Edit.getText().toString().length() > 0 &&
                            ForgotPassword2Activity.this.password2Edit.getText().toString().length() > 0));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password2;
    }

    /**
     * Built as a field initializer, so it already exists once the instance is constructed;
     * initViews and initTitleBar attach this same instance instead of creating their own.
     */
    public View.OnClickListener clickListener = new clickListener();
}
