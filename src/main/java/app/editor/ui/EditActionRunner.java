/*
 * Updates an EditActivity's save popup, which it reaches through the dispatcher's target. Kind 0
 * fills the progress bar to 100 and hides the popup; every other kind sets the popup layout to
 * GONE.
 */
package app.editor.ui;

import android.view.View;

import app.dispatch2.TaggedDispatcher;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;

public final class EditActionRunner implements Runnable {
    public final int kind;
    public final TaggedDispatcher host;

    @Override
    public final void run() {
        switch(kind){
            case 0:
                ((EditActivity) host.target).publishProgressBar.setProgress(100);
                ((EditActivity) host.target).hideSavePopup();
                break;
            case 1:
            default:
                ((EditActivity) host.target).publishSavePopupLayout.setVisibility(View.GONE);
                break;
        }
    }

    public EditActionRunner(TaggedDispatcher host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
