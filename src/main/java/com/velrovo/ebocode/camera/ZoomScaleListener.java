/*
 * Turns pinch gestures into zoom for three view types, chosen by kind: VideoItemTextureView (0),
 * VideoTextureView (1) and PreviewImageView (any other value). onScaleBegin copies the view's
 * currently applied scale into a start-of-gesture field. Each onScale multiplies that start value
 * by the detector's factor, clamps the result, and post-scales the view's matrix about the focus
 * point by the ratio between the new and the applied scale. It then stores the new scale as
 * applied and pushes the matrix back to the view.
 */
package com.velrovo.ebocode.camera;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.velrovo.ebocode.custom.view.PreviewImageView;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * Selects the branch in both callbacks and must match the runtime type of view.
     */
    public final int kind;
    public final View view;

    public ZoomScaleListener(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                VideoItemTextureView videoItemTextureView = (VideoItemTextureView) view;
                // super.onScale returns false, so the detector keeps its starting span and
                // getScaleFactor stays cumulative for the whole gesture. Example: start 1.5 and
                // fingers spread to 1.6 times the span give 2.4.
                float f8 = videoItemTextureView.lastScale * scaleFactor;
                // Kinds 0 and 1 clamp to the range from mMinScale to 3; with a start of 2 and a
                // factor of 2, the result 4 becomes 3.
                if (f8 > 3.0f) {
                    f8 = 3.0f;
                } else if (f8 < videoItemTextureView.getMMinScale()) {
                    f8 = videoItemTextureView.getMMinScale();
                }
                // Only the ratio is applied, because the matrix already holds the previous scale.
                // Example: applied 1.5, target 2, so postScale uses 1.333 and the total is 2.
                float f9 = f8 / videoItemTextureView.startScale;
                videoItemTextureView.getMGestureMatrix().postScale(f9, f9, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                videoItemTextureView.startScale = f8;
                videoItemTextureView.setTransform(videoItemTextureView.getMGestureMatrix());
                return super.onScale(scaleGestureDetector);
            case 1:
                Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                float scaleFactor2 = scaleGestureDetector.getScaleFactor();
                VideoTextureView videoTextureView = (VideoTextureView) view;
                // Same scheme as kind 0: mScaleY is the scale at gesture start and mScaleX is the
                // scale applied so far.
                float f10 = videoTextureView.getMScaleY() * scaleFactor2;
                if (f10 > 3.0f) {
                    f10 = 3.0f;
                } else if (f10 < videoTextureView.getMMinScale()) {
                    f10 = videoTextureView.getMMinScale();
                }
                float f11 = f10 / videoTextureView.getMScaleX();
                videoTextureView.getMGestureMatrix().postScale(f11, f11, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                videoTextureView.setMScaleX(f10);
                videoTextureView.setTransform(videoTextureView.getMGestureMatrix());
                return super.onScale(scaleGestureDetector);
            default:
                Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                float scaleFactor3 = scaleGestureDetector.getScaleFactor();
                PreviewImageView previewImageView = (PreviewImageView) view;
                // This kind uses a fixed range of 0.5 to 5 instead of a per-view minimum.
                float f12 = previewImageView.maxScale * scaleFactor3;
                if (f12 > 5.0f) {
                    f12 = 5.0f;
                } else if (f12 < 0.5f) {
                    f12 = 0.5f;
                }
                float f13 = f12 / previewImageView.currentScale;
                previewImageView.imageMatrix.postScale(f13, f13, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                previewImageView.currentScale = f12;
                previewImageView.setImageMatrix(previewImageView.imageMatrix);
                return super.onScale(scaleGestureDetector);
        }
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                VideoItemTextureView videoItemTextureView = (VideoItemTextureView) this.view;
                videoItemTextureView.lastScale = videoItemTextureView.startScale;
                return super.onScaleBegin(scaleGestureDetector);
            case 1:
                Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                VideoTextureView videoTextureView = (VideoTextureView) this.view;
                videoTextureView.setMScaleY(videoTextureView.getMScaleX());
                return super.onScaleBegin(scaleGestureDetector);
            default:
                Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                PreviewImageView previewImageView = (PreviewImageView) this.view;
                // maxScale serves here as the scale at the start of the gesture, which onScale
                // multiplies by the cumulative factor.
                previewImageView.maxScale = previewImageView.currentScale;
                return super.onScaleBegin(scaleGestureDetector);
        }
    }
}
