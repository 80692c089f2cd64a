/*
 * Handles the two buttons of several confirmation dialogs in one listener, where the int type
 * picks both the class the target is cast to and the action taken. Types 0 to 2 react to confirm
 * and to cancel: type 0 leaves the QR add screen, and types 1 and 2 send the same activeEmail
 * request, with the boolean argument as the only difference between the buttons. Types 3 and above
 * act only on confirm: a language change, a logout request, or opening the system app-details
 * page. Server replies go to the callback objects handed to ServerApi, so both methods return
 * without waiting for a result.
 */
package com.velrovo.ebocode.acty.add;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.acty.main.MeViewModel;
import com.velrovo.ebocode.acty.main.home.HomeFragmentKt;
import com.velrovo.ebocode.acty.settings.ChangeLanguageActivityKt;
import com.velrovo.ebocode.acty.settings.ChangeLanguageOkCallback;
import com.velrovo.ebocode.acty.settings.SettingsActivityKt;
import com.velrovo.ebocode.acty.settings.SettingsViewModel;
import com.velrovo.ebocode.acty.settings.LogoutCallback;
import com.velrovo.ebocode.acty.settings.LogoutResultHandler;
import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.base.EboBaseFragment;
import com.velrovo.ebocode.https.ServerApi;
import com.velrovo.ebocode.custom.view.DialogActionListener;
import app.util2.CountryCodeMap;
import app.util2.CountryUtils;
import app.media2.CommonUtils;
import util.DelayUtils;

import org.xutils.http.RequestParams;

public final class DialogActionHandler implements DialogActionListener {
    /**
     * Read by both onConfirm and onCancel. Values 0 to 5 have their own cases in onConfirm; any
     * other value, negative ones included, takes its default branch, and in onCancel every value
     * outside 0 to 2 does nothing.
     */
    public final int type;
    /**
     * Its required class follows from type: 0 Add4QrCodectivity, 1 AddTypeActivity, 2
     * HomeFragmentKt, 3 ChangeLanguageActivityKt, 4 SettingsActivityKt, 5 EboBaseActivity,
     * otherwise EboBaseFragment. A mismatched pair is only detected as a ClassCastException when a
     * button is pressed.
     */
    public final Object target;

    public DialogActionHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onConfirm() {
        // Types 0 to 2 act on both buttons; types 3 to 6 (language, log out, permission settings)
        // only on confirm.
        switch (type) {
            case 0:
                Add4QrCodectivity activity = (Add4QrCodectivity) target;
                // Both confirm and cancel set finishRequested before the screen is left.
                activity.finishRequested = true;

                // NEW_TASK | CLEAR_TASK: restart at the main screen
                Intent mainIntent = new Intent(activity, MainActivityKt.class);
                // Unlike the cancel path, finish() is not called here; CLEAR_TASK removes the
                // activities of the current task, this one included.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(mainIntent);
                break;
            case 1:
                AddTypeActivity addTypeActivity = (AddTypeActivity) target;
                CountryCodeMap countryCodeMap = CountryUtils.countryCodes;
                // The saved language index is mapped to a code by CommonUtils.getLanguageCode, the
                // same mapping type 3 applies to its selectedIndex.
                int savedLanguage = DelayUtils.getLanguageType(addTypeActivity);
                String languageCode = CommonUtils.getLanguageCode(savedLanguage);
                // false here, true in onCancel; the reply is handled asynchronously by
                // ActiveEmailCallback.
                ServerApi.activeEmail(languageCode, false, new ActiveEmailCallback());
                // The dialog closes as soon as the request is queued, before any reply arrives.
                addTypeActivity.getSettingsDialog().dismiss();
                break;
            case 2:
                HomeFragmentKt homeFragment = (HomeFragmentKt) target;
                int defaultIndex = HomeFragmentKt.DEFAULT_INDEX;
                MeViewModel meViewModel = homeFragment.getMeViewModel();
                String countryCode = meViewModel.countryCode;
                String countryName = CountryUtils.getCountryName(homeFragment.requireActivity().getApplication());
                // getCountryName gives the app's language code, as in type 1.
                ServerApi.activeEmail(countryName, false, new ActiveEmailCallback());
                // As in type 1, the dialog is dismissed without waiting for the activeEmail reply.
                homeFragment.getLoadingDialog().dismiss();
                break;
            case 3:
                ChangeLanguageActivityKt changeActivity = (ChangeLanguageActivityKt) target;
                String language = CommonUtils.getLanguageCode(changeActivity.selectedIndex);
                ChangeLanguageOkCallback callback = new ChangeLanguageOkCallback(changeActivity);

                // The language code is posted as the "language" form parameter;
                // ChangeLanguageOkCallback, which holds the activity, handles the reply.
                String url = ServerApi.buildUrl("/setlang/", "");
                RequestParams params = new RequestParams(url);
                params.addParameter("language", language);
                ServerApi.post(params, callback);
                break;
            case 4:
                SettingsActivityKt settingsActivity = (SettingsActivityKt) target;
                // Shown before the GET is sent; this method never hides it again.
                settingsActivity.getLoadingDialog().show();
                SettingsViewModel vm = settingsActivity.getViewModel();
                LogoutResultHandler onResult = new LogoutResultHandler(settingsActivity);
                // Calling getClass() makes a null view model throw NullPointerException here,
                // before any callback is built or any request sent.
                vm.getClass();
                LogoutCallback callback2 = new LogoutCallback(vm, onResult);

                // The logout URL is built from the users path and the "logout/" suffix and sent as
                // a GET with no parameters.
                String logoutUrl = ServerApi.buildUrl("/api/v1/users/", "logout/");
                RequestParams logoutParams = new RequestParams(logoutUrl);
                ServerApi.get(logoutParams, callback2);
                break;
            case 5:
                Intent settingsAppDetailIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                EboBaseActivity baseActivity = (EboBaseActivity) target;
                // The "package" URI names this app, so the system settings page opens on this
                // app's own details.
                Intent detailIntent = settingsAppDetailIntent.setData(Uri.fromParts("package", baseActivity.getPackageName(), null));
                // setData returns the same Intent it was called on, so this check passes for any
                // intent built above.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(detailIntent, "Intent(Settings.ACTION_A\u2026age\", packageName, null))");
                // The user's return from the settings page arrives in the activity's
                // onActivityResult with request code 16061.
                baseActivity.startActivityForResult(detailIntent, 16061);
                break;
            // Also reached by type 6 and any other unlisted type: the same settings page, started
            // from a fragment so that the result returns to the fragment's onActivityResult.
            default:
                Intent detailActivityIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                EboBaseFragment eboBaseFragment = (EboBaseFragment) target;
                Context requireContext = eboBaseFragment.requireContext();
                Intent detailIntent2 = detailActivityIntent.setData(Uri.fromParts("package", requireContext.getPackageName(), null));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(detailIntent2, "Intent(Settings.ACTION_A\u2026ext().packageName, null))");
                eboBaseFragment.startActivityForResult(detailIntent2, 16061);
                break;
        }
    }

    @Override
    public void onCancel() {
        switch (type) {
            case 0:
                Add4QrCodectivity activity = (Add4QrCodectivity) target;
                activity.finishRequested = true;
                // No new activity is started; finishing shows whatever lies below this screen in
                // the back stack.
                activity.finish();
                break;
            case 1:
                AddTypeActivity addTypeActivity = (AddTypeActivity) target;
                CountryCodeMap countryCodeMap = CountryUtils.countryCodes;
                int savedLanguage = DelayUtils.getLanguageType(addTypeActivity);
                String languageCode = CommonUtils.getLanguageCode(savedLanguage);
                // Identical to the confirm branch except that true is passed to activeEmail.
                ServerApi.activeEmail(languageCode, true, new ActiveEmailCallback());
                addTypeActivity.getSettingsDialog().dismiss();
                break;
            case 2:
                HomeFragmentKt homeFragment = (HomeFragmentKt) target;
                int defaultIndex = HomeFragmentKt.DEFAULT_INDEX;
                MeViewModel meViewModel = homeFragment.getMeViewModel();
                String countryCode = meViewModel.countryCode;
                String countryName = CountryUtils.getCountryName(homeFragment.requireActivity().getApplication());
                ServerApi.activeEmail(countryName, true, new ActiveEmailCallback());
                homeFragment.getLoadingDialog().dismiss();
                break;
            // Language, logout and permission dialogs do nothing on cancel.
            default:
                break;
        }
    }
}
