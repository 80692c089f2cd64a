/*
 * Runnable bound to a DeviceListLayout and a mode number. Whatever the mode, run only passes the
 * layout to Kotlin's Intrinsics.checkNotNullParameter, which throws when the layout is null. It
 * then returns without touching the layout.
 */
package com.velrovo.ebocode.custom.view;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceListRunnable implements Runnable {
    public final int mode;
    public final DeviceListLayout layout;

    /**
     * The layout comes first and the mode second, the reverse of the (mode, target) order used by
     * AnimationCallback, MultiAnimatorListener and TouchHandler.
     */
    public DeviceListRunnable(DeviceListLayout deviceListLayout , int i) {
        this.mode = i;
        this.layout = deviceListLayout;
    }
    @Override // java.lang.Runnable
    public void run() {
        int i = this.mode;
        DeviceListLayout layout2 = this.layout;
        // All modes run the same Intrinsics call on the layout and nothing else, so the mode does not
        // change behaviour.
        switch (i) {
            case 0:
                int i2 = DeviceListLayout.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(layout2, "this$0");
                return;
            case 1:
                int i4 = DeviceListLayout.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(layout2, "this$0");
                return;
            default:
                int i5 = DeviceListLayout.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(layout2, "this$0");
                return;
        }
    }
}
