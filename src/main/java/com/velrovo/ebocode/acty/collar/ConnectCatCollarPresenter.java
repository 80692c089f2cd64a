/*
 * Drives the collar pairing page. initialize reads the robot uid from the launch intent. onResume
 * registers a device-message listener on AppHelper and calls scan, and onPause unregisters it and
 * cancels the countdown. scan looks up the robot's DeviceInfo and sends a NecklaceScanAddMsg
 * packet over its camera channel. It then starts a new 120-second CollarCountDownTimer, whose
 * expiry reports failure 5 to the page. deviceInfo and uniqueId are read by
 * DeviceInfoQueryRunnable when it reports the collar to the server.
 */
package com.velrovo.ebocode.acty.collar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.util.AppHelper;
import com.IxbeNex.MAVLinkPacket;
import com.velrovo.ebocode.acty.add.DeviceMessageCallback;
import com.velrovo.ebocode.acty.main.helper.DeviceHelper;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.camera.CameraChannel;
import mavlink.messages.NecklaceScanAddMsg;

public final class ConnectCatCollarPresenter extends ContextRefHolder {
    public String uid;

    /**
     * Created once per presenter and reused on every resume and pause, so the add and remove calls
     * act on the same object.
     */
    public final DeviceMessageCallback listener = new DeviceMessageCallback(3, this);
    /** The 120-second scan countdown; the first scan ack from the robot cancels it. */
    public CollarCountDownTimer scanTimer;

    public DeviceInfo deviceInfo;
    /** The collar's unique id (hex) from the robot's scan ack; sent as the collar code. */
    public String uniqueId;
    /** The robot whose messages are for this presenter (its uid). */
    public String udid;

    public CameraChannel camera;

    public ConnectCatCollarPresenter() {
        super(0);
    }

    @Override
    public final void initialize() {
        Bundle bundle = ((Activity) getContext2()).getIntent().getExtras();
        if (bundle != null) {
            this.uid = bundle.getString("uid");
            // udid is seeded from the same uid read from the intent.
            this.udid = this.uid;
            Log.i((String) tag, "initData: connect cat collar uid = " + this.uid);
        }
    }

    @Override
    public final void onResume() {
        DeviceMessageCallback zenleroMessageListener = this.listener;
        if (zenleroMessageListener != null) {
            // The listener is registered on the static AppHelper while the page shows.
            AppHelper.addListener(zenleroMessageListener);
        }
        // Each resume starts a new scan, so returning to the page sends the scan command again and
        // restarts the countdown.
        scan();
    }

    @Override
    public final void onPause() {
        AppHelper.removeListener(this.listener);
        // Cancelling here keeps the timer from posting the failure UI after the page has paused.
        if (this.scanTimer != null) {
            this.scanTimer.cancel();
            this.scanTimer = null;
        }
    }

    /** Asks the robot to scan for a collar and starts the pairing countdown. */
    private void scan() {
        // If the robot has no DeviceInfo for this uid, the method returns without sending anything
        // or starting a timer.
        deviceInfo = DeviceHelper.getDeviceInfo(this.uid);
        if ((this.deviceInfo != null)) {
            DeviceInfo info = this.deviceInfo;
            if (info != null) {

                // 获取机器人当前的camera 将项链接入指令发送到机器人身上
                this.camera = info.getCamera();
                String context2 = (String) this.tag;


                NecklaceScanAddMsg mavLink1 = new NecklaceScanAddMsg();
                MAVLinkPacket mavLinkPacket = mavLink1.pack();

                // With no camera channel the packet is not sent, yet the countdown below still
                // starts and will later report failure.
                if (this.camera != null) {
                    Log.i(context2, "sendMavLinkToAddCollar: 发送添加项链指令");
                    CameraChannel camera1 = this.camera;
                    byte[] buffer = mavLinkPacket.encodePacket();
                    // The packed MAVLink message is encoded to bytes and sent as a single frame.
                    camera1.sendFrame(30, buffer);
                }

                // Any earlier timer is cancelled before a new one replaces it, so only one
                // countdown runs per presenter.
                if (this.scanTimer != null) {


                    CollarCountDownTimer timer1 = this.scanTimer;
                    if (timer1 != null) {
                        timer1.cancel();
                        this.scanTimer = null;
                    }
                }

                this.scanTimer = new CollarCountDownTimer(this);

                if (this.scanTimer != null) {
                    CollarCountDownTimer newTimer = this.scanTimer;
                    if (newTimer != null) {
                        newTimer.start();
                        return;
                    }
                }
            }
        }
    }

    /**
     * context() and view() return the base class's context and page under shorter names.
     */
    public final Context context() {
        return getContext2();
    }

    public final Object view() {
        return getPage();
    }
}
