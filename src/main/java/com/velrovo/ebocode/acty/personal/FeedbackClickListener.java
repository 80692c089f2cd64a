/*
 * Click handler for the feedback screen, where the action code given at construction selects what
 * a click does on the FeedBackAct it holds. Code 0 validates the form, copies the inputs into the
 * activity's fields and starts the upload. The other codes close the screen, open the history list
 * or the device picker, dismiss the keyboard, post a choice to the view model's resultLiveData, or
 * toggle a selection icon. Each branch first asks ClickThrottle.isRapidClick() and ignores the
 * click when it returns true.
 */
package com.velrovo.ebocode.acty.personal;

import android.content.Intent;
import android.view.View;

import com.velrovo.ebocode.databinding.ActivityFeedback2Binding;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import com.zenlero.lib.base.utils.ToastUtils;

import app.util2.DimensionUtils;
import app.util2.VersionUtils;

import org.xutils.http.RequestParams;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 8 have their own case, and any other value falls
     * to the default, which toggles the selection icon.
     */
    public final int action;
    public final FeedBackAct activity;

    @Override
    public final void onClick(View it) {
        int i = this.action;
        FeedBackAct act = this.activity;
        switch (i) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // The checks run in a fixed order and stop at the first failure with a single
                // toast: device type (only in mediaMode 1), then description, then empty contact,
                // then email format. For example, an empty description with a malformed email
                // shows only the description toast.
                if (act.mediaMode == 1
                        && act.getViewBinding().repeatTipsTv.getText().length() == 0) {
                    ToastUtils.showToast(R.string.txt_select_device_type);
                    return;
                }
                if (act.getViewBinding().edContent.getText().length() == 0) {
                    ToastUtils.showToast(R.string.txt_enter_problem_description);
                    return;
                }
                CharSequence contactText = act.getViewBinding().edContact.getText();
                if (contactText == null || contactText.length() == 0) {
                    ToastUtils.showToast(R.string.txt_enter_you_email);
                    return;
                } else if (!(DimensionUtils.isValidEmail(act.getViewBinding().edContact.getText().toString()))) {
                    ToastUtils.showToast(R.string.txt_please_input_correct_email);
                    return;
                } else {
                    // The device version is sent only in mediaMode 1. In any other mode it is the
                    // empty string, even if repeatTipsTv has text.
                    String version = act.mediaMode == 1 ? act.getViewBinding().repeatTipsTv.getText().toString() : "";
                    // selectedIndex takes the mediaMode value, and all four fields are stored
                    // before either request starts, so the activity holds exactly what was
                    // submitted.
                    act.selectedIndex = act.mediaMode;
                    act.mMachineVersion = version;
                    act.mContent = act.getViewBinding().edContent.getText().toString();
                    act.mContact = act.getViewBinding().edContact.getText().toString();
                    act.getLoadingDialog().show();
                    ToastUtils.showToast(R.string.txt_uploading);
                    // With at most two mediaList entries and no selectedMedia, feedback is sent at
                    // once with both trailing arguments empty. Otherwise the token request goes
                    // first and FeedBackPickerCallback gets its result.
                    if (act.mediaList.size() <= 2 && act.selectedMedia == null) {
                        // resolves the view model before the request
                        act.getViewModel3();
                        // The values come from the activity fields just stored, not from the
                        // views, and FeedBackSubmitCallback receives the outcome.
                        FeedBackViewModel.sendFeedback(act.selectedIndex, act.mMachineVersion, act.mContent, act.mContact, "", "", new FeedBackSubmitCallback(act));
                    } else {
                        // resolves the view model before the request
                        act.getViewModel3();
                        FeedBackPickerCallback tokenCallback = new FeedBackPickerCallback(act);
                        // The GET request reports to AliTokenCallback, which is built around the
                        // picker callback, so the token result reaches FeedBackPickerCallback
                        // through it.
                        AliTokenCallback requestCallback = new AliTokenCallback(tokenCallback);
                        // requests an STS token first
                        String url = ServerApi.buildUrl("/api/v1/data_sync/", "sts_token/");
                        ServerApi.get(new RequestParams(url), requestCallback);
                    }
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    act.finish();
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    Intent intent = new Intent(act, HistoryListAct.class);
                    act.startActivity(intent);
                    return;
                }
                return;
            case 3:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // The page scrolls to the top only if an input
                // has focus. Then both inputs lose focus and the keyboard is hidden. Case 4 does
                // the same.
                if (act.getViewBinding().edContent.isFocused() || act.getViewBinding().edContact.isFocused()) {
                    act.getViewBinding().scrollView.fullScroll(View.FOCUS_UP);
                }
                act.getViewBinding().edContent.clearFocus();
                act.getViewBinding().edContact.clearFocus();
                VersionUtils.hideKeyboard(act, act.getViewBinding().rootLayout);
                return;
            case 4:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (act.getViewBinding().edContent.isFocused() || act.getViewBinding().edContact.isFocused()) {
                    act.getViewBinding().scrollView.fullScroll(View.FOCUS_UP);
                }
                act.getViewBinding().edContent.clearFocus();
                act.getViewBinding().edContact.clearFocus();
                VersionUtils.hideKeyboard(act, act.getViewBinding().rootLayout);
                return;
            // Cases 5, 6 and 7 do what case 3 does and also post 1, 2 or 3 to resultLiveData.
            // postValue delivers the value on the main thread later, so observers see it only
            // after this click has returned.
            case 5:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (act.getViewBinding().edContent.isFocused() || act.getViewBinding().edContact.isFocused()) {
                    act.getViewBinding().scrollView.fullScroll(View.FOCUS_UP);
                }
                act.getViewModel3().resultLiveData.postValue(1);
                act.getViewBinding().edContent.clearFocus();
                act.getViewBinding().edContact.clearFocus();
                VersionUtils.hideKeyboard(act, act.getViewBinding().rootLayout);
                return;
            case 6:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (act.getViewBinding().edContent.isFocused() || act.getViewBinding().edContact.isFocused()) {
                    act.getViewBinding().scrollView.fullScroll(View.FOCUS_UP);
                }
                act.getViewModel3().resultLiveData.postValue(2);
                act.getViewBinding().edContent.clearFocus();
                act.getViewBinding().edContact.clearFocus();
                VersionUtils.hideKeyboard(act, act.getViewBinding().rootLayout);
                return;
            case 7:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (act.getViewBinding().edContent.isFocused() || act.getViewBinding().edContact.isFocused()) {
                    act.getViewBinding().scrollView.fullScroll(View.FOCUS_UP);
                }
                act.getViewModel3().resultLiveData.postValue(3);
                act.getViewBinding().edContent.clearFocus();
                act.getViewBinding().edContact.clearFocus();
                VersionUtils.hideKeyboard(act, act.getViewBinding().rootLayout);
                return;
            case 8:
                if (!ClickThrottle.isRapidClick()) {
                    // Request code 102 marks the result that ProblemDeviceAct sends back to this
                    // activity.
                    act.startActivityForResult(new Intent(act, ProblemDeviceAct.class), 102);
                    return;
                }
                return;
            default:
                if (!ClickThrottle.isRapidClick()) {
                    // isFirstLoad is flipped and then used as the selection state: true shows the
                    // select icon and false shows no_select. Starting from false, one click sets
                    // it to true and shows select, and a second click turns it back.
                    boolean selected = !act.isFirstLoad;
                    act.isFirstLoad = selected;
                    if (selected) {
                        act.getViewBinding().ivSelect.setImageResource(R.mipmap.select);
                        return;
                    } else {
                        act.getViewBinding().ivSelect.setImageResource(R.mipmap.no_select);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    public FeedbackClickListener(View view, FeedBackAct act, int i) {
        action = i;
        activity = act;
    }
}
