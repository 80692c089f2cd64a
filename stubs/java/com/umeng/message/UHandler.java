/*
 * Stand-in for Umeng's UHandler (the served SDK's bytecode fails verification under Robolectric):
 * what PushAgent hands an arriving or clicked message to.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public interface UHandler {
    void handleMessage(Context context, UMessage message);
}
