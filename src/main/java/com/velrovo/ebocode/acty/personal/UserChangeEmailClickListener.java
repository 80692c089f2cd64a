/*
 * Click handler for the change email screen. Action 0 closes it, 1 submits the new email with its
 * code, and any other value sends the entered email to the check_params endpoint. Both request
 * branches trim the inputs, validate them with a toast on the first failure, and show the loading
 * dialog. They then send the request with a pair of callbacks built from the activity and the
 * email. Clicks that ClickThrottle reports as rapid are dropped.
 */
package com.velrovo.ebocode.acty.personal;

import android.view.View;

import com.velrovo.ebocode.databinding.ActivityUserChangeEmailBinding;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;


import app.util2.DimensionUtils;

import java.util.HashMap;

import org.xutils.http.RequestParams;

public final class UserChangeEmailClickListener implements View.OnClickListener {
    public final int action;
    public final UserChangeEmailAct activity;

    @Override
    public final void onClick(View it) {
        int i = this.action;
        UserChangeEmailAct act = this.activity;
        switch (i) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    act.finish();
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    // Both values are trimmed, so a code of spaces only counts as empty and
                    // surrounding spaces never reach the server.
                    String email = act.getViewBinding().etEmail.getText().toString().trim();
                    String code = act.getViewBinding().etCode.getText().toString().trim();
                    // The email format is checked before the code, so when both are wrong only the
                    // email toast appears.
                    if (!DimensionUtils.isValidEmail(email)) {
                        ToastUtils.showToast(R.string.txt_please_input_correct_email);
                        return;
                    } else if (code.length() == 0) {
                        ToastUtils.showToast(R.string.txt_enter_code);
                        return;
                    } else {
                        act.getLoadingDialog().show();
                        // resolves the view model before the request
                        act.getViewModel();
                        // ResetChangeEmailCallback is built around the success callback, which is
                        // constructed with the activity and the trimmed email.
                        UserChangeEmailSuccessCallback userChangeEmailSuccessCallback = new UserChangeEmailSuccessCallback(act, email);
                        ResetChangeEmailCallback requestCallback = new ResetChangeEmailCallback(userChangeEmailSuccessCallback);
                        String url = ServerApi.buildUrl("/api/v1/s1/users/", "change_email/");
                        RequestParams params = new RequestParams(url);
                        // The body map sends the new address under email and the entered code
                        // under email_message.
                        HashMap map = new HashMap<>();
                        map.put("email", email);
                        map.put("email_message", code);
                        ServerApi.fetchNtpTime("/api/v1/s1/users/change_email/", map, requestCallback, params);
                        return;
                    }
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    // Only the email is needed in this branch. It is trimmed and validated the
                    // same way as in case 1.
                    String email = act.getViewBinding().etEmail.getText().toString().trim();
                    if (!DimensionUtils.isValidEmail(email)) {
                        ToastUtils.showToast(R.string.txt_please_input_correct_email);
                        return;
                    } else {
                        act.getLoadingDialog().show();
                        // resolves the view model before the request
                        act.getViewModel();
                        ChangeEmailConfirmCallback changeEmailConfirmCallback = new ChangeEmailConfirmCallback(act, email);
                        // CheckEmailCallback is built around ChangeEmailConfirmCallback, which is
                        // constructed with the activity and the email, and it receives the result
                        // of the GET.
                        CheckEmailCallback requestCallback = new CheckEmailCallback(changeEmailConfirmCallback);
                        String url = ServerApi.buildUrl("/api/v1/users/", "check_params/");
                        RequestParams params = new RequestParams(url);
                        // The email travels as a query parameter on the GET, not in a body map.
                        params.addQueryStringParameter("email", email);
                        ServerApi.get(params, requestCallback);
                        return;
                    }
                }
                return;
        }
    }

    public UserChangeEmailClickListener(View view, UserChangeEmailAct act, int i) {
        action = i;
        activity = act;
    }
}
