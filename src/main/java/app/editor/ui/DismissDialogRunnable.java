package app.editor.ui;

import android.app.Dialog;

import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;

import callback.ComposeCallback;

/**
 * Mode 0 dismisses the chooser fragment's progress dialog (state.owner must be the
 * EditChooseFragment); other modes dismiss the progress dialog of the screen the job belongs to.
 * A missing dialog is skipped.
 */
public final class DismissDialogRunnable implements Runnable {
    public final int mode;
    public final ComposeCallback state;

    public DismissDialogRunnable(ComposeCallback state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ComposeCallback state = this.state;
        switch (mode) {
            case 0:
                Dialog dialog = ((EditChooseFragment) state.owner).uploadTask;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                Dialog progressDialog = state.progressDialog();
                if (progressDialog == null) {
                    return;
                }

                progressDialog.dismiss();
        }
    }
}
