package com.velrovo.ebocode.login;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.x_2;

/**
 * Watches one input of the sign-in screen ({@code field}: 0 account, 1 code, otherwise password)
 * and passes the trimmed lengths on to the activity.
 */
public final class SignLoginTextWatcher implements TextWatcher {
    /**
     * 0 reads view g, 1 reads view f, and any other value reads view h.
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
                Editable text = activity.getViewBinding().g.getText();
                SignLoginActivity.updateEnterButton(activity, x_2.K1(text).length(), activity.passwordFilled, activity.codeFilled);
                return;
            }
            case 1: {
                int accountFilled = activity.accountFilled;
                Editable text = activity.getViewBinding().f.getText();
                // The length of f goes in as the second argument, and h's length as the third in
                // the default case.
                SignLoginActivity.updateEnterButton(activity, accountFilled, x_2.K1(text).length(), activity.codeFilled);
                return;
            }
            default: {
                int accountFilled = activity.accountFilled;
                int passwordFilled = activity.passwordFilled;
                Editable text = activity.getViewBinding().h.getText();
                SignLoginActivity.updateEnterButton(activity, accountFilled, passwordFilled, x_2.K1(text).length());
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
