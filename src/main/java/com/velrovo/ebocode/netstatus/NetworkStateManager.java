package com.velrovo.ebocode.netstatus;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velrovo.ebocode.base.EBOApplication;

/**
 * Shared lifecycle observer that keeps a connectivity broadcast receiver registered only while the
 * owner is resumed.
 */
public class NetworkStateManager implements DefaultLifecycleObserver {
    public NetworkStateReceive receiver;

    public static final NetworkStateManager instance = new NetworkStateManager();

    private NetworkStateManager() {
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        // A new receiver is made on each resume, so onPause unregisters the one registered last.
        receiver = new NetworkStateReceive();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        EBOApplication.getInstance().getApplicationContext().registerReceiver(receiver, filter);
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        EBOApplication.getInstance().getApplicationContext().unregisterReceiver(receiver);
    }
}
