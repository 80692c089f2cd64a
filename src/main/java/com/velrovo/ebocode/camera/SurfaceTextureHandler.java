/*
 * Routes TextureView surface events to one of three owners, chosen by kind: a VideoItemTextureView
 * (0), a VideoTextureView (1) or, for any other value, a ScanQrAct. When a surface becomes
 * available, the video kinds wrap it in a Surface, store it on the view and may hand it to the
 * shared DecoderManager. When it is destroyed, they release and clear that Surface while holding
 * DecoderManager.surfaceLock. The scan activity instead starts or releases its camera. Size-change
 * and frame-update events only run the non-null parameter check.
 */
package com.velrovo.ebocode.camera;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;

import com.velrovo.ebocode.qr.ScanQrAct;
import kotlin.jvm.internal.Intrinsics;
import app.util2.Logger2;
import videodecode.DecoderManager;

import java.util.concurrent.locks.ReentrantLock;

public final class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {

    /**
     * Picks the branch in every callback, so it must agree with the runtime type of target.
     */
    public final int kind;
    /**
     * Cast to the type that kind selects in the available and destroyed callbacks; a mismatched
     * pair throws ClassCastException on the first of those events.
     */
    public final KeyEvent.Callback target;

    public SurfaceTextureHandler(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i3) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
                VideoItemTextureView videoItemTextureView = (VideoItemTextureView) this.target;
                // Each new SurfaceTexture gets a fresh Surface; the previous one was released and
                // set to null in onSurfaceTextureDestroyed.
                videoItemTextureView.setMSurface(new Surface(surfaceTexture));
                // The decoder receives the surface here only if mStartDecode is already true;
                // otherwise the Surface is just stored on the view.
                if (videoItemTextureView.getMStartDecode()) {
                    Surface surface = videoItemTextureView.getMSurface();
                    if (surface != null) {
                        DecoderManager decoderManager = DecoderManager.INSTANCE;
                        DecoderManager.setSurface(surface);
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
                Log.e("SurfaceTextureListener", "onSurfaceTextureAvailable");
                VideoTextureView videoTextureView = (VideoTextureView) this.target;
                videoTextureView.setMSurface(new Surface(surfaceTexture));
                // The test is the reverse of kind 0: the decoder is handed the surface when
                // mSetSurface is false.
                if (!videoTextureView.getMSetSurface()) {
                    DecoderManager decoderManager = DecoderManager.INSTANCE;
                    DecoderManager.setSurface(videoTextureView.getMSurface());
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
                ScanQrAct scanQrAct = (ScanQrAct) this.target;
                Logger2.log(6, scanQrAct.tag, "onSurfaceTextureAvailable: ");
                // The preview starts once both the surface and the activity are ready
                if (scanQrAct.permissionGranted) {
                    scanQrAct.initCamera();
                }
                // The flag is set after the check, so a first call only records readiness and a
                // later call finds it true and starts the camera.
                scanQrAct.permissionGranted = true;
                return;
            }
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
                // Releasing and nulling the Surface under the decoder's surface lock makes the two
                // steps one unit for any other code that takes the same lock.
                ReentrantLock reentrantLock = DecoderManager.surfaceLock;
                VideoItemTextureView videoItemTextureView = (VideoItemTextureView) this.target;
                reentrantLock.lock();
                try {
                    Surface mSurface = videoItemTextureView.getMSurface();
                    if (mSurface != null) {
                        mSurface.release();
                    }
                    videoItemTextureView.setMSurface(null);
                } finally {
                    reentrantLock.unlock();
                }
                // Returning true tells the TextureView that it may release the SurfaceTexture
                // itself once this callback returns.
                return true;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
                Log.e("SurfaceTextureListener", "onSurfaceTextureDestroyed");
                ReentrantLock reentrantLock = DecoderManager.surfaceLock;
                VideoTextureView videoTextureView = (VideoTextureView) this.target;
                reentrantLock.lock();
                try {
                    Surface mSurface = videoTextureView.getMSurface();
                    if (mSurface != null) {
                        mSurface.release();
                    }
                    videoTextureView.setMSurface(null);
                } finally {
                    reentrantLock.unlock();
                }
                return true;
            }
            default: {
                Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
                ScanQrAct scanQrAct = (ScanQrAct) this.target;
                Logger2.log(6, scanQrAct.tag, "onSurfaceTextureDestroyed: ");
                scanQrAct.releaseCamera();
                return true;
            }
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i3) {
        switch (this.kind) {
            case 0:
                // No kind reacts to size changes or frame updates; each branch only rejects a null
                // texture.
                Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
                return;
            default:
                Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
                return;
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
                return;
            default:
                Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
                return;
        }
    }
}
