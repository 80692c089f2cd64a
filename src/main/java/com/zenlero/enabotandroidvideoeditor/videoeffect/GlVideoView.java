/*
 * Hosts a VideoRenderer in an OpenGL ES 2 surface with an 8-bit RGBA, 16-bit depth config.
 * initialize builds the renderer around a new BaseFilter and the given dispatcher and points the
 * renderer back at this view. The filter methods then read or write renderer fields directly, so
 * initialize must run before any of them, or they hit a null renderer.
 */
package com.zenlero.enabotandroidvideoeditor.videoeffect;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import app.dispatch.ObjectDispatcher;
import app.render.VideoRenderer;
import app.gl.BaseFilter;

import java.util.List;

public class GlVideoView extends GLSurfaceView {

    public VideoRenderer renderer;

    public GlVideoView(Context context) {
        super(context);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void initialize(ObjectDispatcher dispatcher) {
        this.renderer = new VideoRenderer(new BaseFilter(), dispatcher);
        renderer.videoView = this;
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        // The format matches the 8-8-8-8 config above.
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(this.renderer);
        // Frames are drawn only on requestRender or surface changes, not in a continuous loop.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setFilterList(List<BaseFilter> list) {
        this.renderer.effectList = list;
    }

    public BaseFilter getFilter() {
        return this.renderer.effect;
    }

    public final void setFilter(BaseFilter filter) {
        VideoRenderer videoRenderer = this.renderer;
        videoRenderer.effect = filter;
        // the renderer rebuilds its program on the next frame
        videoRenderer.needsProgram = true;
    }
}
