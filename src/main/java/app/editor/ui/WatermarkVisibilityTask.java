/*
 * Runnable that applies a fixed visibility to one watermark view each time it runs; GONE also
 * frees the view's layout space, unlike INVISIBLE.
 */
package app.editor.ui;

import android.view.View;

import com.zenlero.enabotandroidvideoeditor.view.WatermarkView;

/**
 * Shows the watermark when {@code visibility} is 0 and hides it otherwise.
 */
public final class WatermarkVisibilityTask implements Runnable {
    /**
     * Negative or large values hide the view just as 1 does.
     */
    public final int visibility;
    public final WatermarkView watermark;

    public WatermarkVisibilityTask(int case_, WatermarkView watermark) {
        super();
        this.visibility = case_;
        this.watermark = watermark;
    }

    @Override
    public final void run() {
        switch (visibility) {
            default: {
                watermark.setVisibility(View.GONE);
                break;
            }
            case 0: {
                watermark.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
