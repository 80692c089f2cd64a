package com.velrovo.ebocode.custom.view;

import com.google.firebase.messaging.p_2;

public final class DeviceListRunnable implements Runnable {
    public final int mode;
    public final DeviceListLayout2 layout;

    public DeviceListRunnable(DeviceListLayout2 deviceListLayout2 , int i) {
        this.mode = i;
        this.layout = deviceListLayout2;
    }
    @Override // java.lang.Runnable
    public void run() {
        int i = this.mode;
        DeviceListLayout2 layout2 = this.layout;
        // All modes run the same p_2 call on the layout and nothing else, so the mode does not
        // change behaviour.
        switch (i) {
            case 0:
                int i2 = DeviceListLayout2.DEFAULT_STATE;
                p_2.m(layout2, "this$0");
                return;
            case 1:
                int i4 = DeviceListLayout2.DEFAULT_STATE;
                p_2.m(layout2, "this$0");
                return;
            default:
                int i5 = DeviceListLayout2.DEFAULT_STATE;
                p_2.m(layout2, "this$0");
                return;
        }
    }
}
