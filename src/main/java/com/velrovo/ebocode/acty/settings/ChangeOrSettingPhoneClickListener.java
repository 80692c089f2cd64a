/*
 * Handles every click on the change-or-set phone/password screen, with one listener instance per
 * control and the `action` field choosing what a click does. Action 0 closes the screen. Actions 2
 * and 3 switch between phone and email mode. Action 1 validates the account and asks the view
 * model to check it. Any other action validates the account and the code, then submits both. The
 * activity's `isChinaPhone` flag is the shared state: it chooses phone or email validation and
 * which view model call runs. Results go to handler objects built with the activity and the
 * account.
 */
package com.velrovo.ebocode.acty.settings;

import android.text.TextUtils;
import android.view.View;

import app.util2.DimensionUtils;

import com.velrovo.ebocode.databinding.ActivityChangeOrSettingPhonePasswordBinding;
import com.velrovo.ebocode.login.viewModel.SignLoginViewModel;
import com.velrovo.ebocode.netstatus.NetworkStateManager;

import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;

public final class ChangeOrSettingPhoneClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in `onClick`. Values 0 to 3 have their own cases, and any other value
     * takes the default submit path.
     */
    public final int action;
    /**
     * Activity whose view binding, `isChinaPhone` flag, view model and dialogs every branch reads
     * or writes.
     */
    public final ChangeOrSettingPhonePasswordActivityKt activity;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChangeOrSettingPhonePasswordActivityKt activity = this.activity;
        String account;
        switch (action) {
            case 0:
                // Each branch first asks `ClickThrottle`. A click it reports as rapid is dropped,
                // so a double tap cannot, for example, call `finish` twice.
                if (!ClickThrottle.isRapidClick()) {
                    activity.finish();
                }
                break;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    // The text is trimmed, so an input of only spaces counts as empty and shows
                    // the "input correct" toast.
                    account = activity.getViewBinding().textPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(account)) {
                        // The empty-input message follows the current mode: phone wording when
                        // `isChinaPhone` is true, email wording otherwise.
                        if (activity.isChinaPhone) {
                            ToastUtils.showMessage(activity.getString(R.string.txt_please_input_correct_phone));
                        } else {
                            ToastUtils.showMessage(activity.getString(R.string.txt_please_input_correct_email));
                        }
                    } else {
                        if (activity.isChinaPhone) {
                            if (!DimensionUtils.isValidPhone(account)) {
                                ToastUtils.showMessage(activity.getString(R.string.txt_please_input_correct_phone));
                                // `return` leaves `onClick` entirely, so an invalid account never
                                // reaches the network check or the view model.
                                return;
                            }
                        } else if (!DimensionUtils.isValidEmail(account)) {
                            ToastUtils.showMessage(activity.getString(R.string.txt_please_input_correct_email));
                            return;
                        }

                        // With no network, only a toast is shown and no request is made.
                        if (!NetworkStateManager.isNetworkAvailable(activity)) {
                            ToastUtils.showMessage(activity.getString(R.string.txt_check_network_hint));
                        } else {
                            if (activity.isChinaPhone) {
                                // The country code gets a "+" prefix, so a country code of 86 is
                                // sent as "+86".
                                String countryCode = "+" + activity.getCountryBean().getCountryCode();
                                SignLoginViewModel viewModel = activity.getSignLoginViewModel();
                                VerificationStartHandler handler = new VerificationStartHandler(activity, account);
                                // The result goes to `VerificationStartHandler`, which holds the
                                // activity and the checked account.
                                viewModel.checkPhoneRegister(true, account, countryCode, handler);
                            } else {
                                SignLoginViewModel viewModel = activity.getSignLoginViewModel();
                                PasswordSendHandler handler = new PasswordSendHandler(activity, account);
                                // Email mode sends no country code, and its result goes to
                                // `PasswordSendHandler` instead.
                                viewModel.checkEmail(true, account, handler);
                            }
                        }
                    }
                }
                break;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    // Writing `isChinaPhone` here changes how the later account checks validate
                    // input and which request they send. `updateTabState(true)` then refreshes the
                    // tabs.
                    activity.isChinaPhone = true;
                    activity.updateTabState(true);
                }
                break;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    activity.isChinaPhone = false;
                    activity.updateTabState(true);
                }
                break;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    account = activity.getViewBinding().textPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(account)) {
                        if (activity.isChinaPhone) {
                            ToastUtils.showMessage(activity.getString(R.string.txt_please_input_correct_phone));
                        } else {
                            ToastUtils.showMessage(activity.getString(R.string.txt_please_input_correct_email));
                        }
                    } else {
                        // Checks run in this order: account empty, then code empty, then format.
                        // An invalid phone number with an empty code therefore reports the missing
                        // code first.
                        String code = activity.getViewBinding().textCode.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.showMessage(activity.getString(R.string.txt_enter_code));
                        } else {
                            if (activity.isChinaPhone) {
                                if (!DimensionUtils.isValidPhone(account)) {
                                    ToastUtils.showMessage(activity.getString(R.string.txt_please_input_correct_phone));
                                    return;
                                }
                            } else if (!DimensionUtils.isValidEmail(account)) {
                                ToastUtils.showMessage(activity.getString(R.string.txt_please_input_correct_email));
                                return;
                            }

                            // The loading dialog is shown before the request. Unlike action 1,
                            // this path makes no network check.
                            activity.getLoadingDialog().show();
                            SignLoginViewModel viewModel = activity.getSignLoginViewModel();
                            boolean isChinaPhone = activity.isChinaPhone;
                            // The country code is built in both modes and passed with
                            // `isChinaPhone`, so the view model receives it even for email.
                            String countryCode = "+" + activity.getCountryBean().getCountryCode();
                            SendCodeResultHandler handler = new SendCodeResultHandler(activity, account, code);
                            viewModel.checkMessage(isChinaPhone, account, code, countryCode, handler);
                        }
                    }
                }
        }

    }

    /**
     * The `view` argument is not stored.
     */
    public ChangeOrSettingPhoneClickListener(View view, ChangeOrSettingPhonePasswordActivityKt activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
