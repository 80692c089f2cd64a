/*
 * Reacts to edits in the sign-up password fields of SignEmailPhonePwActivity. Type 0 watches the
 * first password field: it scores the text, shows or hides the strength indicator, and strikes
 * through the parts of the requirement hint that are met. Any other type watches the confirm
 * field. Both paths end by passing the trimmed lengths of the two fields to updateConfirmButton,
 * taking the length of the field not being edited from getInputLength1 or getInputLength2.
 */
package com.velrovo.ebocode.login;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;

import com.velrovo.ebocode.databinding.ActivitySignEmailBinding;
import com.zenlero.ebo.intl.R;

import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.util2.DimensionUtils;

public final class PasswordTextWatcher implements TextWatcher {
    public final SignEmailPhonePwActivity activity;
    public final int type;

    public PasswordTextWatcher(SignEmailPhonePwActivity signEmailPhonePwActivity, int i) {
        this.type = i;
        this.activity = signEmailPhonePwActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0: {
                SignEmailPhonePwActivity signEmailPhonePwActivity = this.activity;
                Log.e(signEmailPhonePwActivity.tag, "checkPwText");
                // A null sequence skips the scoring and the hint, but the confirm button is still
                // updated below.
                if (charSequence != null) {
                    // Strength counts digits, upper case, lower case and symbols present
                    boolean longEnough = charSequence.length() >= 8;
                    // hasDigit feeds both the score and the third hint part; hasLetter is set by
                    // either an upper-case or a lower-case match.
                    boolean hasDigit = new Regex("\\d+").containsMatchIn(charSequence);
                    int strength = hasDigit ? 1 : 0;
                    boolean hasLetter = false;
                    if (new Regex("[A-Z]+").containsMatchIn(charSequence)) {
                        strength++;
                        hasLetter = true;
                    }
                    if (new Regex("[a-z]+").containsMatchIn(charSequence)) {
                        strength++;
                        hasLetter = true;
                    }
                    // \W matches any non-word character, so an underscore does not count as a
                    // symbol. For example, "abc!" scores 2, "Abc12345" scores 3 and "Abc12345!"
                    // scores 4.
                    if (new Regex("\\W+").containsMatchIn(charSequence)) {
                        strength++;
                    }
                    // An empty field hides the indicator and its label, but the score, 0 in that
                    // case, is still passed to setStrength below.
                    if (charSequence.length() == 0) {
                        signEmailPhonePwActivity.getViewBinding().strengthView.setVisibility(View.INVISIBLE);
                        signEmailPhonePwActivity.getViewBinding().strengthLabel.setVisibility(View.INVISIBLE);
                    } else {
                        signEmailPhonePwActivity.getViewBinding().strengthView.setVisibility(View.VISIBLE);
                        signEmailPhonePwActivity.getViewBinding().strengthLabel.setVisibility(View.VISIBLE);
                        // A password outside the allowed pattern always shows the lowest strength
                        if (!DimensionUtils.passwordPattern.matcher(charSequence).matches()) {
                            strength = 1;
                        }
                    }
                    signEmailPhonePwActivity.getViewBinding().strengthView.setStrength(strength, new PasswordStrengthCallback(signEmailPhonePwActivity));

                    // The hint lists its requirements separated by "/"; strike through each one already met
                    String requirement = signEmailPhonePwActivity.getString(R.string.txt_password_requirement_case_sensitive);
                    List parts = StringsKt.split(requirement, new String[]{"/"}, false, 0);
                    // Each end offset defaults to the full text length when the hint has fewer
                    // parts.
                    int firstEnd = requirement.length();
                    if (!parts.isEmpty()) {
                        firstEnd = ((String) parts.get(0)).length();
                    }
                    int secondEnd = requirement.length();
                    if (parts.size() > 1) {
                        // Offsets add one for each "/" skipped. For a hint "aaa/bb/cccc", firstEnd
                        // is 3, secondEnd is 2+3+1=6 and thirdEnd is 4+6+1=11, so the spans below
                        // cover 0–3, 4–6 and 7–11 and leave each slash unstruck.
                        secondEnd = ((String) parts.get(1)).length() + firstEnd + 1;
                    }
                    int thirdEnd = requirement.length();
                    if (parts.size() > 2) {
                        thirdEnd = ((String) parts.get(2)).length() + secondEnd + 1;
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(requirement);
                    // A length of 8 or more strikes the first part, any letter strikes the second
                    // and any digit strikes the third.
                    if (longEnough) {
                        builder.setSpan(new StrikethroughSpan(), 0, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (hasLetter) {
                        builder.setSpan(new StrikethroughSpan(), firstEnd + 1, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (hasDigit) {
                        builder.setSpan(new StrikethroughSpan(), secondEnd + 1, thirdEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    signEmailPhonePwActivity.getViewBinding().textRequirement.setText(builder);
                }
                Editable text = signEmailPhonePwActivity.getViewBinding().editTextPwd.getText();
                // The edited first field supplies its own trimmed length, and the confirm field's
                // length comes from the activity.
                signEmailPhonePwActivity.updateConfirmButton(signEmailPhonePwActivity, StringsKt.trim(text).length(), signEmailPhonePwActivity.getInputLength2());
                return;
            }
            default: {
                SignEmailPhonePwActivity signEmailPhonePwActivity2 = this.activity;
                int inputLength = signEmailPhonePwActivity2.getInputLength1();
                Editable text2 = signEmailPhonePwActivity2.getViewBinding().editTextPwd2.getText();
                signEmailPhonePwActivity2.updateConfirmButton(signEmailPhonePwActivity2, inputLength, StringsKt.trim(text2).length());
                return;
            }
        }
    }
}
