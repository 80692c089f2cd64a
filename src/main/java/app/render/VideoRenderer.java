/*
 * Draws frames that arrive through a SurfaceTexture onto a full-screen quad on the GLSurfaceView
 * render thread, using the current BaseFilter's shaders. onSurfaceCreated links the program,
 * creates the external texture and the SurfaceTexture, and posts a Surface wrapping it to the
 * handler's thread. Each onFrameAvailable then asks videoView to render. onDrawFrame latches the
 * newest frame and its transform and either draws it straight to the screen or, for four filter
 * types while needsProgram is set, draws it into an offscreen texture that the filter then draws
 * from. onSurfaceChanged sizes the viewport and recreates that offscreen texture.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import app.gl.ColorEffect;
import app.gl.FilterHolder;
import app.gl.LutEffect;
import app.gl.MaskEffect;
import app.gl.BaseFilter;
import app.media2.TaskRunnable;
import render.OnSurfaceReadyListener;

import com.zenlero.enabotandroidvideoeditor.videoeffect.GlVideoView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class VideoRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Supplies the shaders that createProgram links; in the offscreen path it draws the final
     * image from fboTextures.
     */
    public BaseFilter effect;
    public final OnSurfaceReadyListener effectParams;
    public List effectList;
    /**
     * When true, prepareDraw rebuilds the program unless renderingToFbo and then clears the flag;
     * offscreen frames leave it set, so every later frame goes offscreen again.
     */
    public boolean needsProgram = false;
    /**
     * True only for frames drawn into the framebuffer; it stops prepareDraw from rebuilding and
     * drawQuad from calling effect.onDraw.
     */
    public boolean renderingToFbo;
    public int viewHeight;
    public int viewWidth;
    /**
     * Must be set before the first frame arrives, since onFrameAvailable calls it without a null
     * check.
     */
    public GlVideoView videoView;
    /**
     * Stays null until onSurfaceCreated links a program; while it is null, onDrawFrame draws
     * nothing.
     */
    public SurfaceTexture surfaceTexture = null;
    public final float[] mvpMatrix = new float[16];
    /**
     * Refilled from the SurfaceTexture every frame and uploaded as uSTMatrix, so texture
     * coordinates follow each frame's transform.
     */
    public final float[] stMatrix = new float[16];
    public final int[] textureIds = new int[1];
    /**
     * Bound to the constructing thread's Looper, so posted tasks run there and not on the GL
     * thread.
     */
    public final Handler handler = new Handler();
    /**
     * One framebuffer and its colour texture, recreated at view size on each onSurfaceChanged.
     */
    public final int[] fboIds = new int[1];
    public final int[] fboTextures = new int[1];
    // Interleaved full-screen quad: x, y, z, u, v per vertex
    public final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(80).order(ByteOrder.nativeOrder()).asFloatBuffer();
    /**
     * 0 means no linked program; the locations below are re-read from it before each draw.
     */
    public int program = 0;
    public int positionLoc = 0;
    public int texCoordLoc = 0;
    public int mvpMatrixLoc = 0;
    public int stMatrixLoc = 0;
    public int textureLoc = 0;

    public VideoRenderer(BaseFilter baseFilter, OnSurfaceReadyListener effectConfig) {
        this.effect = baseFilter;
        this.effectParams = effectConfig;
        // Twenty floats fill the 80 bytes exactly: 4 vertices of 5 floats, ordered bottom-left,
        // bottom-right, top-left, top-right so a triangle strip covers the screen. position(0)
        // rewinds after the put.
        this.vertexBuffer.put(new float[]{-1.0f, -1.0f, 0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1.0f, 0.0f, -1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f}).position(0);
        Matrix.setIdentityM(this.stMatrix, 0);
        Matrix.setIdentityM(this.mvpMatrix, 0);
    }

    /**
     * Returns the shader id, or 0 when creation or compilation fails.
     * A shader that fails to compile is deleted before returning.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            // A status of 0 means compilation failed; the info log is read before the shader is
            // deleted.
            if (compiled[0] == 0) {
                Log.e("a", "Could not compile shader " + type + ":");
                Log.e("a", GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                return 0;
            }
        }
        return shader;
    }

    public final void checkGlError(String op) {
        // Reads a single pending error, where 0 means none, and posts a TaskRunnable with code 2
        // to the handler's thread.
        int error = GLES20.glGetError();
        if (error != 0) {
            Log.e("a", op + ": glError " + error);
            this.handler.post(new TaskRunnable(2, this));
        }
    }

    /**
     * Returns the linked program, or 0 if either shader fails, no program can be created or
     * linking fails.
     */
    public final int createProgram(String vertexSource, String fragmentSource) {
        int fragmentShader;
        int newProgram;
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        // Short-circuit order: the fragment shader is compiled and the program created only if
        // every earlier step returned nonzero.
        if (vertexShader == 0 || (fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)) == 0 || (newProgram = GLES20.glCreateProgram()) == 0) {
            return 0;
        }
        GLES20.glAttachShader(newProgram, vertexShader);
        checkGlError("glAttachShader");
        GLES20.glAttachShader(newProgram, fragmentShader);
        checkGlError("glAttachShader");
        GLES20.glLinkProgram(newProgram);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(newProgram, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] == GLES20.GL_TRUE) {
            // A linked program keeps the shaders it uses, so these calls only flag them, and they
            // are freed with the program.
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return newProgram;
        }
        Log.e("a", "Could not link program: ");
        Log.e("a", GLES20.glGetProgramInfoLog(newProgram));
        GLES20.glDeleteProgram(newProgram);
        return 0;
    }

    public final void prepareDraw() {
        // Offscreen frames skip the rebuild and draw the video with the program already linked.
        if (this.needsProgram && !this.renderingToFbo) {
            BaseFilter baseFilter = this.effect;
            // Deleting 0 is ignored by GL. If linking fails, program becomes 0 and needsProgram is
            // still cleared, so no retry follows.
            GLES20.glDeleteProgram(this.program);
            this.program = createProgram(baseFilter.vertexShader, baseFilter.fragmentShader);
            this.needsProgram = false;
        }
        loadLocations();
        BaseFilter currentFilter = this.effect;
        if (currentFilter != null) {
            // The filter receives the current program on every frame, before it is used.
            currentFilter.setProgram(this.program);
        }
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glUseProgram(this.program);
        checkGlError("glUseProgram");
    }

    /**
     * Every filter's shaders must declare these names; a missing name yields -1.
     */
    public final void loadLocations() {
        int currentProgram = this.program;
        this.positionLoc = GLES20.glGetAttribLocation(currentProgram, "aPosition");
        this.texCoordLoc = GLES20.glGetAttribLocation(currentProgram, "aTextureCoord");
        this.mvpMatrixLoc = GLES20.glGetUniformLocation(currentProgram, "uMVPMatrix");
        this.stMatrixLoc = GLES20.glGetUniformLocation(currentProgram, "uSTMatrix");
        this.textureLoc = GLES20.glGetUniformLocation(currentProgram, "sTexture");
    }

    public final void drawQuad() {
        BaseFilter baseFilter = this.effect;
        // Skipped offscreen, where the filter's onDraw runs later against the default framebuffer.
        if (baseFilter != null && !this.renderingToFbo) {
            baseFilter.onDraw();
        }
        FloatBuffer buffer = this.vertexBuffer;
        // Stride 20 bytes is 5 floats; the buffer's position picks where each attribute starts, 0
        // for x, y, z and 3 for u, v.
        buffer.position(0);
        GLES20.glVertexAttribPointer(this.positionLoc, 3, GLES20.GL_FLOAT, false, 20, (Buffer) buffer);
        GLES20.glEnableVertexAttribArray(this.positionLoc);
        buffer.position(3);
        GLES20.glVertexAttribPointer(this.texCoordLoc, 2, GLES20.GL_FLOAT, false, 20, (Buffer) buffer);
        GLES20.glEnableVertexAttribArray(this.texCoordLoc);
        GLES20.glUniformMatrix4fv(this.mvpMatrixLoc, 1, false, this.mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(this.stMatrixLoc, 1, false, this.stMatrix, 0);
        // Sampler unit 0 matches GL_TEXTURE0, the unit where onDrawFrame binds the frame.
        GLES20.glUniform1i(this.textureLoc, 0);
        // Four vertices make two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        checkGlError("glDrawArrays");
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onDrawFrame(GL10 gl) {
        if (this.surfaceTexture == null) {
            return;
        }
        // Latches the newest frame into textureIds[0]; this must run on the GL thread, as this
        // callback does.
        this.surfaceTexture.updateTexImage();
        this.surfaceTexture.getTransformMatrix(this.stMatrix);
        if (this.needsProgram) {
            BaseFilter baseFilter = this.effect;
            boolean isHolder = baseFilter instanceof FilterHolder;
            int[] targetTextures = this.fboTextures;
            // Example: a LutEffect with needsProgram set binds fboIds[0], attaches fboTextures[0]
            // and sets renderingToFbo, so the video lands offscreen. Any other filter clears
            // renderingToFbo, and prepareDraw rebuilds its program once.
            if (isHolder || (baseFilter instanceof ColorEffect) || (baseFilter instanceof LutEffect) || (baseFilter instanceof MaskEffect)) {
                // These effects first render the video frame into an offscreen texture
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.fboIds[0]);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, targetTextures[0], 0);
                this.renderingToFbo = true;
            } else {
                this.renderingToFbo = false;
            }
            prepareDraw();
            // GL_TEXTURE_EXTERNAL_OES is the target that SurfaceTexture fills.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureIds[0]);
            drawQuad();
            // Each branch rebinds the screen framebuffer, then gives the filter the offscreen
            // texture array as input before calling onDraw.
            if (this.effect instanceof FilterHolder) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                FilterHolder filterHolder = (FilterHolder) this.effect;
                filterHolder.inputTextures = targetTextures;
                filterHolder.onDraw();
            }
            if (this.effect instanceof ColorEffect) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                ColorEffect colorEffect = (ColorEffect) this.effect;
                colorEffect.inputTextures = targetTextures;
                colorEffect.onDraw();
            }
            if (this.effect instanceof LutEffect) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                LutEffect lutEffect = (LutEffect) this.effect;
                lutEffect.inputTextures = targetTextures;
                lutEffect.onDraw();
            }
            if (this.effect instanceof MaskEffect) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                MaskEffect maskEffect = (MaskEffect) this.effect;
                maskEffect.inputTextures = targetTextures;
                maskEffect.onDraw();
            }
        } else {
            prepareDraw();
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureIds[0]);
            drawQuad();
        }
        // Blocks until all GL commands for this frame have completed.
        GLES20.glFinish();
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        int[] framebuffers = this.fboIds;
        // The old names are deleted first; on the first call they are 0, which GL ignores.
        GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
        int[] textures = this.fboTextures;
        GLES20.glDeleteTextures(textures.length, textures, 0);
        GLES20.glGenFramebuffers(framebuffers.length, framebuffers, 0);
        GLES20.glGenTextures(textures.length, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // Allocates empty storage at view size; onDrawFrame attaches it to the framebuffer.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.viewWidth, this.viewHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        BaseFilter baseFilter = this.effect;
        // If linking fails, program is 0 and the rest is skipped, so on first creation
        // surfaceTexture stays null and onDrawFrame keeps returning early.
        this.program = createProgram(baseFilter.vertexShader, baseFilter.fragmentShader);
        if (this.program != 0) {
            loadLocations();
            int[] ids = this.textureIds;
            GLES20.glGenTextures(1, ids, 0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0]);
            checkGlError("glBindTexture mTextureID");
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // A newly created context needs a new texture name, so any earlier SurfaceTexture is
            // released and replaced.
            if (this.surfaceTexture != null) {
                this.surfaceTexture.release();
            }
            SurfaceTexture surfaceTexture = new SurfaceTexture(ids[0]);
            this.surfaceTexture = surfaceTexture;
            surfaceTexture.setOnFrameAvailableListener(this);
            Surface surface = new Surface(this.surfaceTexture);
            // The Surface is passed with code 17 through the handler, so the task that uses it
            // runs on the handler's thread.
            this.handler.post(new app.tasks.TaskRunnable(17, this, surface));
        }
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture texture) {
        // This callback may run on any thread; requestRender only schedules onDrawFrame on the GL
        // thread.
        this.videoView.requestRender();
    }
}
