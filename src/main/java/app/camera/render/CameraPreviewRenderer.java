/*
 * Draws each camera preview frame onto a GL surface and passes it to a video encoder.
 * onSurfaceCreated builds the shader program from the source helper's shaders. It also creates the
 * external texture and SurfaceTexture the camera previews into, and builds the encoder. Each new
 * frame calls onFrameAvailable, which requests a render; onDrawFrame then latches the frame and
 * runs beginDraw and drawTexture, which share the program, attribute handles and matrices through
 * fields. When needsProgram is set and the source is a GlRenderHelper, the frame is drawn into an
 * offscreen texture sized in onSurfaceChanged and handed on to that helper and to the encoder's
 * listener.
 */
package app.camera.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import com.zenlero.enabotandroidvideoeditor.camera.gl.GlVideoView;

import render.OnSurfaceReadyListener;
import app.gl.TextureUtils;
import app.task.RunnableTask;
import app.tasks.TaskRunnable;
import video.CameraManager2;
import video.FrameListener;
import video.FrameUpdate;
import video.VideoEncoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class CameraPreviewRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
   public SurfaceTexture surfaceTexture = null;
   public CameraHelper source;
   public int program;
   public int positionHandle;
   public int textureCoordHandle;
   public int mvpMatrixHandle;
   public int stMatrixHandle;
   public int samplerHandle;
   /**
    * When set, the next frame takes the offscreen-capable path in onDrawFrame. beginDraw clears it
    * only when not offscreen, so with a GlRenderHelper source it stays set and every frame renders
    * offscreen.
    */
   public boolean needsProgram = false;
   public final float[] mvpMatrix = new float[16];
   public final float[] stMatrix = new float[16];
   public final int[] textureIds = new int[1];
   /**
    * Holds 4 vertices of 5 floats each: 80 bytes are 20 floats of 4 bytes, read with a 20-byte
    * stride.
    */
   public final FloatBuffer vertexBuffer;
   public final OnSurfaceReadyListener effect;
   /**
    * A no-argument Handler posts to the Looper of the thread that constructed the renderer, not to
    * the GL render thread.
    */
   public final Handler handler = new Handler();
   /**
    * framebuffers and offscreenTextures each hold one GL name, deleted and regenerated in
    * onSurfaceChanged whenever the surface size changes.
    */
   public final int[] framebuffers = new int[1];
   public final int[] offscreenTextures = new int[1];
   /**
    * Set only in onSurfaceCreated after the program links; onDrawFrame reads it on every frame.
    */
   public VideoEncoder encoder;
   /**
    * True while frames are drawn into the framebuffer; it makes beginDraw skip rebuilding the
    * program and drawTexture skip source.beforeDraw.
    */
   public boolean offscreen;
   public int width;
   public int height;
   public GlVideoView videoView;

   public CameraPreviewRenderer(CameraHelper source, OnSurfaceReadyListener dispatcher) {
      this.source = source;
      this.effect = dispatcher;
      // Direct buffer in native byte order, as glVertexAttribPointer needs for client-side vertex
      // arrays.
      this.vertexBuffer = ByteBuffer.allocateDirect(80).order(ByteOrder.nativeOrder()).asFloatBuffer();
      // interleaved x, y, z, u, v for a full-screen triangle strip
      this.vertexBuffer.put(new float[]{-1.0F, -1.0F, 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F}).position(0);
      // stMatrix stays identity until the first onDrawFrame overwrites it with the SurfaceTexture
      // transform.
      Matrix.setIdentityM(this.stMatrix, 0);
      Matrix.setIdentityM(this.mvpMatrix, 0);
   }

   public static int loadShader(int type, String source) {
      // A 0 from glCreateShader skips compiling and is returned as is.
      int shader = GLES20.glCreateShader(type);
      if(shader != 0) {
         GLES20.glShaderSource(shader, source);
         GLES20.glCompileShader(shader);
         int[] compiled = new int[1];
         // On failure the shader is deleted and 0 is returned, which callers treat as failure.
         GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
         if(compiled[0] == 0) {
            Log.e("c", "Could not compile shader " + type + ":");
            Log.e("c", GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
         }
      }

      return shader;
   }

   public final void checkGlError(String op) {
      int error = GLES20.glGetError();
      if(error != 0) {
         Log.e("c", op + ": glError " + error);
         // The error is only logged here; the follow-up task runs later on handler's thread rather
         // than inline on the GL thread.
         this.handler.post(new RunnableTask(28, this));
      }
   }

   /**
    * Returns 0 if either shader fails to compile, if glCreateProgram gives 0, or if linking fails.
    */
   public final int createProgram(String vertexSource, String fragmentSource) {
      int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
      if(vertexShader == 0) {
         return 0;
      } else {
         int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
         if(fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
         } else {
            int program = GLES20.glCreateProgram();
            if(program != 0) {
               GLES20.glAttachShader(program, vertexShader);
               this.checkGlError("glAttachShader");
               GLES20.glAttachShader(program, fragmentShader);
               this.checkGlError("glAttachShader");
               GLES20.glLinkProgram(program);
               // Shaders are deleted right after linking; GL defers freeing them until the program
               // that holds them is deleted.
               GLES20.glDeleteShader(vertexShader);
               GLES20.glDeleteShader(fragmentShader);
               int[] linked = new int[1];
               GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
               if(linked[0] != GLES20.GL_TRUE) {
                  Log.e("c", "Could not link program: ");
                  Log.e("c", GLES20.glGetProgramInfoLog(program));
                  GLES20.glDeleteProgram(program);
                  return 0;
               }
            } else {
               // glCreateProgram gave 0, so the shaders are freed and program, still 0, is
               // returned.
               GLES20.glDeleteShader(vertexShader);
               GLES20.glDeleteShader(fragmentShader);
            }

            return program;
         }
      }
   }

   public final void beginDraw() {
      // Example: needsProgram true with a plain CameraHelper source makes onDrawFrame set
      // offscreen false, so the program is recreated here from the source's current shaders and
      // the flag is cleared.
      if(this.needsProgram && !this.offscreen) {
         CameraHelper current = this.source;
         this.program = this.createProgram(current.vertexShader, current.fragmentShader);
         this.needsProgram = false;
      }

      // Handles are reloaded on every frame so they match whichever program is current, including
      // one just rebuilt above.
      this.loadLocations();
      CameraHelper current = this.source;
      if(current != null) {
         // The source receives the program id before it is made current with glUseProgram.
         current.prepareProgram(this.program);
      }

      GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
      GLES20.glUseProgram(this.program);
      this.checkGlError("glUseProgram");
   }

   public final void loadLocations() {
      this.positionHandle = GLES20.glGetAttribLocation(this.program, "aPosition");
      this.textureCoordHandle = GLES20.glGetAttribLocation(this.program, "aTextureCoord");
      this.mvpMatrixHandle = GLES20.glGetUniformLocation(this.program, "uMVPMatrix");
      this.stMatrixHandle = GLES20.glGetUniformLocation(this.program, "uSTMatrix");
      this.samplerHandle = GLES20.glGetUniformLocation(this.program, "sTexture");
   }

   public final void drawTexture() {
      CameraHelper current = this.source;
      // Skipped on the offscreen path; there the GlRenderHelper's beforeDraw runs later in
      // onDrawFrame, after the framebuffer is unbound.
      if(current != null && !this.offscreen) {
         current.beforeDraw();
      }

      FloatBuffer buffer = this.vertexBuffer;
      ((Buffer) buffer).position(0);
      // The buffer position is 0, so x, y, z come from floats 0 to 2 of each 5-float vertex.
      GLES20.glVertexAttribPointer(this.positionHandle, 3, GLES20.GL_FLOAT, false, 20, this.vertexBuffer);
      GLES20.glEnableVertexAttribArray(this.positionHandle);
      ((Buffer) buffer).position(3);
      // With the buffer position at 3 floats, u, v come from floats 3 to 4 of each vertex and,
      // with the 20-byte stride, from floats 8 to 9 of the next.
      GLES20.glVertexAttribPointer(this.textureCoordHandle, 2, GLES20.GL_FLOAT, false, 20, this.vertexBuffer);
      GLES20.glEnableVertexAttribArray(this.textureCoordHandle);
      // uSTMatrix carries the SurfaceTexture transform so texture coordinates follow the camera
      // buffer's orientation and crop.
      GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.mvpMatrix, 0);
      GLES20.glUniformMatrix4fv(this.stMatrixHandle, 1, false, this.stMatrix, 0);
      // The sampler reads texture unit 0, where onDrawFrame binds the camera texture.
      GLES20.glUniform1i(this.samplerHandle, 0);
      // The 4 vertices cover the whole viewport.
      GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
      this.checkGlError("glDrawArrays");
      GLES20.glDisableVertexAttribArray(this.positionHandle);
      GLES20.glDisableVertexAttribArray(this.textureCoordHandle);
      // GL_TEXTURE_EXTERNAL_OES is the target the SurfaceTexture fills.
      GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
      // The program is unbound after each draw, so beginDraw must call glUseProgram again on the
      // next frame.
      GLES20.glUseProgram(0);
   }

   @Override
   public final void onDrawFrame(GL10 gl) {
      // Nothing is drawn until onSurfaceCreated has made the SurfaceTexture, which happens only
      // when the program linked.
      if(this.surfaceTexture == null) {
         return;
      }

      // updateTexImage latches the newest camera frame into textureIds[0] on this GL thread; the
      // transform and timestamp read after it belong to that frame.
      this.surfaceTexture.updateTexImage();
      this.surfaceTexture.getTransformMatrix(this.stMatrix);
      boolean changed = this.needsProgram;
      int[] cameraTextures = this.textureIds;
      if(changed) {
         boolean renderOffscreen = this.source instanceof GlRenderHelper;
         int[] targetTextures = this.offscreenTextures;
         if(renderOffscreen) {
            // The draw lands in offscreenTextures.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers[0]);
            // The attachment is redone on every frame, so a texture regenerated by
            // onSurfaceChanged is picked up.
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, targetTextures[0], 0);
            this.offscreen = true;
         } else {
            this.offscreen = false;
         }

         this.beginDraw();
         GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
         GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTextures[0]);
         this.drawTexture();
         if(this.source instanceof GlRenderHelper) {
            // Returns to the default framebuffer before the helper draws the offscreen result.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GlRenderHelper renderHelper = (GlRenderHelper)this.source;
            // The helper gets this same array object, so it sees the texture name that
            // onSurfaceChanged regenerates.
            renderHelper.textureIds = targetTextures;
            renderHelper.beforeDraw();
            VideoEncoder videoEncoder = this.encoder;
            int currentId = ((GlRenderHelper)this.source).currentId;
            // Runs only when the helper reports a nonzero texture and the encoder is running; the
            // listener's helper then gets its own copy.
            if(currentId != 0 && videoEncoder.running) {
               FrameListener listener = videoEncoder.listener;
               if(listener != null && currentId != 0) {
                  CameraHelper target = listener.helper;
                  target.textureReady = true;
                  target.inputTextureId = currentId;
                  if(currentId != 0) {
                     if(target.renderHelper == null) {
                        target.renderHelper = new GlRenderHelper();
                     }

                     GlRenderHelper targetHelper = target.renderHelper;
                     int inputId = targetHelper.currentId = target.inputTextureId;
                     // Example: outputTextureId 5 and copyTexture returning 9 give
                     // previousTextureId 5 and outputTextureId 9, and texture 5 is deleted, so the
                     // target keeps one copy at a time.
                     targetHelper.previousTextureId = targetHelper.outputTextureId;
                     targetHelper.outputTextureId = TextureUtils.copyTexture(inputId);
                     int previousId = targetHelper.previousTextureId;
                     if(previousId != 0) {
                        GLES20.glDeleteTextures(1, new int[]{previousId}, 0);
                     }
                  }
               }
            }
         }

         VideoEncoder videoEncoder = this.encoder;
         SurfaceTexture texture = this.surfaceTexture;
         int[] frameTextures = this.textureIds;
         float[] transform = this.stMatrix;
         long timestamp = texture.getTimestamp();
         // Frames go to the encoder's thread through its handler only while it runs; the plain
         // path below posts the same frame data.
         if(videoEncoder.running) {
            videoEncoder.handler.post(new FrameUpdate(videoEncoder, texture, frameTextures, transform, timestamp, 0));
         }
      } else {
         // Plain on-screen path: the same draw goes straight to the default framebuffer with no
         // offscreen hand-off.
         this.beginDraw();
         GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
         GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTextures[0]);
         this.drawTexture();
         VideoEncoder videoEncoder = this.encoder;
         SurfaceTexture texture = this.surfaceTexture;
         int[] frameTextures = this.textureIds;
         float[] transform = this.stMatrix;
         long timestamp = texture.getTimestamp();
         if(videoEncoder.running) {
            videoEncoder.handler.post(new FrameUpdate(videoEncoder, texture, frameTextures, transform, timestamp, 0));
         }
      }

      // glFinish blocks until every queued GL command has completed before the frame returns.
      GLES20.glFinish();
   }

   @Override
   public final void onSurfaceChanged(GL10 gl, int width, int height) {
      this.width = width;
      this.height = height;
      // The viewport matches the new surface so the full-screen quad fills it.
      GLES20.glViewport(0, 0, width, height);
      int[] buffers = this.framebuffers;
      // Old names are deleted first; on the first call they are 0, which glDeleteFramebuffers and
      // glDeleteTextures ignore.
      GLES20.glDeleteFramebuffers(buffers.length, buffers, 0);
      int[] textures = this.offscreenTextures;
      GLES20.glDeleteTextures(textures.length, textures, 0);
      GLES20.glGenFramebuffers(buffers.length, buffers, 0);
      GLES20.glGenTextures(textures.length, textures, 0);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
      // Null data allocates storage without filling it.
      GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.width, this.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, (Buffer)null);
      // Minification is NEAREST and magnification LINEAR; both axes clamp to edge.
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
      GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
      // The texture is unbound here and attached to the framebuffer later, in onDrawFrame.
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
   }

   @Override
   public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
      CameraHelper current = this.source;
      // If linking fails, program is 0 and everything below is skipped, the SurfaceTexture and
      // encoder included, so onDrawFrame returns early.
      this.program = this.createProgram(current.vertexShader, current.fragmentShader);
      if(this.program != 0) {
         this.loadLocations();
         // One external texture receives the camera frames; external textures accept only NEAREST
         // or LINEAR filtering and CLAMP_TO_EDGE wrapping.
         GLES20.glGenTextures(1, this.textureIds, 0);
         GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureIds[0]);
         this.checkGlError("glBindTexture mTextureID");
         GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
         GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
         GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
         GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
         this.surfaceTexture = new SurfaceTexture(this.textureIds[0]);
         // Each new camera frame calls onFrameAvailable, which requests a render.
         this.surfaceTexture.setOnFrameAvailableListener(this);
         Surface surface = new Surface(this.surfaceTexture);
         CameraManager2 manager = CameraManager2.instance;
         synchronized(CameraManager2.class) {
         }

         manager.startPreview(manager.cameraId, this.surfaceTexture);
         // The Surface wrapping the same SurfaceTexture is handed to a task that runs on handler's
         // thread.
         this.handler.post(new TaskRunnable(16, this, surface));
         // This is the EGL context current on the render thread when the encoder is built.
         EGLContext eglContext = EGL14.eglGetCurrentContext();
         // videoView must be set before this callback runs.
         Context context = this.videoView.getContext();
         CameraManager2.prepareCamera();
         Camera camera = manager.camera;
         // Preview height is read first, then width; each stays 0 when manager.camera is null.
         int previewWidth = 0;
         int previewHeight;
         if(camera != null) {
            previewHeight = camera.getParameters().getPreviewSize().height;
         } else {
            previewHeight = 0;
         }

         CameraManager2.prepareCamera();
         camera = manager.camera;
         if(camera != null) {
            previewWidth = camera.getParameters().getPreviewSize().width;
         }

         // Height is passed before width, in the order they were read above.
         this.encoder = new VideoEncoder(context, previewHeight, previewWidth, eglContext);
      }

   }

   @Override
   public final void onFrameAvailable(SurfaceTexture texture) {
      // Rendering follows camera frames: each available frame asks the view to call onDrawFrame.
      this.videoView.requestRender();
   }
}
