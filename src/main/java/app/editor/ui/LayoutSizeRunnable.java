/*
 * Resizes the trim screen's GL surface container to a given width and height, centred. It then
 * marks the screen running and resumes the preview when a surface exists and the container already
 * has height.
 */
package app.editor.ui;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;

public final class LayoutSizeRunnable implements Runnable {
    public final int width;
    public final EditClipSingleActivity activity;
    public final int height;

    @Override
    public final void run() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.activity.glSurfaceLayout.getLayoutParams();
        params.width = this.width;
        params.height = this.height;
        params.gravity = Gravity.CENTER;
        this.activity.glSurfaceLayout.setLayoutParams(params);
        this.activity.running = true;
        EditClipSingleActivity activity = this.activity;
        // getHeight reflects the last finished layout pass, not the size just requested, so a
        // container that has never been laid out skips the resume here.
        if (activity.surface != null && activity.glSurfaceLayout.getHeight() > 0 && this.activity.running) {
            this.activity.resumePreview();
        }
    }

    public LayoutSizeRunnable(EditClipSingleActivity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }
}
