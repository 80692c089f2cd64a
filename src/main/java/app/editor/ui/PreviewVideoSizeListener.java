/*
 * Resizes the preview surface whenever the player reports a new video size. It reads the
 * dimensions from the owner's player rather than from the callback arguments. It then scales them
 * to fit the screen while keeping the aspect ratio, and centres the result with 0.5 biases in its
 * ConstraintLayout.
 */
package app.editor.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlero.enabotandroidvideoeditor.activity.EditPreviewActivity;

public final class PreviewVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final PreviewPlayerHandler owner;

    public void onVideoSizeChanged(MediaPlayer player, int w, int h) {
        resizePreview();
    }

    private void resizePreview() {
        PreviewPlayerHandler handler = this.owner;
        Context context = handler.getContext2();
        int videoWidth = handler.player.getVideoWidth();
        int videoHeight = handler.player.getVideoHeight();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        float scaleFactor;

        // Fit the video into the screen; the display metrics already reflect the current orientation
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The larger of the two ratios wins, so the limiting side fills the screen and the
            // other side fits inside; a 1920x1080 video on a 1080x2340 screen gives max(1.778,
            // 0.462) = 1.778.
            scaleFactor = Math.max((float) videoWidth / screenWidth, (float) videoHeight / screenHeight);
        } else {
            scaleFactor = Math.max((float) videoWidth / screenWidth, (float) videoHeight / screenHeight);
        }

        // Dividing by that factor gives 1080 wide and ceil(607.5) = 608 high; rounding up can add
        // a pixel.
        int adjustedWidth = (int) Math.ceil((float) videoWidth / scaleFactor);
        int adjustedHeight = (int) Math.ceil((float) videoHeight / scaleFactor);

        EditPreviewActivity previewActivity = (EditPreviewActivity) handler.getView();

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                previewActivity.previewSurface.getLayoutParams();
        layoutParams.width = adjustedWidth;
        layoutParams.height = adjustedHeight;
        layoutParams.verticalBias = 0.5f;
        layoutParams.horizontalBias = 0.5f;
        previewActivity.previewSurface.setLayoutParams(layoutParams);
    }

    public PreviewVideoSizeListener(PreviewPlayerHandler previewHandler) {
        this.owner = previewHandler;
    }
}
