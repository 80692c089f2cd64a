/*
 * Stand-in for Umeng's UmengNotifyClickActivity (the served SDK's bytecode fails verification under
 * Robolectric): the screen a vendor-channel notification opens. When its intent carries a message
 * ("body" extra), onMessage gets the intent after onCreate, on the main thread.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("body")) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) onMessage(intent);
                }
            });
        }
    }

    public void onMessage(Intent intent) {
    }
}
