/*
 * Stand-in for Umeng's IUmengRegisterCallback (the served SDK's bytecode fails verification under
 * Robolectric): told the device token when push registration ends.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
