/*
 * Ties the preview MediaPlayer's life to the SurfaceView's surface. When the surface appears, a
 * new player is created on the activity's presenter, given the source path and surface, prepared
 * asynchronously and wired to listeners that report back to the presenter. When it goes away, the
 * player is stopped if playing, released and cleared. The presenter's player field is the shared
 * state that PreviewClickListener reads to pause and resume.
 */
package app.editor.ui;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.View;

import app.player.InfoListener;
import app.player.PreparedListener;
import com.zenlero.enabotandroidvideoeditor.activity.EditPreviewActivity;

import java.io.IOException;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    public final EditPreviewActivity activity;
    public PreviewSurfaceCallback(EditPreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        PreviewPlayerHandler presenter = activity.presenter;
        String sourcePath = activity.sourcePath;
        try {
            presenter.player = new MediaPlayer();
            presenter.player.setDataSource(sourcePath);
            presenter.player.setDisplay(holder);
            // prepareAsync returns at once; the prepared listener is what learns when playback can
            // begin.
            presenter.player.prepareAsync();
            presenter.player.setOnPreparedListener(new PreparedListener(1, presenter));
            presenter.player.setOnVideoSizeChangedListener(new PreviewVideoSizeListener(presenter));
            presenter.player.setOnErrorListener(new NoOpPlayerErrorListener());
            presenter.player.setOnInfoListener(new InfoListener(1, presenter));
            presenter.player.setOnSeekCompleteListener(new PreviewSeekCompleteListener(presenter));
            presenter.player.setOnCompletionListener(new PreviewCompletionListener(presenter));
        } catch (IOException e) {
            e.printStackTrace();
            presenter.player.release();
            presenter.player = null;
            return;
        }
        // The play button is hidden only when the source was set.
        activity.playButton.setVisibility(View.GONE);
    }
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        PreviewPlayerHandler presenter = activity.presenter;
        // Both presenter and player may be null; the player is cleared after release so later
        // clicks find nothing to control.
        if (presenter != null) {
            if (presenter.player != null) {
                if (presenter.player.isPlaying()) {
                    presenter.player.stop();
                }
                presenter.player.release();
                presenter.player = null;
            }
        }
    }
}
