/*
 * A ServiceConnection whose connect and disconnect callbacks do nothing, so a bind made with it
 * never receives or keeps the IBinder.
 */
package com.velrovo.ebocode.acty.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class EmptyServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder iService) {
        // do nothing
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // do nothing
    }
}
