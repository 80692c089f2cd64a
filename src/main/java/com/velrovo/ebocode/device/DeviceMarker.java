package com.velrovo.ebocode.device;

/**
 * Result hooks of an invite-detail request (approve, deny, cancel, resend): the request callbacks
 * close the loading dialog and report the server code through these.
 */
public interface DeviceMarker {
    void dismissLoading();

    void finishWithResultOk();

    void onResult(Integer code);

    void onResultAndFinish(Integer code);
}
