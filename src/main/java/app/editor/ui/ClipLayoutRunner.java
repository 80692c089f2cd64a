/*
 * Runs one of four actions on an EditClipActivity, chosen by the kind given to the constructor.
 * Kind 0 sizes the preview layout, 1 shows save progress, 2 exports the merged clip list, and any
 * other value splits the current clip.
 */
package app.editor.ui;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;

public final class ClipLayoutRunner implements Runnable {
    public final EditClipActivity activity;
    public final int kind;

    @Override
    public void run() {
        switch(kind){
            case 0:
                // Keep a 9:16 preview area centred in its parent
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.glSurfaceLayout.getLayoutParams();
                // The multiplication happens before the division, so a height of 1000 gives 9000 /
                // 16 = 562 pixels wide; before layout, getHeight returns 0 and the width becomes
                // 0.
                layoutParams.width = activity.glSurfaceLayout.getHeight() * 9 / 16;
                layoutParams.gravity = Gravity.CENTER;
                activity.glSurfaceLayout.setLayoutParams(layoutParams);
                break;
            case 1:
                EditClipActivity.showSaveProgress(activity);
                break;
            case 2:
                EditClipActivity.exportMergedVideo(activity, activity.clipList);
                break;
            default:
                EditClipActivity.splitCurrentClip(activity);
                break;
        }
    }

    public ClipLayoutRunner(EditClipActivity editClipActivity, int i) {
        this.kind = i;
        this.activity = editClipActivity;
    }
}
