package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Told by the editor's GL renderers (camera preview, effect player) when their video surface
 * exists; the screen then starts the camera or the decoder on it.
 */
public interface OnSurfaceReadyListener {
    void onSurfaceAvailable(SurfaceTexture texture, Surface surface);
}
