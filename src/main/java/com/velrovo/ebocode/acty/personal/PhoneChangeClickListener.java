/*
 * Drives the change-phone screen by label: 0 closes it, 1 submits the new number with its
 * verification code, and any other label checks the number with the server. Labels other than 0
 * validate the input before anything is shown or sent. They then show the loading dialog and start
 * a request whose callback wraps a screen action holding the activity and the phone number. The
 * area sent with each request is a plus sign followed by the country code for the view model's
 * region.
 */
package com.velrovo.ebocode.acty.personal;

import android.view.View;

import com.velrovo.ebocode.databinding.ActivityUserChangePhoneBinding;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;


import app.util2.CountryUtils;
import app.util2.DimensionUtils;

import java.util.HashMap;

import org.xutils.http.RequestParams;

public final class PhoneChangeClickListener implements View.OnClickListener {
    public final int label;
    public final UserChangePhoneAct activity;

    public PhoneChangeClickListener(View view, UserChangePhoneAct userChangePhoneAct, int i) {
        this.label = i;
        this.activity = userChangePhoneAct;
    }

    @Override
    public final void onClick(View v) {
        switch (this.label) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.finish();
                return;
            case 1:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                UserChangePhoneAct userChangePhoneAct = this.activity;
                String text = userChangePhoneAct.getViewBinding().phoneEditText.getText().toString().trim();
                String text2 = userChangePhoneAct.getViewBinding().codeEditText.getText().toString().trim();
                // Checks run phone first, so an invalid number gets its toast even when the code
                // is also empty. Either failure returns before the loading dialog appears.
                if (!DimensionUtils.isValidPhone(text)) {
                    ToastUtils.showToast(R.string.txt_input_correct_phone);
                    return;
                } else if ((text2.length() == 0 ? 1 : 0) != 0) {
                    ToastUtils.showToast(R.string.txt_enter_code);
                    return;
                } else {
                    userChangePhoneAct.getLoadingDialog().show();
                    ChangeUserViewModel viewModel = userChangePhoneAct.getViewModel();
                    PhoneChangeConfirmed onConfirmed = new PhoneChangeConfirmed(userChangePhoneAct, text);
                    String area = "+" + CountryUtils.countryCodes.get(viewModel.getRegion());
                    // On success, ResetChangePhoneCallback passes control to PhoneChangeConfirmed,
                    // which also holds the trimmed number sent here.
                    ResetChangePhoneCallback callback = new ResetChangePhoneCallback(onConfirmed);
                    // The endpoint appears twice: once as the URL built for RequestParams, and
                    // once as the full path passed to fetchNtpTime.
                    String url = ServerApi.buildUrl("/api/v1/s1/users/", "change_phone/");
                    RequestParams params = new RequestParams(url);
                    HashMap map = new HashMap<>();
                    map.put("phone_num", text);
                    // The key phone_message carries the verification code the user typed.
                    map.put("phone_message", text2);
                    map.put("phone_area", area);
                    // Here the fields travel in the map, while the params carry only the built
                    // URL.
                    ServerApi.fetchNtpTime("/api/v1/s1/users/change_phone/", map, callback, params);
                    return;
                }
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                UserChangePhoneAct userChangePhoneAct2 = this.activity;
                String text3 = userChangePhoneAct2.getViewBinding().phoneEditText.getText().toString().trim();
                if (!DimensionUtils.isValidPhone(text3)) {
                    ToastUtils.showToast(R.string.txt_input_correct_phone);
                    return;
                } else {
                    userChangePhoneAct2.getLoadingDialog().show();
                    ChangeUserViewModel viewModel2 = userChangePhoneAct2.getViewModel();
                    PhoneVerifyConfirm onVerified = new PhoneVerifyConfirm(userChangePhoneAct2, text3);
                    String area2 = "+" + CountryUtils.countryCodes.get(viewModel2.getRegion());
                    CheckPhoneNumCallback callback2 = new CheckPhoneNumCallback(onVerified);
                    String url2 = ServerApi.buildUrl("/api/v1/users/", "check_params/");
                    RequestParams params2 = new RequestParams(url2);
                    // Unlike label 1, this check sends only the number and area, as query
                    // parameters on a GET request, and no code. The result goes through
                    // CheckPhoneNumCallback to PhoneVerifyConfirm.
                    params2.addQueryStringParameter("phone_num", text3);
                    params2.addQueryStringParameter("phone_area", area2);
                    ServerApi.get(params2, callback2);
                    return;
                }
        }
    }
}
