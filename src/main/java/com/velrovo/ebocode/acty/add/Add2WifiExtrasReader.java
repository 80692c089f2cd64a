/*
 * On initialize, reads the "ssid" and "password" extras from the Intent of the activity held as
 * context. Either field stays null when the Intent has no extras or lacks that key.
 */
package com.velrovo.ebocode.acty.add;

import android.app.Activity;
import android.os.BaseBundle;

import com.velrovo.ebocode.base.ContextRefHolder;

public final class Add2WifiExtrasReader extends ContextRefHolder {
    public String password;
    public String ssid;

    public Add2WifiExtrasReader() {
        super(0);
    }

    @Override // com.velrovo.ebocode.base.ContextRefHolder
    public final void initialize() {
        // getContext2 must return an Activity, or the cast fails.
        BaseBundle extras = ((Activity) getContext2()).getIntent().getExtras();
        if (extras != null) {
            this.ssid = extras.getString("ssid");
            this.password = extras.getString("password");
        }
    }
}
