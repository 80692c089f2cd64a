package effects;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Told by the editor's GL renderers (camera preview, clip and effect players) when their video
 * surface exists; the screen then starts the camera or the decoder on it.
 */
public interface EffectParams {
    void onSurfaceAvailable(SurfaceTexture texture, Surface surface);
}
