/*
 * Forwards each network capabilities change to Add2ViewModel.updateSsid, like
 * Add2ViewModelNetworkCallback.
 */
package com.velrovo.ebocode.acty.add;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class Add2ViewModelNetworkWatcher extends ConnectivityManager.NetworkCallback {
    public final Add2ViewModel viewModel;

    public Add2ViewModelNetworkWatcher(Add2ViewModel viewModel) {
        // The no-argument constructor requests no location info, so from Android 12 on the
        // capabilities may arrive with the SSID redacted.
        super();
        this.viewModel = viewModel;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        super.onCapabilitiesChanged(network, networkCapabilities);
        this.viewModel.updateSsid(networkCapabilities);
    }
}
