/*
 * GL surface view for camera preview that exposes its renderer's camera helper through getFilter.
 */
package com.zenlero.enabotandroidvideoeditor.camera.gl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import app.camera.render.CameraHelper;
import app.camera.render.CameraPreviewRenderer;

public class GlVideoView extends GLSurfaceView
{
    public CameraPreviewRenderer renderer;
    
    public GlVideoView(final Context context)
    {
        super(context);
    }
    
    public GlVideoView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public CameraHelper getFilter()
    {
        // Dereferences renderer directly, so renderer must be assigned before this is called.
        return renderer.source;
    }
}
