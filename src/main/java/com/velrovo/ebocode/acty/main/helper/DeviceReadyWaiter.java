package com.velrovo.ebocode.acty.main.helper;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Observer of DeviceStatus.retryLive (the connection state) for DeviceStatus.waitDeviceReady: runs
 * the block and removes itself once the robot is ready (state 3 or more) or, after the connection
 * was seen starting (state 1 or 2), once it drops to 0 or less.
 */
public final class DeviceReadyWaiter implements Observer<Integer> {
    public final DeviceStatus status;
    public final Function0<Unit> block;
    public boolean started;

    public DeviceReadyWaiter(DeviceStatus status, Function0<Unit> block) {
        this.status = status;
        this.block = block;
    }

    @Override
    public void onChanged(Integer value) {
        int state = value == null ? 0 : value;
        if (state == 1 || state == 2) {
            started = true;
            return;
        }
        if (state >= 3 || (started && state <= 0)) {
            status.retryLive.removeObserver(this);
            block.invoke();
        }
    }
}
