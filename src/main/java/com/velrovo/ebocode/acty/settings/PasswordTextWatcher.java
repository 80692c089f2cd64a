/*
 * Keeps the new-password screen's feedback in step with typing. Mode 0 scores the text for
 * strength, updates the strength bar and its label, and strikes through the requirement hints that
 * are met. It then reports the trimmed length of editTextPwd to the activity's updateEnterButton
 * alongside the activity's stored second length. Any other mode reports the stored first length
 * with editTextPwd2's trimmed length. All the work happens in onTextChanged; the before and after
 * callbacks are empty.
 */
package com.velrovo.ebocode.acty.settings;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;

import com.velrovo.ebocode.databinding.ActivityChangeOrSettingPhonePassword2Binding;
import com.zenlero.ebo.intl.R;
import kotlin.jvm.internal.Intrinsics;

import app.util2.DimensionUtils;
import kotlin.text.Regex;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class PasswordTextWatcher implements TextWatcher {
    /**
     * 0 selects the strength-checking branch that reads editTextPwd; any other value selects the
     * branch that reads editTextPwd2.
     */
    public final int mode;
    public final ChangeOrSettingPhonePassword2ActivityKt activity;

    public PasswordTextWatcher(ChangeOrSettingPhonePassword2ActivityKt changeOrSettingPhonePassword2ActivityKt, int i) {
        this.mode = i;
        this.activity = changeOrSettingPhonePassword2ActivityKt;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
        ChangeOrSettingPhonePassword2ActivityKt activity = this.activity;
        switch (mode) {
            case 0:
                int flag = ChangeOrSettingPhonePassword2ActivityKt.DEFAULT_FLAG;
                String tag = activity.tag;
                Log.e(tag, "checkPwText");
                if (charSequence != null) {
                    // Each flag is 1 or 0 and is tested against the whole current text; longEnough
                    // means at least eight characters.
                    int longEnough = charSequence.length() >= 8 ? 1 : 0;
                    int hasDigit = new Regex("\\d+").containsMatchIn(charSequence) ? 1 : 0;
                    int strength;
                    int hasLetter;
                    // strength counts the character classes present: digit, uppercase, lowercase
                    // and non-word. For "Abc12345" the digit, uppercase and lowercase classes give
                    // 3, and hasLetter becomes 1 for either letter case.
                    if (new Regex("[A-Z]+").containsMatchIn(charSequence)) {
                        strength = hasDigit + 1;
                        hasLetter = 1;
                    } else {
                        strength = hasDigit;
                        hasLetter = 0;
                    }
                    if (new Regex("[a-z]+").containsMatchIn(charSequence)) {
                        strength++;
                        hasLetter = 1;
                    }
                    // \W matches anything other than a letter, digit or underscore, so "_" adds
                    // nothing while a space or "!" adds one.
                    if (new Regex("\\W+").containsMatchIn(charSequence)) {
                        strength++;
                    }
                    // Empty text hides the bar and label; strength is then 0 because no class
                    // matched, and it is still passed to setStrength.
                    int isEmpty = charSequence.length() == 0 ? 1 : 0;
                    if (isEmpty != 0) {
                        activity.getViewBinding().pwdStrengthView.setVisibility(View.INVISIBLE);
                        activity.getViewBinding().tvPwdStrength.setVisibility(View.INVISIBLE);
                    } else {
                        activity.getViewBinding().pwdStrengthView.setVisibility(View.VISIBLE);
                        activity.getViewBinding().tvPwdStrength.setVisibility(View.VISIBLE);
                        // a password that fails the requirements is always shown as weakest
                        if (!DimensionUtils.passwordPattern.matcher(charSequence).matches()) {
                            strength = 1;
                        }
                    }
                    // setStrength receives the score together with a PasswordStrengthTextUpdater
                    // built on the activity.
                    activity.getViewBinding().pwdStrengthView.setStrength(strength, new PasswordStrengthTextUpdater(activity));
                    String string = activity.getString(R.string.txt_password_requirement_case_sensitive);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib…quirement_case_sensitive)");
                    // the requirement text has "/"-separated parts; met parts get struck through
                    List parts = Arrays.asList(string.split("/", -1));
                    // Offsets of the first three parts: for "8 chars/letters/digits" the parts
                    // have lengths 7, 7 and 6, so length is 7, length2 is 15 and length3 is 22.
                    // Each later span starts one past the previous end to skip the "/".
                    int length = string.length();
                    if (!((Collection) parts).isEmpty()) {
                        length = ((String) parts.get(0)).length();
                    }
                    int length2 = string.length();
                    if (parts.size() > 1) {
                        length2 = length + 1 + ((String) parts.get(1)).length();
                    }
                    int length3 = string.length();
                    if (parts.size() > 2) {
                        length3 = length2 + 1 + ((String) parts.get(2)).length();
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
                    // The parts map in order to length, any letter and any digit; text after a
                    // third "/" is never struck through.
                    if (longEnough != 0) {
                        spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (hasLetter != 0) {
                        spannableStringBuilder.setSpan(new StrikethroughSpan(), length + 1, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (hasDigit != 0) {
                        spannableStringBuilder.setSpan(new StrikethroughSpan(), length2 + 1, length3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // A new builder is set on every change, so strike-throughs from earlier
                    // keystrokes don't linger once a requirement stops being met.
                    activity.getViewBinding().tvPwdRequirement.setText(spannableStringBuilder);
                }
                // Runs even when charSequence is null, because it reads the field directly.
                Editable text = activity.getViewBinding().editTextPwd.getText();
                Intrinsics.checkNotNullExpressionValue(text, "mViewBinding.editTextPwd.text");
                activity.updateEnterButton(text.toString().trim().length(), activity.secondLength);
                return;
            default:
                int minLength = activity.firstLength;
                Editable confirmText = activity.getViewBinding().editTextPwd2.getText();
                Intrinsics.checkNotNullExpressionValue(confirmText, "mViewBinding.editTextPwd2.text");
                activity.updateEnterButton(minLength, confirmText.toString().trim().length());
                return;
        }
    }
}
