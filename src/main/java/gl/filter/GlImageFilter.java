/*
 * Draws an Android Bitmap as a textured quad with OpenGL ES 2.0 and keeps a framebuffer whose
 * color texture can serve as a render target. create allocates the framebuffer and an empty RGBA
 * texture sized by the last setSize; useFramebuffer and unbindFramebuffer switch drawing into and
 * out of it. drawFrame builds the program lazily, uploads bitmap into its own texture on every
 * call and draws with premultiplied-alpha blending. release deletes the GL objects and zeroes the
 * program and bitmap-texture ids so the next drawFrame recreates them. The constructor and each
 * method that issues GL calls need a current GL context on the calling thread.
 */
package gl.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.gl.BaseFilter;
import util.DelayUtils;

public final class GlImageFilter extends BaseFilter {
    /**
     * Interleaved quad data with five floats per vertex: x, y, z, then u, v. The corners come in
     * strip order (-1,-1), (1,-1), (-1,1), (1,1), covering the whole clip square, with texture
     * coordinates running 0 to 1 across it.
     */
    public final float[] vertices;
    public int program;
    public FloatBuffer vertexBuffer;
    public int width;
    public int height;
    public Bitmap bitmap;
    /**
     * Lower-left corner of the viewport used by drawFrame, truncated to int, so 10.7 becomes 10.
     */
    public float viewX;
    public float viewY;
    public int positionLocation;
    public int texCoordLocation;
    public int mvpMatrixLocation;
    public int stMatrixLocation;
    public int textureLocation;
    public final float[] mvpMatrix;
    public final float[] stMatrix;
    public final int[] framebuffer;
    /**
     * Color texture attached to framebuffer, sized from width and height when create runs.
     */
    public final int[] fboTexture;
    /**
     * Texture that receives the bitmap on each draw; a value of 0 after release tells drawFrame to
     * generate a new one.
     */
    public final int[] oesTexture;

    public GlImageFilter() {
        super("#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform sampler2D sTexture;\nvoid main(){\n    gl_FragColor = texture2D(sTexture,vTextureCoord);\n}");
        this.vertices = new float[]{-1.0f, -1.0f, 0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1.0f, 0.0f, -1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};
        this.mvpMatrix = new float[16];
        this.stMatrix = new float[16];
        this.framebuffer = new int[1];
        this.fboTexture = new int[1];
        this.oesTexture = new int[1];
        GLES20.glGenTextures(1, this.oesTexture, 0);
    }

    @Override
    public void useFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffer[0]);
        // Attaches fboTexture as GL_COLOR_ATTACHMENT0 of GL_FRAMEBUFFER. create must have
        // run first.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.fboTexture[0], 0);
    }

    @Override
    public void onViewport(int i) {
    }

    @Override
    public void release() {
        GLES20.glDeleteFramebuffers(this.framebuffer.length, this.framebuffer, 0);
        GLES20.glDeleteTextures(this.fboTexture.length, this.fboTexture, 0);
        GLES20.glDeleteTextures(this.oesTexture.length, this.oesTexture, 0);
        // Zeroing lets drawFrame regenerate the bitmap texture; framebuffer and fboTexture are not
        // regenerated there, so create must run again before useFramebuffer.
        this.oesTexture[0] = 0;
        GLES20.glDeleteProgram(this.program);
        // A zero program makes the next drawFrame rebuild it.
        this.program = 0;
    }

    @Override
    public void create() {
        GLES20.glGenFramebuffers(this.framebuffer.length, this.framebuffer, 0);
        GLES20.glGenTextures(this.fboTexture.length, this.fboTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.fboTexture[0]);
        // Null data allocates storage with no contents, at the size given by the last setSize.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this.width, this.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // These parameters apply to whichever texture is bound, here fboTexture, so they are set
        // before it is unbound.
        setTextureParameters();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void drawFrame() {
        // The vertex buffer and locations are rebuilt on every draw; the program is built on the
        // first draw after construction or release. bitmap must be set beforehand.
        if (this.program == 0) {
            this.program = DelayUtils.createProgram("#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform sampler2D sTexture;\nvoid main(){\n    gl_FragColor = texture2D(sTexture,vTextureCoord);\n}");
        }
        if (this.oesTexture[0] == 0) {
            GLES20.glGenTextures(1, this.oesTexture, 0);
        }
        // At four bytes per float, the 20 floats take 80 bytes of direct, native-order memory,
        // which GL can read.
        this.vertexBuffer = ByteBuffer.allocateDirect(this.vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer.put(this.vertices).position(0);
        Matrix.setIdentityM(this.stMatrix, 0);
        Matrix.setIdentityM(this.mvpMatrix, 0);
        this.positionLocation = GLES20.glGetAttribLocation(this.program, "aPosition");
        this.texCoordLocation = GLES20.glGetAttribLocation(this.program, "aTextureCoord");
        this.mvpMatrixLocation = GLES20.glGetUniformLocation(this.program, "uMVPMatrix");
        this.stMatrixLocation = GLES20.glGetUniformLocation(this.program, "uSTMatrix");
        this.textureLocation = GLES20.glGetUniformLocation(this.program, "sTexture");
        // Scaling y by -1 turns uSTMatrix into a vertical flip of the texture coordinates.
        Matrix.scaleM(this.stMatrix, 0, 1.0f, -1.0f, 1.0f);
        GLES20.glEnable(GLES20.GL_BLEND);
        // The source color is added to the destination scaled by one minus source alpha, which is
        // the blend for premultiplied alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        // The viewport takes the bitmap's own pixel size, starting at viewX and viewY.
        GLES20.glViewport((int) this.viewX, (int) this.viewY, width, height);
        GLES20.glUseProgram(this.program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.oesTexture[0]);
        // GL_CLAMP_TO_EDGE wrapping and GL_NEAREST filtering, on texture unit 0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glUniform1i(this.textureLocation, 0);
        // Uploads the bitmap into the bound texture on each frame, using the bitmap's own size and
        // format.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, this.bitmap, 0);
        this.vertexBuffer.position(0);
        // A stride of 20 bytes is five floats; positions read three floats from the start of each
        // vertex.
        GLES20.glVertexAttribPointer(this.positionLocation, 3, GLES20.GL_FLOAT, false, 20, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.positionLocation);
        // Moving the buffer position to float 3 makes texture coordinates start right after x, y,
        // z.
        this.vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(this.texCoordLocation, 2, GLES20.GL_FLOAT, false, 20, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.texCoordLocation);
        GLES20.glUniformMatrix4fv(this.mvpMatrixLocation, 1, false, this.mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(this.stMatrixLocation, 1, false, this.stMatrix, 0);
        // The strip is drawn over the four vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void unbindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public void setTextureParameters() {
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        // Minification samples the nearest texel, while magnification filters linearly.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    @Override
    public void setSize(int width, int height) {
        // Takes effect only at the next create.
        this.width = width;
        this.height = height;
    }
}
