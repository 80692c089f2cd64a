/*
 * Singleton lifecycle observer that registers a connectivity broadcast receiver on the application
 * context while its owner is resumed, and unregisters it on pause. Each resume builds a fresh
 * NetworkStateReceive2 and stores it in receiver, so onPause must follow a matching onResume for
 * the stored receiver to be the registered one. isNetworkAvailable is a stateless check that the
 * receiver calls on each broadcast.
 */
package com.velrovo.ebocode.netstatus;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velrovo.ebocode.base.EBOApplication;

public class NetworkStateManager implements DefaultLifecycleObserver {
    public NetworkStateReceive2 receiver;

    public static final NetworkStateManager instance = new NetworkStateManager();

    private NetworkStateManager() {
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        // A new receiver is made on every resume, so anything observing the previous receiver's
        // networkLiveData gets no more values from it.
        receiver = new NetworkStateReceive2();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Using the application context keeps registration independent of the owner's own context.
        ContextCompat.registerReceiver(EBOApplication.getInstance().getApplicationContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        EBOApplication.getInstance().getApplicationContext().unregisterReceiver(receiver);
    }

    /** True when the phone has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both end in false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
