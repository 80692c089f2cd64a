/*
 * Drives a GL preview whose frames come from two decoder surfaces, created on the GL thread and
 * handed to the screen on the main thread. Each frame clears to black, latches the newest decoded
 * image and then either mixes both textures through the transition stage or draws the first
 * through the filter's shader program. Redraws are asked for when a decoder delivers a frame or
 * the projection changes, so drawing follows the decoders.
 */
package clip;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.zenlero.enabotandroidvideoeditor.clip.GlVideoView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.gl.BaseFilter;
import util.DelayUtils;
import app.transition.RenderStage;

/**
 * Renderer of the clip screen's preview (clip.GlVideoView). Two decoders feed two external
 * textures: the clip now playing and, during a transition, the next clip. Normally the first is
 * drawn through filter; while startTransition is set the transition stage mixes both, its progress
 * running from 0 to 1 over about half a second. rotation turns the picture; xOffset/yOffset shift
 * it (updateProjection rebuilds the matrix). Setting stage marks it dirty, so it is (re)built on
 * the GL thread.
 */
public final class ClipRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Added to the stage's progress once per transition frame, so progress goes from 0 to 1 in 15
     * frames, about half a second at 30 frames per second.
     */
    private static final float TRANSITION_STEP = 1f / 15f;

    public BaseFilter filter;
    public List<BaseFilter> filterList;
    public RenderStage stage;
    /**
     * Set when the stage must be rebuilt at the current view size; onDrawFrame clears it after
     * release and create on the GL thread.
     */
    public boolean dirty;
    public float rotation;
    public boolean startTransition;
    public int xOffset;
    public int yOffset;
    public int viewWidth;
    public int viewHeight;
    public GlVideoView videoView;
    public final OnClipSurfaceListener listener;

    public SurfaceTexture firstTexture;
    public SurfaceTexture secondTexture;
    /**
     * Generated in onSurfaceCreated: index 0 backs firstTexture, index 1 secondTexture.
     */
    public final int[] textureIds = new int[2];
    public final float[] mvpMatrix = new float[16];
    /**
     * Stays identity until the first frame is latched, then holds each frame's transform from the
     * first SurfaceTexture.
     */
    public final float[] stMatrix = new float[16];
    public final float[] secondStMatrix = new float[16];
    private final FloatBuffer vertexBuffer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int program;

    public ClipRenderer(BaseFilter filter, OnClipSurfaceListener listener) {
        this.filter = filter;
        this.listener = listener;
        // Full-screen triangle strip, five floats per vertex (x, y, z, u, v), 20 bytes each, which
        // drawTexture relies on for its stride and its texture-coordinate offset of 3.
        float[] quad = {-1, -1, 0, 0, 0, 1, -1, 0, 1, 0, -1, 1, 0, 0, 1, 1, 1, 0, 1, 1};
        // GLES20 vertex pointers need a direct buffer in native order; 20 floats take 80 bytes.
        vertexBuffer = ByteBuffer.allocateDirect(quad.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(quad).position(0);
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(stMatrix, 0);
        Matrix.setIdentityM(secondStMatrix, 0);
    }

    /** Rebuilds the picture matrix from rotation and the x/y offsets (pixels of the view). */
    public void updateProjection() {
        Matrix.setIdentityM(mvpMatrix, 0);
        if (viewWidth > 0 && viewHeight > 0) {
            // Clip space is 2 units wide, so an xOffset of 100 on a 1000-pixel view shifts by 0.2;
            // y is negated because view y grows downwards and GL y upwards.
            Matrix.translateM(mvpMatrix, 0, 2f * xOffset / viewWidth, -2f * yOffset / viewHeight, 0);
        }
        // Applied after translateM, so vertices are rotated about the centre first and then
        // shifted; the negated angle turns the picture clockwise for positive rotation.
        Matrix.rotateM(mvpMatrix, 0, -rotation, 0, 0, 1);
        if (videoView != null) {
            videoView.requestRender();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread with a fresh context; if the program comes back as 0, drawTexture
        // draws nothing.
        program = DelayUtils.createProgram(filter.fragmentShader);
        GLES20.glGenTextures(2, textureIds, 0);
        for (int id : textureIds) {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, id);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        firstTexture = new SurfaceTexture(textureIds[0]);
        firstTexture.setOnFrameAvailableListener(this);
        secondTexture = new SurfaceTexture(textureIds[1]);
        secondTexture.setOnFrameAvailableListener(this);
        // These Surfaces are what the decoders render into, and they reach the listener through
        // mainHandler on the main thread.
        final Surface first = new Surface(firstTexture);
        final Surface second = new Surface(secondTexture);
        if (listener != null) {
            mainHandler.post(new SurfacesReady(listener, first, second));
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        updateProjection();
        // A size change needs the stage built again at the new size, which happens on the next
        // frame.
        if (stage != null) {
            dirty = true;
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (firstTexture == null) {
            return;
        }
        // Latches the newest decoded frame; it must run on the thread owning the GL context.
        firstTexture.updateTexImage();
        firstTexture.getTransformMatrix(stMatrix);
        // The second texture is latched only while a transition runs.
        if (startTransition) {
            secondTexture.updateTexImage();
            secondTexture.getTransformMatrix(secondStMatrix);
        }
        // Release comes before create and progress is reset, so each rebuild restarts the
        // transition at 0.
        if (stage != null && dirty) {
            stage.setSize(viewWidth, viewHeight);
            stage.release();
            stage.create();
            stage.progress = 0f;
            dirty = false;
        }
        if (startTransition && stage != null) {
            // Width over height, with 1 while height is still 0; a 1080 by 1920 view gives 0.5625.
            stage.ratio = viewHeight == 0 ? 1f : (float) viewWidth / viewHeight;
            stage.ratio2 = stage.ratio;
            System.arraycopy(stMatrix, 0, stage.stMatrix, 0, 16);
            stage.draw(mvpMatrix, textureIds[0], textureIds[1]);
            // Capped at 1, so after 15 frames the stage keeps drawing its final mix until
            // startTransition is cleared.
            stage.progress = Math.min(1f, stage.progress + TRANSITION_STEP);
            return;
        }
        drawTexture(textureIds[0], stMatrix);
    }

    private void drawTexture(int textureId, float[] transform) {
        if (program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        filter.setProgram(program);
        filter.onDraw();
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uSTMatrix"), 1, false, transform, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        vertexBuffer.position(0);
        // Positions read 3 floats from float 0 and texture coordinates 2 floats from float 3, both
        // with the 20-byte stride.
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(position);
        vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Leaves no attribute array enabled and no texture bound once the quad is drawn.
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Each decoded frame asks the view to draw, so onDrawFrame follows the decoders.
        if (videoView != null) {
            videoView.requestRender();
        }
    }

    /** Hands the two surfaces to the screen on the main thread. */
    private static final class SurfacesReady implements Runnable {
        private final OnClipSurfaceListener listener;
        private final Surface first;
        private final Surface second;

        SurfacesReady(OnClipSurfaceListener listener, Surface first, Surface second) {
            this.listener = listener;
            this.first = first;
            this.second = second;
        }

        @Override
        public void run() {
            // Runs on the main thread; first carries the playing clip, second the next clip of a
            // transition.
            listener.onSurfacesReady(first, second);
        }
    }
}
