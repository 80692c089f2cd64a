/*
 * Handles the two actions of the Wi-Fi history dialog and then dismisses it. Action 0 starts
 * ChooseWifiActivity for a result with request code 101; any other action empties the activity's
 * Wi-Fi list and removes the stored history key. No click throttle is applied.
 */
package com.velrovo.ebocode.dialog;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.velrovo.ebocode.acty.wifi.ChooseWifiActivity;
import ebo.app.PushTokenStore;

public final class WifiHistoryClickListener implements View.OnClickListener {
    /** 0 opens the Wi-Fi chooser, any other value clears the history. */
    public final int action;
    public final WifiHistoryDialog owner;

    public WifiHistoryClickListener(WifiHistoryDialog wifiHistoryDialog, int i) {
        this.action = i;
        this.owner = wifiHistoryDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WifiHistoryDialog wifiHistoryDialog = this.owner;
                ComponentActivity activity = wifiHistoryDialog.adapter.activity;
                activity.getClass();
                // The result for code 101 goes back to the activity's onActivityResult, not to
                // this dialog.
                activity.startActivityForResult(new Intent(activity, (Class<?>) ChooseWifiActivity.class), 101);
                wifiHistoryDialog.dialog.dismiss();
                return;
            default:
                WifiHistoryDialog wifiHistoryDialog2 = this.owner;
                wifiHistoryDialog2.adapter.activity.getWifiList().clear();
                // Clearing both keeps the list on screen and the stored key in step.
                PushTokenStore.kv.remove("wifi_history_key");
                wifiHistoryDialog2.dialog.dismiss();
                return;
        }
    }
}
