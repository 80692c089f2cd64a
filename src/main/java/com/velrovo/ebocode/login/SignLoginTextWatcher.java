package com.velrovo.ebocode.login;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

/**
 * Watches one input of the sign-in screen ({@code field}: 0 account, 1 code, otherwise password)
 * and passes the trimmed lengths on to the activity.
 */
public final class SignLoginTextWatcher implements TextWatcher {
    /**
     * 0 reads the account field, 1 the code field, and any other value the password field.
     */
    public final int field;
    public final SignLoginActivity activity;

    public SignLoginTextWatcher(SignLoginActivity signLoginActivity, int i) {
        this.field = i;
        this.activity = signLoginActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Runs on every edit. Only this field's slot is recomputed from its view, and the other two
     * arguments reuse the counts stored on the activity.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int field = this.field;
        SignLoginActivity activity = this.activity;
        switch (field) {
            case 0: {
                Editable text = activity.getViewBinding().editPhoneOrEmail.getText();
                SignLoginActivity.updateEnterButton(activity, StringsKt.trim(text).length(), activity.getPasswordFilled(), activity.getCodeFilled());
                return;
            }
            case 1: {
                int accountFilled = activity.getAccountFilled();
                Editable text = activity.getViewBinding().editCode.getText();
                // The code length goes in as the second argument, and the password length as the
                // third in the default case.
                SignLoginActivity.updateEnterButton(activity, accountFilled, StringsKt.trim(text).length(), activity.getCodeFilled());
                return;
            }
            default: {
                int accountFilled = activity.getAccountFilled();
                int passwordFilled = activity.getPasswordFilled();
                Editable text = activity.getViewBinding().editTextPwd.getText();
                SignLoginActivity.updateEnterButton(activity, accountFilled, passwordFilled, StringsKt.trim(text).length());
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
