/*
 * Runs one of six jobs on the chooser fragment, picked by mode. The jobs are: show or reuse its
 * progress dialog, dismiss it, refresh the clip list, swap the preview's render source for the
 * selected filter, step the progress bar while capturing, or reset the bar. Each instance does one
 * job and reads the fragment's fields when it runs, not when it is built.
 */
package app.editor.ui;

import android.app.Dialog;
import android.opengl.GLES20;

import com.velrovo.ebocode.base.CancelListener;
import com.velrovo.ebocode.device.live.ControlOrProgressDialog;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.camera.gl.GlVideoView;
import com.zenlero.enabotandroidvideoeditor.view.ClipProgressBar;

import app.camera.render.CameraHelper;
import app.camera.render.CameraPreviewRenderer;
import app.camera.render.GlRenderHelper;
import util.DelayUtils;

import java.util.ArrayList;

public final class ChooseFragmentTask implements Runnable {
    public final int mode;
    public final EditChooseFragment fragment;

    public ChooseFragmentTask(EditChooseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                final EditChooseFragment fragment = this.fragment;
                // The dialog is created once and reused; later shows only update its message.
                if (fragment.uploadTask == null) {
                    fragment.uploadTask = new ControlOrProgressDialog(fragment.getActivity(), "processing...");
                } else {
                    fragment.uploadTask.setMessage("processing...");
                }

                // Back and outside touches cannot cancel it, so the cancel listener set below
                // fires only when code cancels the dialog.
                fragment.uploadTask.setCancelable(false);
                fragment.uploadTask.setCanceledOnTouchOutside(false);
                fragment.uploadTask.show();
                fragment.uploadTask.setOnCancelListener(new CancelListener(1, fragment));
                break;
            case 1:
                Dialog dialog = this.fragment.uploadTask;
                // Mode 1 tolerates a dialog that was never created.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 2:
                this.fragment.clipAdapter.notifyDataSetChanged();
                break;
            case 3:
                GlVideoView videoView = this.fragment.glView;
                this.fragment.getActivity();
                CameraHelper cameraHelper;
                // Filter position 0 keeps the plain camera source; any other position uses the
                // render helper with the chosen filter texture.
                if (this.fragment.currentFilterPosition == 0) {
                    cameraHelper = this.fragment.cameraHelper;
                } else {
                    GlRenderHelper renderHelper = this.fragment.glRenderHelper;
                    int filterIcon = this.fragment.currentFilterIcon;
                    renderHelper.filterResId = filterIcon;
                    // The old texture id is kept so it can be freed after the new one is loaded.
                    // Id 0 is GL's reserved "no texture" name, so nothing is deleted in that case.
                    renderHelper.previousTextureId = renderHelper.textureId;
                    renderHelper.textureId = DelayUtils.loadTexture(filterIcon);
                    if (renderHelper.previousTextureId != 0) {
                        int[] textures = new int[]{renderHelper.previousTextureId};
                        // GLES20 calls act on the GL context current on the calling thread, so
                        // this mode must run on the thread that owns the preview's context.
                        GLES20.glDeleteTextures(textures.length, textures, 0);
                    }

                    cameraHelper = renderHelper;
                }
                // Swap in the new source and free the old program
                CameraPreviewRenderer renderer = videoView.renderer;
                CameraHelper previous = renderer.source;
                renderer.source = cameraHelper;
                if (previous != null) {
                    GLES20.glDeleteProgram(previous.programId);
                }
                // Set only after the new source is in place and the previous source's program has
                // been deleted.
                renderer.needsProgram = true;
                break;
            case 4:
                // Holds progressLock for the whole loop. Every 100 ms it adds 10 to
                // currentClipIndex and shows it on the bar, until capturing stops or the value
                // reaches the bar's max. With max 100 and a start of 0, that is ten steps, about
                // one second.
                synchronized (this.fragment.progressLock) {
                    while (true) {
                        if (!this.fragment.isCapturing || this.fragment.currentClipIndex >= this.fragment.progressBar.getMax()) {
                            break;
                        }
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        EditChooseFragment current = this.fragment;
                        current.currentClipIndex += 10;
                        current.progressBar.setProgress(current.currentClipIndex);
                    }
                }

                return;
            default:
                ClipProgressBar progressBar = this.fragment.progressBar;
                ArrayList marks = progressBar.clipMarks;
                // clipMarks may be null; the bar is still zeroed and redrawn.
                if (marks != null) {
                    marks.clear();
                }

                progressBar.setProgress(0);
                progressBar.invalidate();
        }
    }
}
