/*
 * LiveData observer whose index picks its reaction on the shared view model. Index 0 marks the
 * network status -2 when the value is not positive. Any other index starts automatic download when
 * the value is 1.
 */
package com.velrovo.ebocode.device.files.viewModel;

import androidx.lifecycle.Observer;

public final class FilesObserver implements Observer {
    public final int index;
    public final BaseFilesViewModel viewModel;

    public FilesObserver(BaseFilesViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    public final void onChanged(Object data) {
        switch (this.index) {
            case 0: {
                BaseFilesViewModel viewModel = this.viewModel;
                Integer index = (Integer) data;
                // Zero and negative values both post -2; positive values change nothing.
                if (index.intValue() <= 0) {
                    viewModel.getNetworkStatus().postValue(-2);
                }
                break;
            }

            default: {
                BaseFilesViewModel viewModel = this.viewModel;
                Integer status = (Integer) data;
                // A null value is ignored rather than unboxed.
                if (status != null && status == 1) {
                    viewModel.autoDownloadFiles();
                }
                break;
            }
        }
    }
}
