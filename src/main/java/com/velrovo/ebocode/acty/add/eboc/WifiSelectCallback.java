/*
 * Keeps the activity so the Wi-Fi history dialog can reach it once an instance is set as that
 * dialog's adapter.
 */
package com.velrovo.ebocode.acty.add.eboc;

public final class WifiSelectCallback {
    public final SeAddSetWifiActivity activity;

    public WifiSelectCallback(SeAddSetWifiActivity seAddSetWifiActivity) {
        this.activity = seAddSetWifiActivity;
    }
}
