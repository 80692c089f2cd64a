/*
 * Dispatches clicks on the settings screen by the action index given at construction, and each
 * branch ignores rapid repeats through ClickThrottle. The branches close the screen or open the
 * account-logout, language, password-change or web-view screens. Others clear the cache, confirm
 * logout through the activity's settings dialog, or open the system notification settings.
 * Everything runs against the SettingsActivityKt passed in, which owns the loading dialog, the
 * settings dialog and the view binding.
 */
package com.velrovo.ebocode.acty.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.velrovo.ebocode.acty.accout.WebViewActivity;
import com.velrovo.ebocode.acty.add.DialogActionHandler;
import com.velrovo.ebocode.custom.view.SingleOkCancelDialog;
import com.velrovo.ebocode.databinding.ActivitySettingBinding;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;
import util.DelayUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * 0 finishes, 1 opens the logout screen, 2 language, 3 password change, 4 clears the cache, 5
     * shows the logout dialog, 6 opens notification settings, and any other value opens the web
     * view.
     */
    public final int action;
    public final SettingsActivityKt activity;

    public SettingsClickListener(View view, SettingsActivityKt settingsActivityKt, int i) {
        this.action = i;
        this.activity = settingsActivityKt;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SettingsActivityKt activity = this.activity;
        switch (i) {
            case 0:
                if (!ClickThrottle.isRapidClick()) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                if (!ClickThrottle.isRapidClick()) {
                    activity.startActivity(new Intent(activity, AccountLogoutActivity.class));
                    return;
                }
                return;
            case 2:
                if (!ClickThrottle.isRapidClick()) {
                    activity.startActivity(new Intent(activity, ChangeLanguageActivityKt.class));
                    return;
                }
                return;
            case 3:
                if (!ClickThrottle.isRapidClick()) {
                    Intent intent = new Intent(activity, ChangeOrSettingPhonePasswordActivityKt.class).putExtra("isForget", false);
                    activity.startActivity(intent);
                    return;
                }
                return;
            case 4:
                if (!ClickThrottle.isRapidClick()) {
                    int flag = SettingsActivityKt.defaultInt;
                    activity.getLoadingDialog().show();
                    // The internal cache is always deleted; the external cache only when storage
                    // reports "mounted", since getExternalCacheDir can return null otherwise.
                    DelayUtils.deleteRecursive(activity.getCacheDir());
                    if (Environment.getExternalStorageState().equals("mounted")) {
                        DelayUtils.deleteRecursive(activity.getExternalCacheDir());
                    }
                    // the loading dialog is dismissed after a short delay
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> SettingsDelayedLoadCoroutineKt.settingsDelayedLoad(activity, continuation));
                    // The coroutine is only launched, not awaited, so the cache size is recomputed
                    // and shown on the clicking thread straight after the deletions.
                    String totalCacheSize = DelayUtils.getTotalCacheSize(activity);
                    Intrinsics.checkNotNullExpressionValue(totalCacheSize, "getTotalCacheSize(this)");
                    activity.getViewBinding().cacheTv.setText(totalCacheSize);
                    return;
                }
                return;
            case 5:
                if (!ClickThrottle.isRapidClick()) {
                    int flag = SettingsActivityKt.defaultInt;
                    // The shared settings dialog is retitled and given a DialogActionHandler with
                    // code 4 and the activity as its button listener.
                    SingleOkCancelDialog dialog = activity.getSettingsDialog();
                    dialog.setTitle(activity.getString(R.string.txt_log_out));
                    dialog.setBtnOnListener(new DialogActionHandler(4, activity));
                    dialog.show();
                    return;
                }
                return;
            case 6:
                if (!ClickThrottle.isRapidClick()) {
                    int flag = SettingsActivityKt.defaultInt;
                    Intent intent = new Intent();
                    try {
                        // API 26 and above open the app's notification settings by package name;
                        // older versions start the intent with only the app_package and app_uid
                        // extras.
                        if (Build.VERSION.SDK_INT >= 26) {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                            intent.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
                            activity.startActivity(intent);
                            return;
                        }
                        intent.putExtra("app_package", activity.getPackageName());
                        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                        activity.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        // fall back to the app details screen
                        e.printStackTrace();
                        // The same intent is reused here, so the extras set above remain when the
                        // app details screen for this package opens.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
                        activity.startActivity(intent);
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (!ClickThrottle.isRapidClick()) {
                    int flag = SettingsActivityKt.defaultInt;
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("TYPE", 1);
                    activity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
