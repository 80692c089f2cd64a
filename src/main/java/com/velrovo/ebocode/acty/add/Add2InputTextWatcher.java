/*
 * Shares one TextWatcher across several screens. The mode chosen at construction decides which
 * activity type the stored activity is cast to, and what afterTextChanged does with the new text.
 * Depending on the mode, it enables a Wi-Fi confirm button, caps feedback text at 300 characters
 * with a live counter, swaps a password confirm image, filters a country list, or mirrors text
 * onto a watermark label. beforeTextChanged acts only in the feedback mode, where it warns as the
 * limit is reached. onTextChanged does nothing beyond null checks. The mode must match the
 * activity's real type, or the cast throws ClassCastException on the first edit.
 */
package com.velrovo.ebocode.acty.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.velrovo.ebocode.acty.add.eboc.SeAddSetWifiActivity;
import com.velrovo.ebocode.acty.personal.FeedBackAct;
import com.velrovo.ebocode.acty.settings.ChangeOrSettingPhonePasswordActivityKt;
import com.velrovo.ebocode.custom.other.country.CountryBean;
import com.velrovo.ebocode.custom.other.states.PickActivity;
import com.velrovo.ebocode.databinding.ActivityAdd2Binding;
import com.velrovo.ebocode.databinding.ActivityAddSe2Binding;
import com.velrovo.ebocode.databinding.ActivityChangeOrSettingPhonePasswordBinding;
import com.velrovo.ebocode.databinding.ActivityFeedback2Binding;
import com.zenlero.ebo.intl.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.lib.base.BaseVBActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;


public final class Add2InputTextWatcher implements TextWatcher {
    /**
     * Mode 0 expects Add2SetWifictivity, 1 SeAddSetWifiActivity, 2 FeedBackAct, 3
     * ChangeOrSettingPhonePasswordActivityKt and 4 PickActivity. Any other value expects
     * EditActivity.
     */
    public final int mode;
    /**
     * Held as the common AppCompatActivity type and cast inside each case, so one class can serve
     * every screen.
     */
    public final AppCompatActivity activity;

    public Add2InputTextWatcher(AppCompatActivity appCompatActivity, int mode) {
        this.mode = mode;
        this.activity = appCompatActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int currentMode = this.mode;
        AppCompatActivity appCompatActivity = this.activity;
        switch (currentMode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "s");
                // Both fields are read from the activity's binding rather than from the Editable,
                // so the check is the same whichever field changed.
                Add2SetWifictivity wifiActivity = (Add2SetWifictivity) appCompatActivity;
                String ssid = wifiActivity.getViewBinding().editSsid.getText().toString();
                String password = wifiActivity.getViewBinding().editPassword.getText().toString();
                boolean enabled;
                // Mode 0 needs a non-empty SSID and a password of at least 8 characters. For
                // example, "home" with "1234567" (7) stays disabled and "home" with "12345678"
                // enables. Unlike mode 1, an empty password keeps the button disabled here.
                if (!(ssid.length() > 0) || password.length() <= 7) {
                    enabled = false;
                } else {
                    enabled = true;
                }
                // The computed flag is handed to ConfirmEnableRunnable together with the confirm
                // button and posted through runOnUiThread.
                wifiActivity.runOnUiThread(new ConfirmEnableRunnable(wifiActivity.getViewBinding().btnConfirm, enabled));
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "s");
                // Mode 1 uses isBlank on the SSID, so an SSID of only spaces keeps the button
                // disabled, while a password of "abc" disables it and "" enables it.
                BaseVBActivity seActivity = (SeAddSetWifiActivity) appCompatActivity;
                String ssid = ((ActivityAddSe2Binding) seActivity.getViewBinding()).editSsid.getText().toString();
                String password = ((ActivityAddSe2Binding) seActivity.getViewBinding()).editPassword.getText().toString();
                // an empty password is allowed, otherwise it needs more than 7 characters
                boolean enabled = !ssid.isBlank() && (password.length() > 7 || password.length() == 0);
                ((ActivityAddSe2Binding) seActivity.getViewBinding()).btnConfirm.setEnabled(enabled);
                return;
            }
            case 2: {
                FeedBackAct feedBackAct = (FeedBackAct) appCompatActivity;
                // Past 300 characters, the text is cut back to its first 300, the counter is
                // pinned to "300/300" and a limit toast is shown.
                if (feedBackAct.getViewBinding().edContent.getText().length() > 300) {
                    TextView textView = feedBackAct.getViewBinding().edContent;
                    CharSequence text = feedBackAct.getViewBinding().edContent.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "mViewBinding.edContent.text");
                    textView.setText(text.subSequence(0, 300).toString());
                    feedBackAct.getViewBinding().textCount.setText("300/300");
                    WeakReference contextRef = com.zenlero.lib.base.utils.ToastUtils.contextRef;
                    String string = feedBackAct.getString(R.string.txt_reach_maximum_length);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib\u2026txt_reach_maximum_length)");
                    com.zenlero.lib.base.utils.ToastUtils.showMessage(string);
                } else {
                    // Below the limit the counter shows the current length, e.g. 42 characters
                    // gives "42/300".
                    feedBackAct.getViewBinding().textCount.setText(feedBackAct.getViewBinding().edContent.getText().length() + "/300");
                }
                // The length is checked again after any truncation, so exactly 300 shows red and
                // 299 shows the gray theme color.
                if (feedBackAct.getViewBinding().edContent.getText().length() >= 300) {
                    feedBackAct.getViewBinding().textCount.setText("300/300");
                    feedBackAct.getViewBinding().textCount.setTextColor(ContextCompat.getColor(feedBackAct, R.color.red));
                    return;
                } else {
                    feedBackAct.getViewBinding().textCount.setTextColor(ContextCompat.getColor(feedBackAct, R.color.theme_gray));
                    return;
                }
            }
            case 3: {
                BaseVBActivity passwordActivity = (ChangeOrSettingPhonePasswordActivityKt) appCompatActivity;
                // The confirm image turns active only when both password fields are non-empty
                // after trimming. Either one empty shows the inactive image.
                if (kotlin.text.StringsKt.trim((CharSequence) ((ActivityChangeOrSettingPhonePasswordBinding) passwordActivity.getViewBinding()).editPassword.getText().toString()).toString().length() != 0
                        && kotlin.text.StringsKt.trim((CharSequence) ((ActivityChangeOrSettingPhonePasswordBinding) passwordActivity.getViewBinding()).editConfirmPassword.getText().toString()).toString().length() != 0) {
                    ((ActivityChangeOrSettingPhonePasswordBinding) passwordActivity.getViewBinding()).ivConfirm.setImageResource(R.drawable.login_enter_bt);
                } else {
                    ((ActivityChangeOrSettingPhonePasswordBinding) passwordActivity.getViewBinding()).ivConfirm.setImageResource(R.drawable.login_no_enter_bt);
                }
                return;
            }
            case 4: {
                // A null or empty Editable takes the else branch and restores the full list.
                if (editable != null && editable.toString().length() != 0) {
                    PickActivity pickActivity = (PickActivity) appCompatActivity;
                    pickActivity.scrollFlag = Boolean.TRUE;
                    String query = editable.toString();
                    ArrayList dataList = pickActivity.dataList;
                    // dataList is cleared and refilled in place, and the same list object is
                    // handed to the adapter each time.
                    dataList.clear();
                    for (CountryBean bean : pickActivity.countryList) {
                        // A country is kept when its name contains the query case-insensitively or
                        // its numeric code, as a string, contains the query. For example, "86"
                        // keeps a code of 86 and also 886, and "fra" matches "France".
                        if (!bean.getCountryName().toLowerCase().contains(query.toLowerCase())
                                && !String.valueOf(bean.getCountryCode()).contains(query)) {
                            continue;
                        }
                        dataList.add(bean);
                    }
                    pickActivity.adapter.setData(dataList);
                } else {
                    // With no query, every entry of countryList is copied back and scrollFlag is
                    // cleared, so the bars below become visible again.
                    PickActivity pickActivity2 = (PickActivity) appCompatActivity;
                    pickActivity2.scrollFlag = Boolean.FALSE;
                    ArrayList dataList = pickActivity2.dataList;
                    dataList.clear();
                    dataList.addAll(pickActivity2.countryList);
                    pickActivity2.adapter.setData(dataList);
                }
                PickActivity pickActivity3 = (PickActivity) appCompatActivity;
                // While a query is active the title bar and side bar are GONE. They become
                // VISIBLE again once it is empty.
                if (pickActivity3.scrollFlag) {
                    pickActivity3.titleLayout.setVisibility(View.GONE);
                    pickActivity3.sideBar.setVisibility(View.GONE);
                    return;
                } else {
                    pickActivity3.titleLayout.setVisibility(View.VISIBLE);
                    pickActivity3.sideBar.setVisibility(View.VISIBLE);
                    return;
                }
            }
            default: {
                // Reached for every mode outside 0 to 4.
                EditActivity editActivity = (EditActivity) appCompatActivity;
                editActivity.watermarkButton.setText(editable.toString());
                editActivity.watermarkButton.setTextColor(editActivity.textContent.getCurrentTextColor());
                editActivity.watermarkButton.setGravity(editActivity.textContent.getGravity());
                // The watermark label copies the input's text, color and gravity but is left
                // INVISIBLE, so it still takes up its layout space.
                editActivity.watermarkButton.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // beforeTextChanged only null-checks in modes 0 and 1. It does real work only in mode 2.
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 2:
                // start + after is where the edit will end. For example, start 295 with 5 inserted
                // characters gives 300, which shows the toast, while 294 + 5 = 299 returns
                // silently.
                if (start + after < 300) {
                    return;
                }
                WeakReference contextRef = com.zenlero.lib.base.utils.ToastUtils.contextRef;
                String string = ((FeedBackAct) this.activity).getString(R.string.txt_reach_maximum_length);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(com.zenlero.lib\u2026txt_reach_maximum_length)");
                com.zenlero.lib.base.utils.ToastUtils.showMessage(string);
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Apart from the null checks in modes 0 and 1, every mode ignores this callback.
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            default:
                return;
        }
    }
}
