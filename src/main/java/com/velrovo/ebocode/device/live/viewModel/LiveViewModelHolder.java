/*
 * Callback subclass whose only state is the LiveViewModel it was created with.
 */
package com.velrovo.ebocode.device.live.viewModel;

public final class LiveViewModelHolder extends callback.BaseCallback {
    public final LiveViewModel viewModel;

    public LiveViewModelHolder(LiveViewModel liveViewModel) {
        this.viewModel = liveViewModel;
    }
}
