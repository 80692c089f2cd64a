/*
 * Handles clicks on the sign-in and sign-up screen: each instance is built with an integer action,
 * and onClick switches on it. Actions 0 and 4 open other activities for a result, and 1 scrolls
 * the form. Actions 5 to 8 and the default change view or activity state and then redraw. Action 2
 * validates the form and submits a sign-up or login, and 3 asks for a verification code. The
 * listener reads and writes the activity's public fields mode, isPhoneMode and isPasswordLogin, so
 * each change to them is followed by updateLayoutForMode to keep the screen in step.
 */
package com.velrovo.ebocode.login;

import android.app.Application;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.velrovo.ebocode.acty.settings.ChangeOrSettingPhonePasswordActivityKt;
import com.velrovo.ebocode.custom.other.states.PickActivity;
import com.velrovo.ebocode.https.ServerApi;
import com.velrovo.ebocode.login.viewModel.SignLoginViewModel;
import com.velrovo.ebocode.login.viewModel.SignUpWithPhoneCallback;
import com.velrovo.ebocode.login.viewModel.SignUpWithPwCallback;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;
import ebo.app.PushTokenStore;
import app.util2.CountryUtils;
import app.util2.DimensionUtils;
import app.util2.VersionUtils;

import java.util.HashMap;

import org.xutils.http.RequestParams;

/**
 * Shared click handler of the sign-in / sign-up screen; {@code action} tells which view was clicked.
 */
public final class SignLoginClickListener implements View.OnClickListener {
    /**
     * Picks the branch of onClick: 0 to 8 each have their own case, and any other value falls to
     * the default branch, which toggles the kind of login.
     */
    public final int action;
    /**
     * Only action 5 reads this view; its selected state records whether the password is currently
     * shown as plain text.
     */
    public final View clickedView;
    public final SignLoginActivity activity;

    /**
     * Stores the three values unchanged and checks none of them, so an unknown action only shows
     * up on click, by reaching the default branch.
     */
    public SignLoginClickListener(View view, SignLoginActivity signLoginActivity, int i) {
        this.action = i;
        this.clickedView = view;
        this.activity = signLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every case first asks ClickThrottle whether this click came too soon after an earlier
        // one and ignores it if so. Every case ends in a return, so no case falls into the next.
        int action = this.action;
        SignLoginActivity activity = this.activity;
        switch (action) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    // Opens PickActivity for a result under request code 101.
                    activity.startActivityForResult(new Intent(activity, PickActivity.class), 101);
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    // This scrolls the view to its bottom.
                    activity.getViewBinding().mNestedScrollView.fullScroll(View.FOCUS_DOWN);
                }
                return;
            case 2:
                // Submit: mode 0 leads to phone or e-mail sign-up and mode 1 to one of the two
                // login requests. Any other mode value sends nothing and shows no message.
                if (!ClickThrottle.isRapidClick()) {
                    int mode = activity.mode;
                    if (mode != 0) {
                        if (mode == 1) {
                            // A true isPasswordLogin leads to the request built from the code field
                            // (phone_message or email_message). A false one leads to the request
                            // that sends "password".
                            if (activity.isPasswordLogin) {
                                // Login with a verification code
                                String account = activity.getViewBinding().editPhoneOrEmail.getText().toString().trim();
                                String countrySimpleName = activity.getCountryBean().getCountrySimpleName();
                                // The checks run in a fixed order: region, account format, code or
                                // password, then the terms box. Only the first failure is shown,
                                // and nothing is sent.
                                if (countrySimpleName == null || countrySimpleName.length() == 0) {
                                    ToastUtils.showToast(R.string.txt_choose_region);
                                } else {
                                    if (activity.isPhoneMode) {
                                        if (!DimensionUtils.isPhoneNumber(account)) {
                                            ToastUtils.showToast(R.string.txt_input_correct_phone);
                                            return;
                                        }
                                    } else if (!DimensionUtils.isEmailAddress(account)) {
                                        ToastUtils.showToast(R.string.txt_please_input_correct_email);
                                        return;
                                    }
                                    // Only an empty code is rejected here; otherwise the trimmed
                                    // text is sent as it is.
                                    String code = activity.getViewBinding().editCode.getText().toString().trim();
                                    if (code.length() == 0) {
                                        ToastUtils.showToast(R.string.txt_enter_code);
                                    } else if (!activity.getViewBinding().textByBottomIv.isSelected()) {
                                        // The terms count as accepted only while textByBottomIv is
                                        // selected. The keyboard is closed before the toast
                                        // appears.
                                        VersionUtils.hideKeyboard(activity, activity.getViewBinding().editCode);
                                        ToastUtils.showToast(R.string.txt_please_read_and_agree_terms);
                                    } else {
                                        // The loading dialog is shown only after every check has
                                        // passed, because each failed check returns or ends its
                                        // branch before this point.
                                        activity.getLoadingDialog().show();
                                        SignLoginViewModel model = activity.getViewModel();
                                        boolean isPhone = activity.isPhoneMode;
                                        String loginRegion = activity.getCountryBean().getCountrySimpleName();
                                        LoginSuccessMainHandler loginSuccessMainHandler = new LoginSuccessMainHandler(activity);
                                        Application application = model.application;
                                        // Language, push token and area code come from the
                                        // application context, not from the screen. In this branch
                                        // the area code is read through CountryUtils rather than
                                        // from the picked country, and a "+" is put in front, so
                                        // "44" becomes "+44".
                                        String language = CountryUtils.getLanguage(application);
                                        String appToken = PushTokenStore.getToken(application);
                                        String areaCode = CountryUtils.getAreaCode(application);
                                        String phoneArea = "+" + areaCode;
                                        SignUpWithPhoneCallback requestCallback =
                                                new SignUpWithPhoneCallback(model, loginSuccessMainHandler);
                                        // The full URL goes into RequestParams, while post also
                                        // receives the path and the body map.
                                        String url = ServerApi.getUrl("/api/v1/s1/users/", "login/");
                                        RequestParams params = new RequestParams(url);
                                        HashMap map = new HashMap<>();
                                        map.put("app_token", appToken);
                                        map.put("app_kind", "Android");
                                        map.put("language", language);
                                        // device_id is read from the key-value store under
                                        // "UID_KEY" on each submit.
                                        map.put("device_id", PushTokenStore.kv.decodeString("UID_KEY"));
                                        map.put("account", account);
                                        // The code goes under a key that depends on the selected
                                        // mode: phone_message in phone mode and email_message
                                        // otherwise. The account itself is always sent under
                                        // "account".
                                        if (isPhone) {
                                            map.put("phone_message", code);
                                        } else {
                                            map.put("email_message", code);
                                        }
                                        // In this branch phoneArea is built by joining "+" with
                                        // the area code, so phone_area is always present in the
                                        // map.
                                        if (phoneArea != null) {
                                            map.put("phone_area", phoneArea);
                                        }
                                        map.put("login_region", loginRegion);
                                        // The reply goes to SignUpWithPhoneCallback, which holds
                                        // the view model and a LoginSuccessMainHandler for this
                                        // activity.
                                        ServerApi.post("/api/v1/s1/users/login/", map, requestCallback, params);
                                    }
                                }
                            } else {
                                // Login with a password
                                String account = activity.getViewBinding().editPhoneOrEmail.getText().toString().trim();
                                String countrySimpleName = activity.getCountryBean().getCountrySimpleName();
                                if (countrySimpleName == null || countrySimpleName.length() == 0) {
                                    ToastUtils.showToast(R.string.txt_choose_region);
                                } else {
                                    if (activity.isPhoneMode) {
                                        if (!DimensionUtils.isPhoneNumber(account)) {
                                            ToastUtils.showToast(R.string.txt_please_input_correct_phone);
                                            return;
                                        }
                                    } else if (!DimensionUtils.isEmailAddress(account)) {
                                        ToastUtils.showToast(R.string.txt_please_input_correct_email);
                                        return;
                                    }
                                    // The password is trimmed and must match PASSWORD_PATTERN as a
                                    // whole. On a mismatch only the requirement hint is shown.
                                    String password = activity.getViewBinding().editTextPwd.getText().toString().trim();
                                    if (!DimensionUtils.PASSWORD_PATTERN.matcher(password).matches()) {
                                        ToastUtils.showToast(R.string.txt_password_requirement_hint);
                                    } else if (!activity.getViewBinding().textByBottomIv.isSelected()) {
                                        VersionUtils.hideKeyboard(activity, activity.getViewBinding().editCode);
                                        ToastUtils.showToast(R.string.txt_please_read_and_agree_terms);
                                    } else {
                                        activity.getLoadingDialog().show();
                                        SignLoginViewModel model = activity.getViewModel();
                                        // The area depends on whether the account looks like a
                                        // phone number, not on isPhoneMode. For example, an e-mail
                                        // account gives null and no phone_area key, while a phone
                                        // account with country code 44 sends "+44".
                                        String phoneArea = DimensionUtils.isPhoneNumber(account)
                                                ? "+" + activity.getCountryBean().getCountryCode() : null;
                                        String loginRegion = activity.getCountryBean().getCountrySimpleName();
                                        // The password path wraps a LoginSuccessHandler in
                                        // SignUpWithPwCallback, unlike the code path, which uses
                                        // LoginSuccessMainHandler.
                                        LoginSuccessHandler passwordLoginCallback = new LoginSuccessHandler(activity);
                                        Application application = model.application;
                                        String language = CountryUtils.getLanguage(application);
                                        String appToken = PushTokenStore.getToken(application);
                                        SignUpWithPwCallback requestCallback =
                                                new SignUpWithPwCallback(model, passwordLoginCallback);
                                        String url = ServerApi.getUrl("/api/v1/s1/users/", "login/");
                                        RequestParams params = new RequestParams(url);
                                        HashMap map = new HashMap<>();
                                        map.put("app_kind", "Android");
                                        map.put("app_token", appToken);
                                        map.put("device_id", PushTokenStore.kv.decodeString("UID_KEY"));
                                        map.put("language", language);
                                        map.put("account", account);
                                        map.put("password", password);
                                        map.put("login_region", loginRegion);
                                        if (phoneArea != null) {
                                            map.put("phone_area", phoneArea);
                                        }
                                        ServerApi.post("/api/v1/s1/users/login/", map, requestCallback, params);
                                    }
                                }
                            }
                        }
                    } else if (activity.isPhoneMode) {
                        // Sign up with a phone number
                        String account = activity.getViewBinding().editPhoneOrEmail.getText().toString().trim();
                        // Mode 0 with phone selected: the checks run in order (region, phone
                        // format, non-empty code, terms box), and the first failure shows its
                        // toast and stops.
                        String countrySimpleName = activity.getCountryBean().getCountrySimpleName();
                        if (countrySimpleName == null || countrySimpleName.length() == 0) {
                            ToastUtils.showToast(R.string.txt_choose_region);
                        } else if (!DimensionUtils.isPhoneNumber(account)) {
                            ToastUtils.showToast(R.string.txt_input_correct_phone);
                        } else {
                            String code = activity.getViewBinding().editCode.getText().toString().trim();
                            if (code.length() == 0) {
                                ToastUtils.showToast(R.string.txt_enter_code);
                            } else if (!activity.getViewBinding().textByBottomIv.isSelected()) {
                                VersionUtils.hideKeyboard(activity, activity.getViewBinding().editCode);
                                ToastUtils.showToast(R.string.txt_please_read_and_agree_terms);
                            } else {
                                activity.getLoadingDialog().show();
                                // For sign-up the area is taken from the picked country's code, so
                                // it follows the region the user chose.
                                String phoneArea = "+" + activity.getCountryBean().getCountryCode();
                                SignLoginViewModel model = activity.getViewModel();
                                // The callback is built with the activity, the account, the code
                                // and the area, so it works with the values typed at submit time.
                                // checkPhoneRegister is called statically with false as its first
                                // argument.
                                PhoneCodeSubmitCallback phoneSignUpCallback =
                                        new PhoneCodeSubmitCallback(activity, account, code, phoneArea);
                                // Phone sign-up first calls checkPhoneRegister. The account, code and
                                // area are handed to PhoneSignUpCallback together with the
                                // activity.
                                SignLoginViewModel.checkPhoneRegister(false, account, phoneArea, phoneSignUpCallback);
                            }
                        }
                    } else {
                        // Sign up with an e-mail address
                        String account = activity.getViewBinding().editPhoneOrEmail.getText().toString().trim();
                        // Mode 0 with e-mail selected keeps the same order of checks, with the
                        // e-mail format test in place of the phone test.
                        String countrySimpleName = activity.getCountryBean().getCountrySimpleName();
                        if (countrySimpleName == null || countrySimpleName.length() == 0) {
                            ToastUtils.showToast(R.string.txt_choose_region);
                        } else if (!DimensionUtils.isEmailAddress(account)) {
                            ToastUtils.showToast(R.string.txt_please_input_correct_email);
                        } else {
                            String code = activity.getViewBinding().editCode.getText().toString().trim();
                            if (code.length() == 0) {
                                ToastUtils.showToast(R.string.txt_enter_code);
                            } else if (!activity.getViewBinding().textByBottomIv.isSelected()) {
                                VersionUtils.hideKeyboard(activity, activity.getViewBinding().editCode);
                                ToastUtils.showToast(R.string.txt_please_read_and_agree_terms);
                            } else {
                                activity.getLoadingDialog().show();
                                SignLoginViewModel model = activity.getViewModel();
                                // Unlike the phone path, this callback gets only the activity,
                                // account and code, with no area.
                                EmailCodeSubmitCallback emailSignUpCallback = new EmailCodeSubmitCallback(activity, account, code);
                                // E-mail sign-up calls checkEmail instead of checkPhoneRegister, and
                                // no area code is involved.
                                SignLoginViewModel.checkEmail(false, account, emailSignUpCallback);
                            }
                        }
                    }
                }
                return;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    // Send code: the account is read before any check. A region is required only
                    // in phone mode, so e-mail mode goes straight to the address format test.
                    String account = activity.getViewBinding().editPhoneOrEmail.getText().toString().trim();
                    if (activity.isPhoneMode) {
                        String countrySimpleName = activity.getCountryBean().getCountrySimpleName();
                        if (countrySimpleName == null || countrySimpleName.length() == 0) {
                            ToastUtils.showToast(R.string.txt_choose_region);
                            return;
                        }
                        if (!DimensionUtils.isPhoneNumber(account)) {
                            ToastUtils.showToast(R.string.txt_input_correct_phone);
                            return;
                        }
                    } else if (!DimensionUtils.isEmailAddress(account)) {
                        ToastUtils.showToast(R.string.txt_please_input_correct_email);
                        return;
                    }
                    // The dialog opens only once the account has passed its checks.
                    activity.getLoadingDialog().show();
                    // In mode 0 the account first goes through the view model's static
                    // registration check for phone or e-mail, and the callback receives the
                    // account. In mode 1 the code is requested directly through sendMessage or
                    // sendCodeForEmail.
                    if (activity.mode == 0) {
                        if (activity.isPhoneMode) {
                            String phoneArea = "+" + activity.getCountryBean().getCountryCode();
                            SignLoginViewModel model = activity.getViewModel();
                            // The phone area is rebuilt here from the picked country's code, in
                            // the same way as the sign-up submit.
                            SignLoginViewModel.checkPhoneRegister(false, account, phoneArea, new SignLoginVerifyCallback(activity, account));
                        } else {
                            SignLoginViewModel model = activity.getViewModel();
                            SignLoginViewModel.checkEmail(false, account, new SignLoginCodeCallback(activity, account));
                        }
                    } else if (activity.isPhoneMode) {
                        // The login-mode callbacks receive only the activity, not the account.
                        activity.getViewModel().sendMessage(activity, account, new SignLoginRetryCallback(activity));
                    } else {
                        activity.getViewModel().sendCodeForEmail(activity, account, new SignLoginFallbackCallback(activity));
                    }
                }
                return;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    // Opens the password screen with isForget set to true, for a result under
                    // request code 103.
                    Intent intent = new Intent(activity, ChangeOrSettingPhonePasswordActivityKt.class);
                    intent.putExtra("isForget", true);
                    activity.startActivityForResult(intent, 103);
                }
                return;
            case 5:
                if (!ClickThrottle.isRapidClick()) {
                    View clickedView = this.clickedView;
                    // Each click flips the selected state of the clicked view. Selected means the
                    // password is shown through HideReturnsTransformationMethod, and unselected
                    // means it is masked again.
                    boolean showPassword = !clickedView.isSelected();
                    clickedView.setSelected(showPassword);
                    if (showPassword) {
                        activity.getViewBinding().editTextPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        // In both states the cursor is put after the last character of the
                        // password field.
                        activity.getViewBinding().editTextPwd.setSelection(activity.getViewBinding().editTextPwd.length());
                    } else {
                        activity.getViewBinding().editTextPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        activity.getViewBinding().editTextPwd.setSelection(activity.getViewBinding().editTextPwd.length());
                    }
                }
                return;
            case 6:
                if (!ClickThrottle.isRapidClick()) {
                    // Cases 6 and 7 only set the phone or e-mail choice; the layout update then
                    // shows the matching inputs.
                    activity.isPhoneMode = true;
                    activity.updateLayoutForMode();
                }
                return;
            case 7:
                if (!ClickThrottle.isRapidClick()) {
                    activity.isPhoneMode = false;
                    activity.updateLayoutForMode();
                }
                return;
            case 8:
                if (!ClickThrottle.isRapidClick()) {
                    // From mode 0 this moves to mode 1 with isPasswordLogin false, which case 2
                    // treats as the password request. From any other mode it returns to mode 0 and
                    // sets isPasswordLogin to true.
                    if (activity.mode == 0) {
                        activity.mode = 1;
                        activity.isPasswordLogin = false;
                    } else {
                        activity.mode = 0;
                        activity.isPasswordLogin = true;
                    }
                    activity.updateLayoutForMode();
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    // From mode 0 this enters mode 1 with isPasswordLogin true, which case 2
                    // treats as the code request. In any other mode it only flips isPasswordLogin,
                    // so repeated clicks alternate between the two login requests: false becomes
                    // true, then true becomes false.
                    if (activity.mode == 0) {
                        activity.mode = 1;
                        activity.isPasswordLogin = true;
                    } else {
                        activity.isPasswordLogin ^= true;
                    }
                    activity.updateLayoutForMode();
                }
                return;
        }
    }
}
