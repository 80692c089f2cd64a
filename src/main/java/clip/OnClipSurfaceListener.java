package clip;

import android.view.Surface;

/**
 * Told by the clip screen's renderer (ClipRenderer) once its two video surfaces exist: the clip
 * now playing is decoded into first, the next clip (during a transition) into second.
 */
public interface OnClipSurfaceListener {
    void onSurfacesReady(Surface first, Surface second);
}
