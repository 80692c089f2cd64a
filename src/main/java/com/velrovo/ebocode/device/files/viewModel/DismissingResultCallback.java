package com.velrovo.ebocode.device.files.viewModel;

import functions.UnaryInvoker;

/**
 * Calls autoDownloadFiles, then forwards the result. callback must be non-null, because invoke is
 * called on it unchecked.
 */
public final class DismissingResultCallback implements ResultCallback {
    public final BaseFilesViewModel viewModel;
    public final UnaryInvoker callback;

    public DismissingResultCallback(BaseFilesViewModel viewModel, UnaryInvoker callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void onResult(int result) {
        viewModel.autoDownloadFiles();

        // Forward the result to the original callback
        callback.invoke(result);
    }
}
