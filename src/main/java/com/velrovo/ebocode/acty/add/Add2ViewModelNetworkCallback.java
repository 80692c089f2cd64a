/*
 * Forwards each capabilities change of a network to Add2ViewModel.updateSsid, so the view model
 * can refresh the SSID it holds.
 */
package com.velrovo.ebocode.acty.add;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class Add2ViewModelNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final Add2ViewModel viewModel;

    public Add2ViewModelNetworkCallback(Add2ViewModel add2ViewModel) {
        // FLAG_INCLUDE_LOCATION_INFO asks the platform to keep location-sensitive fields such as
        // the Wi-Fi SSID in the capabilities passed in. From Android 12 on, they are redacted
        // without it.
        super(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO);
        this.viewModel = add2ViewModel;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        super.onCapabilitiesChanged(network, networkCapabilities);
        this.viewModel.updateSsid(networkCapabilities);
    }
}
