/*
 * Runnable that switches on a fixed action code: 0 clears the track drawn on the live view, and
 * any other code refreshes the activity's button states.
 */
package com.velrovo.ebocode.device.live;

import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding;

public final class LiveRunnable implements Runnable {
    public final int action;
    public final DeviceLiveActivity activity;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.getViewBinding().trackView.clearTrack();
                return;
            // Every nonzero code, not only 1, lands here.
            default:
                activity.updateButtonStates();
                return;
        }
    }

    public LiveRunnable(DeviceLiveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
