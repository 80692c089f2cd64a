/*
 * Handles taps on the sign-up password screen, routed by type. Each branch first asks
 * ClickThrottle.isRapidClick and ignores the tap when it reports true. Type 0 finishes the
 * activity, and types 1 and 2 call submitRegistration with false and true. Type 3 toggles the
 * visibility of editTextPwd and any other type that of editTextPwd2; the tapped view's selected
 * state records whether its field shows plain text.
 */
package com.velrovo.ebocode.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.velrovo.ebocode.databinding.ActivitySignEmailBinding;
import com.zenlero.lib.base.utils.ClickThrottle;

/**
 * Click handler for the sign-up password screen; {@code type} selects back, submit
 * or one of the two password-visibility toggles.
 */
public final class PasswordToggleClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The toggle view whose selected state types 3 and up flip; the other types ignore it.
     */
    public final View view;
    public final SignEmailPhonePwActivity activity;

    public PasswordToggleClickListener(View view, SignEmailPhonePwActivity signEmailPhonePwActivity, int i) {
        this.type = i;
        this.view = view;
        this.activity = signEmailPhonePwActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SignEmailPhonePwActivity signEmailPhonePwActivity = this.activity;
                // A rapid repeat tap returns without acting, so a double tap cannot finish or
                // submit twice.
                if (!ClickThrottle.isRapidClick()) {
                    // Closes the screen without submitting anything.
                    signEmailPhonePwActivity.finish();
                    return;
                }
                return;
            case 1:
                SignEmailPhonePwActivity signEmailPhonePwActivity2 = this.activity;
                if (!ClickThrottle.isRapidClick()) {
                    // Passing false here and true in type 2 is the only difference between the two
                    // submit paths.
                    signEmailPhonePwActivity2.submitRegistration(signEmailPhonePwActivity2, false);
                    return;
                }
                return;
            case 2:
                SignEmailPhonePwActivity signEmailPhonePwActivity3 = this.activity;
                if (!ClickThrottle.isRapidClick()) {
                    signEmailPhonePwActivity3.submitRegistration(signEmailPhonePwActivity3, true);
                    return;
                }
                return;
            case 3:
                View view5 = this.view;
                SignEmailPhonePwActivity signEmailPhonePwActivity4 = this.activity;
                if (!ClickThrottle.isRapidClick()) {
                    // The new selected state decides the mode: selected shows the password as
                    // plain text, and unselected masks it again.
                    boolean z = !view5.isSelected();
                    view5.setSelected(z);
                    if (z) {
                        // The caret position is read before the transformation changes and
                        // restored after it, so the cursor stays where the user left it.
                        int selectionStart = signEmailPhonePwActivity4.getViewBinding().editTextPwd.getSelectionStart();
                        signEmailPhonePwActivity4.getViewBinding().editTextPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        signEmailPhonePwActivity4.getViewBinding().editTextPwd.setSelection(selectionStart);
                        return;
                    }
                    int selectionStart2 = signEmailPhonePwActivity4.getViewBinding().editTextPwd.getSelectionStart();
                    signEmailPhonePwActivity4.getViewBinding().editTextPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    signEmailPhonePwActivity4.getViewBinding().editTextPwd.setSelection(selectionStart2);
                    return;
                }
                return;
            default:
                View view6 = this.view;
                SignEmailPhonePwActivity signEmailPhonePwActivity5 = this.activity;
                if (!ClickThrottle.isRapidClick()) {
                    // The same flip for the confirm field; this view's selected state is tracked
                    // apart from the first toggle's.
                    boolean z2 = !view6.isSelected();
                    view6.setSelected(z2);
                    if (z2) {
                        int selectionStart3 = signEmailPhonePwActivity5.getViewBinding().editTextPwd2.getSelectionStart();
                        signEmailPhonePwActivity5.getViewBinding().editTextPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        signEmailPhonePwActivity5.getViewBinding().editTextPwd2.setSelection(selectionStart3);
                        return;
                    }
                    int selectionStart4 = signEmailPhonePwActivity5.getViewBinding().editTextPwd2.getSelectionStart();
                    signEmailPhonePwActivity5.getViewBinding().editTextPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    signEmailPhonePwActivity5.getViewBinding().editTextPwd2.setSelection(selectionStart4);
                    return;
                }
                return;
        }
    }
}
