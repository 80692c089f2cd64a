/*
 * On a result, triggers the view model's automatic download before handing the int result to the
 * wrapped Kotlin function. Because of this order, the download starts even if that function
 * throws.
 */
package com.velrovo.ebocode.device.files.viewModel;

import kotlin.jvm.functions.Function1;

public final class ForwardingResultCallback implements ResultCallback {
    public final BaseFilesViewModel viewModel;
    public final Function1 callback;

    public ForwardingResultCallback(BaseFilesViewModel viewModel, Function1 callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void onResult(int result) {
        viewModel.autoDownloadFiles();

        // Forward result to original callback
        callback.invoke(result);
    }
}
