/*
 * Routes clicks on the account-cancellation screen by the type fixed at construction: types 0 and
 * 1 close the activity, and any other type opens a confirmation dialog asking to apply for
 * cancellation. Each branch first asks ClickThrottle.isRapidClick and does nothing when it reports
 * a rapid click, so a quick double tap neither finishes twice nor stacks two dialogs. The user's
 * answer in that dialog goes to an AccountLogoutConfirmListener bound to the same activity.
 */
package com.velrovo.ebocode.acty.settings;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class AccountLogoutClickListener implements View.OnClickListener {
    /**
     * Chosen by the caller when the listener is created; 0 and 1 both close the screen, and every
     * other value shows the confirmation dialog.
     */
    public final int type;
    public final AccountLogoutActivity activity;

    public AccountLogoutClickListener(View view, AccountLogoutActivity accountLogoutActivity, int type) {
        this.type = type;
        this.activity = accountLogoutActivity;
    }

    @Override
    public final void onClick(View view) {
        AccountLogoutActivity accountLogoutActivity = this.activity;
        switch (this.type) {
            case 0: {
                if (!ClickThrottle.isRapidClick()) {
                    accountLogoutActivity.finish();
                }
                return;
            }
            case 1: {
                if (!ClickThrottle.isRapidClick()) {
                    accountLogoutActivity.finish();
                }
                return;
            }
            default: {
                if (!ClickThrottle.isRapidClick()) {
                    // A fresh dialog is built on each accepted click, so its message, button
                    // texts, colors and callback all have to be set here before show.
                    InviteConfirmDialog inviteConfirmDialog = new InviteConfirmDialog(accountLogoutActivity);
                    String message = accountLogoutActivity.getString(R.string.txt_apply_for_cancellation);
                    inviteConfirmDialog.setMessage(message);
                    String cancelText = accountLogoutActivity.getString(R.string.txt_cancel);
                    String confirmText = accountLogoutActivity.getString(R.string.txt_confirm);
                    inviteConfirmDialog.getBinding().removeNoTv.setText(cancelText);
                    inviteConfirmDialog.getBinding().removeYesTv.setText(confirmText);
                    // Both buttons get the same press selector, so their text color changes with
                    // the pressed state in the same way.
                    ColorStateList colorStateList = ContextCompat.getColorStateList(accountLogoutActivity,
                            R.color.theme_blue_press_selector);
                    ColorStateList colorStateList2 = ContextCompat.getColorStateList(accountLogoutActivity,
                            R.color.theme_blue_press_selector);
                    inviteConfirmDialog.getBinding().removeNoTv.setTextColor(colorStateList);
                    inviteConfirmDialog.getBinding().removeYesTv.setTextColor(colorStateList2);
                    // The callback is assigned before show so that the button the user taps
                    // reaches the listener holding this activity.
                    inviteConfirmDialog.callback = new AccountLogoutConfirmListener(accountLogoutActivity);
                    inviteConfirmDialog.show();
                }
                return;
            }
        }
    }
}
