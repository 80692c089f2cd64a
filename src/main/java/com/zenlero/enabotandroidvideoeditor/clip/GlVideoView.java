/*
 * GL surface view that pushes clip, filter list, rotation and transition settings straight into
 * fields of its assigned ClipRenderer, which does the drawing.
 */
package com.zenlero.enabotandroidvideoeditor.clip;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.List;

import clip.ClipRenderer;

import app.gl.BaseFilter;

import app.transition.RenderStage;

public class GlVideoView extends GLSurfaceView
{
    public ClipRenderer renderer;
    
    public GlVideoView(final Context context)
    {
        super(context);
    }
    
    public GlVideoView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    /**
     * Swapping the stage marks the renderer dirty and resets rotation to 0, so setRotation must
     * come after setClip to keep a non-zero angle.
     */
    public final void setClip(final RenderStage stage)
    {
        ClipRenderer renderer = this.renderer;
        renderer.stage = stage;
        renderer.dirty = true;
        renderer.rotation = 0;
    }
    
    public BaseFilter getFilter()
    {
        return renderer.filter;
    }
    
    public void setFilterList(List<BaseFilter> filterList) {
        renderer.filterList = filterList;
    }
    
    public void setRotation(int rotation) {
        // Only this setter tolerates an unassigned renderer; the others dereference it directly.
        if (this.renderer != null) {
            this.renderer.rotation = rotation;
        }
    }
    
    public void setStartTransition(boolean startTransition) {
        renderer.startTransition = startTransition;
    }
}
