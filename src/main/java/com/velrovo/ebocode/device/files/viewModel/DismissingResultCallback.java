/*
 * ResultCallback that first asks the view model to run its automatic file download, then passes
 * the int result on to the wrapped function.
 */
package com.velrovo.ebocode.device.files.viewModel;

import kotlin.jvm.functions.Function1;

public final class DismissingResultCallback implements ResultCallback {
    public final BaseFilesViewModel viewModel;
    public final Function1 callback;

    public DismissingResultCallback(BaseFilesViewModel viewModel, Function1 callback) {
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
