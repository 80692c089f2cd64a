/*
 * Handles clicks on the phone/email password screen, chosen by the action index given at
 * construction: closing the screen, submitting the new password, and showing or masking either
 * password field. Every branch first asks ClickThrottle.isRapidClick and does nothing on a rapid
 * repeat. Submission reads both fields and validates them. It then builds a reset_password request
 * from the activity's login type, contact value, verification code, region and language, and
 * passes it to ServerApi.fetchNtpTime with a callback bound to the activity. The activity owns the
 * view binding, the loading dialog and the login fields this class reads.
 */
package com.velrovo.ebocode.acty.settings;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.velrovo.ebocode.databinding.ActivityChangeOrSettingPhonePassword2Binding;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;
import com.velrovo.ebocode.netstatus.NetworkStateManager;

import app.util2.CountryCodeMap;
import app.util2.CountryUtils;
import app.util2.DimensionUtils;
import util.DelayUtils;
import kotlin.jvm.internal.Intrinsics;
import app.media2.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.xutils.http.RequestParams;

public final class PasswordClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour in onClick: 0 closes, 1 submits, 2 toggles editTextPwd, and any other
     * value toggles editTextPwd2.
     */
    public final int action;
    public final ChangeOrSettingPhonePassword2ActivityKt activity;
    /**
     * The eye icon whose selected state records whether its field currently shows plain text; only
     * the two toggle branches use it.
     */
    public final View view;

    public PasswordClickListener(AppCompatImageView appCompatImageView, ChangeOrSettingPhonePassword2ActivityKt changeOrSettingPhonePassword2ActivityKt, int i) {
        this.action = i;
        this.view = appCompatImageView;
        this.activity = changeOrSettingPhonePassword2ActivityKt;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        View view = this.view;
        ChangeOrSettingPhonePassword2ActivityKt activity = this.activity;
        switch (i) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    // Both values are trimmed, so surrounding spaces are neither compared nor
                    // sent; "  abc1 " and "abc1" count as equal.
                    String newPwd = activity.getViewBinding().editTextPwd.getText().toString().trim();
                    String newPwdAgain = activity.getViewBinding().editTextPwd2.getText().toString().trim();
                    // checks run in this order, and the first failure shows its message and
                    // returns: no network, empty new password, mismatch, then passwordPattern.
                    // No loading dialog shows and nothing is sent unless every check passes
                    if (!NetworkStateManager.isNetworkAvailable(activity)) {
                        WeakReference weakReference = ToastUtils.contextRef;
                        String string = activity.getString(R.string.txt_check_network_hint);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib…g.txt_check_network_hint)");
                        ToastUtils.showMessage(string);
                        return;
                    } else if (newPwd.length() == 0) {
                        ToastUtils.showToast(R.string.txt_please_input_new_password);
                        return;
                    } else if (!Intrinsics.areEqual(newPwd, newPwdAgain)) {
                        WeakReference weakReference = ToastUtils.contextRef;
                        String string = activity.getString(R.string.txt_please_input_same_password);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib…ease_input_same_password)");
                        ToastUtils.showMessage(string);
                        return;
                    } else if (!DimensionUtils.passwordPattern.matcher(newPwd).matches()) {
                        WeakReference weakReference = ToastUtils.contextRef;
                        String string = activity.getString(R.string.txt_password_requirement_hint);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib…assword_requirement_hint)");
                        ToastUtils.showMessage(string);
                        return;
                    } else {
                        // Login type 0 takes the email path below and 1 the phone path; any other
                        // value passes every check and then returns without showing the dialog or
                        // sending anything.
                        int intValue = activity.loginType.getValue().intValue();
                        if (intValue != 0) {
                            if (intValue == 1) {
                                String phone = activity.phone.getValue();
                                String phoneCode = activity.phoneCode.getValue();
                                // An empty stored region is replaced by the default country; the
                                // region then picks the dialing code and is sent as login_region.
                                String region = DelayUtils.getRegion(activity);
                                if (TextUtils.isEmpty(region)) {
                                    region = CountryUtils.getDefaultCountry();
                                }
                                // The loading dialog is shown before the request is built, and
                                // ChangeByPhoneCallback is handed the activity.
                                activity.getLoadingDialog().show();
                                CountryCodeMap codes = CountryUtils.countryCodes;
                                String languageCode = CommonUtils.getLanguageCode(DelayUtils.getLanguageType(activity));
                                // The dialing code is looked up in the country-code table by
                                // region and prefixed with "+", e.g. a region mapped to 44 gives
                                // "+44".
                                String phoneArea = "+" + CountryUtils.countryCodes.get(region);
                                ChangeByPhoneCallback callBack = new ChangeByPhoneCallback(activity);
                                // ServerApi.buildUrl gets the users base path and the
                                // reset_password/ suffix, and its result seeds RequestParams.
                                String resetPassword = ServerApi.buildUrl("/api/v1/s1/users/", "reset_password/");
                                RequestParams params = new RequestParams(resetPassword);
                                HashMap requestParams = new HashMap();
                                requestParams.put("app_kind", "Android");
                                requestParams.put("phone_num", phone);
                                requestParams.put("language", languageCode);
                                requestParams.put("phone_message", phoneCode);
                                // new_password_1 and new_password_2 always carry the same trimmed
                                // string, because the mismatch check above has already returned
                                // otherwise.
                                requestParams.put("new_password_1", newPwd);
                                requestParams.put("new_password_2", newPwdAgain);
                                requestParams.put("phone_area", phoneArea);
                                // On the phone path login_region goes on the RequestParams query
                                // string, while the email path puts it into the requestParams map.
                                if (region != null) {
                                    params.addQueryStringParameter("login_region", region);
                                }
                                // fetchNtpTime receives the endpoint path, the field map, the
                                // callback and the RequestParams; this click does nothing further
                                // after it.
                                ServerApi.fetchNtpTime("/api/v1/s1/users/reset_password/", requestParams, callBack, params);
                                return;
                            }
                            return;
                        }
                        // Email path: the email and its verification code are read and checked for
                        // null, and a null value throws before the loading dialog appears.
                        String email = activity.email.getValue();
                        Intrinsics.checkNotNullExpressionValue(email, "mEmail");
                        String emailCode = activity.emailCode.getValue();
                        Intrinsics.checkNotNullExpressionValue(emailCode, "mEmailCode");
                        String region = DelayUtils.getRegion(activity);
                        if (TextUtils.isEmpty(region)) {
                            region = CountryUtils.getDefaultCountry();
                        }
                        activity.getLoadingDialog().show();
                        CountryCodeMap codes = CountryUtils.countryCodes;
                        String languageCode = CommonUtils.getLanguageCode(DelayUtils.getLanguageType(activity));
                        // ChangeByEmailCallback is handed the activity, as the phone path's
                        // callback is.
                        ChangeByEmailCallback callBack = new ChangeByEmailCallback(activity);
                        String resetPassword = ServerApi.buildUrl("/api/v1/s1/users/", "reset_password/");
                        RequestParams params = new RequestParams(resetPassword);
                        HashMap requestParams = new HashMap();
                        requestParams.put("app_kind", "Android");
                        requestParams.put("email", email);
                        requestParams.put("language", languageCode);
                        requestParams.put("email_message", emailCode);
                        requestParams.put("new_password_1", newPwd);
                        requestParams.put("new_password_2", newPwdAgain);
                        if (region != null) {
                            requestParams.put("login_region", region);
                        }
                        ServerApi.fetchNtpTime("/api/v1/s1/users/reset_password/", requestParams, callBack, params);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                // toggles plain/masked text on the first password field, keeping the cursor
                if (!ClickThrottle.isRapidClick()) {
                    // The icon's selected flag is the visibility state: unselected means the field
                    // is masked, so a click on an unselected icon reveals the text.
                    boolean isSelected = view.isSelected();
                    view.setSelected(!isSelected);
                    if (!isSelected) {
                        // setTransformationMethod moves the cursor, so the position is read first
                        // and restored afterwards, and typing resumes where it was.
                        int selectionStart = activity.getViewBinding().editTextPwd.getSelectionStart();
                        activity.getViewBinding().editTextPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        activity.getViewBinding().editTextPwd.setSelection(selectionStart);
                        return;
                    }
                    int selectionStart = activity.getViewBinding().editTextPwd.getSelectionStart();
                    activity.getViewBinding().editTextPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activity.getViewBinding().editTextPwd.setSelection(selectionStart);
                    return;
                }
                return;
            default:
                // toggles plain/masked text on the confirmation field, keeping the cursor
                if (!ClickThrottle.isRapidClick()) {
                    // Same toggle as case 2, applied to editTextPwd2 and this listener's own icon.
                    boolean isSelected = view.isSelected();
                    view.setSelected(!isSelected);
                    if (!isSelected) {
                        int selectionStart = activity.getViewBinding().editTextPwd2.getSelectionStart();
                        activity.getViewBinding().editTextPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        activity.getViewBinding().editTextPwd2.setSelection(selectionStart);
                        return;
                    }
                    int selectionStart = activity.getViewBinding().editTextPwd2.getSelectionStart();
                    activity.getViewBinding().editTextPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    activity.getViewBinding().editTextPwd2.setSelection(selectionStart);
                    return;
                }
                return;
        }
    }
}
