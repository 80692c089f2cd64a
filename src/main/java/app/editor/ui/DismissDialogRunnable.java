package app.editor.ui;

import android.app.Dialog;

import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;

import app.compose.ComposeCallback;

/**
 * Both modes dismiss the fragment's progress dialog when one exists and skip a null dialog.
 * state.owner must be an EditChooseFragment.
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
                Dialog progressDialog = ((EditChooseFragment) state.owner).uploadTask;
                if (progressDialog == null) {
                    return;
                }

                progressDialog.dismiss();
        }
    }
}
