/*
 * Renders a two-input GL transition into an offscreen texture. The constructor links a fixed
 * vertex shader with the subclass's fragment shader and looks up its attributes and uniforms. draw
 * then paints a full-screen quad that samples two external OES textures, mixed by the progress,
 * ratio and ratio2 fields plus any uniforms a subclass binds. Calls need an order: setSize before
 * create, because create allocates the color texture at width by height; useFramebuffer before
 * draw, so draw writes into that texture; unbindFramebuffer afterwards; and release to free the
 * framebuffer and texture. Every method issues GLES20 calls, so each must run on a thread with a
 * current GL context.
 */
package app.transition;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.gl.BaseFilter;
import app.render.VideoRenderer;

public abstract class RenderStage extends BaseFilter {
    /**
     * Uploaded to the "ratio" uniform on every draw. If the fragment shader has no such uniform
     * its handle is -1, and GL ignores uploads to location -1.
     */
    public float ratio;
    public float ratio2;
    /**
     * Read at each draw and sent to the "progress" uniform; this class puts no bound on its range.
     */
    public float progress;
    /**
     * Size of both the output texture and the draw viewport, set through setSize.
     */
    public int width;
    public int height;
    /**
     * Interleaved quad vertices, five floats each: X, Y, Z, then U, V.
     */
    public final FloatBuffer vertexBuffer;
    /**
     * Texture transform fed to uSTMatrix. It starts as identity, so UVs pass through unchanged
     * unless a caller writes into the array.
     */
    public final float[] stMatrix = new float[16];
    public final int program;
    /**
     * One-element arrays, because glGen and glDelete fill and read ids through arrays.
     */
    public final int[] framebufferIds = new int[1];
    public final int[] textureIds = new int[1];
    public final int positionHandle;
    public final int texCoordHandle;
    public final int mvpMatrixHandle;
    public final int stMatrixHandle;
    public final int progressHandle;
    public final int texture1Handle;
    public final int texture2Handle;
    public final int ratioHandle;
    public final int ratio2Handle;

    public RenderStage(String fragmentShader) {
        String vertexShader = "uniform mat4 uMVPMatrix;\n" +
                "uniform mat4 uSTMatrix;\n" +
                "attribute vec4 aPosition;\n" +
                "attribute vec4 aTextureCoord;\n" +
                "varying vec2 vTextureCoord;\n" +
                "void main() {\n" +
                "  gl_Position = uMVPMatrix * aPosition;\n" +
                "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
                "}\n";

        int vs = VideoRenderer.compileShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        int fs = VideoRenderer.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        // On link failure the program is deleted and programId becomes 0, which is then what
        // program holds.
        int programId = GLES20.glCreateProgram();
        if (programId == 0) {
            Log.d("ShaderHelper", "Could not create new program");
        } else {
            GLES20.glAttachShader(programId, vs);
            GLES20.glAttachShader(programId, fs);
            GLES20.glLinkProgram(programId);

            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0);

            Log.d("ShaderHelper", "Result of linking program:\n" + GLES20.glGetProgramInfoLog(programId));

            if (linkStatus[0] == 0) {
                GLES20.glDeleteProgram(programId);
                Log.d("ShaderHelper", "Linking of program failed");
                programId = 0;
            }
        }

        // Deleting after attaching only flags the shaders; GL keeps them alive while they stay
        // attached to the program.
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);

        GLES20.glValidateProgram(programId);
        int[] validateStatus = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_VALIDATE_STATUS, validateStatus, 0);
        Log.d("ShaderHelper", "Result of validating program: " + validateStatus[0] + "\nLog:" + GLES20.glGetProgramInfoLog(programId));
        program = programId;

        // Two triangles as a strip spanning clip space from -1 to 1. For example, the second
        // vertex (1, -1) samples texture coordinate (1, 0).
        float[] vertexData = new float[]{
                // X, Y, Z, U, V
                -1.0f, -1.0f, 0, 0.f, 0.f,
                1.0f, -1.0f, 0, 1.f, 0.f,
                -1.0f, 1.0f, 0, 0.f, 1.f,
                1.0f, 1.0f, 0, 1.f, 1.f,
        };

        // 20 floats times 4 bytes gives an 80-byte direct buffer in native order, which GL can
        // read as client memory.
        vertexBuffer = ByteBuffer.allocateDirect(vertexData.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();

        // put leaves the position at 20; resetting it to 0 makes later reads start at the first
        // vertex.
        vertexBuffer.put(vertexData).position(0);
        Matrix.setIdentityM(stMatrix, 0);

        float[] mvpMatrix = new float[16];
        Matrix.setIdentityM(mvpMatrix, 0);

        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        stMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix");
        progressHandle = GLES20.glGetUniformLocation(program, "progress");
        texture1Handle = GLES20.glGetUniformLocation(program, "sTexture1");
        texture2Handle = GLES20.glGetUniformLocation(program, "sTexture2");
        ratioHandle = GLES20.glGetUniformLocation(program, "ratio");
        ratio2Handle = GLES20.glGetUniformLocation(program, "ratio2");

        // Runs from the base constructor, so a subclass's own field initializers have not run yet
        // when this is called.
        onProgramCreated(program);
    }

    @Override
    final public void useFramebuffer() {
        // Re-attaches the texture on each bind, so later draws land in textureIds[0].
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[0], 0);
    }

    @Override
    final public void release() {
        GLES20.glDeleteFramebuffers(framebufferIds.length, framebufferIds, 0);
        GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
    }

    @Override
    final public void create() {
        GLES20.glGenFramebuffers(framebufferIds.length, framebufferIds, 0);
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        // Null data allocates uninitialized RGBA storage at four bytes per pixel, so 1280x720
        // takes 3,686,400 bytes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        // The parameters apply to the texture bound just above; unbinding afterwards keeps later
        // texture calls from changing it.
        setTextureParameters();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Acts on whatever texture is bound to GL_TEXTURE_2D at call time. GLES 2.0 needs
     * clamp-to-edge wrapping and a non-mipmap min filter for non-power-of-two sizes such as
     * 1280x720.
     */
    @Override
    final public void setTextureParameters() {
        // 设置纹理的过滤方式
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST); // 缩小过滤
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);  // 放大过滤

        // 设置纹理的环绕方式，这里以边缘模式为例
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE); // 水平（S）轴
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE); // 垂直（T）轴
    }

    @Override
    final public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void onProgramCreated(int program);

    public abstract void bindExtraUniforms();

    final public void draw(float[] matrix, int textureId1, int textureId2) {
        // The viewport follows setSize so the quad fills the whole output texture.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);

        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false,
                5 * 4, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Moving to float 3 makes the texture-coordinate pointer start at the first U; with the
        // 20-byte stride, each vertex's UV is read right after its XYZ.
        vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false,
                5 * 4, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        GLES20.glUniform1f(progressHandle, progress);
        GLES20.glUniform1f(ratioHandle, ratio);
        GLES20.glUniform1f(ratio2Handle, ratio2);
        // Called after glUseProgram, so a subclass's glUniform calls go to this program.
        bindExtraUniforms();

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId1);
        // Sampler sTexture1 reads unit 0 and sTexture2 reads unit 1, and both are bound as
        // external OES textures.
        GLES20.glUniform1i(texture1Handle, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId2);
        GLES20.glUniform1i(texture2Handle, 1);

        // matrix comes from the caller and becomes the MVP transform of the quad.
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrix, 0);
        GLES20.glUniformMatrix4fv(stMatrixHandle, 1, false, stMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Cleanup clears only the unit-1 OES binding and leaves GL_TEXTURE1 active, while unit 0
        // keeps textureId1 bound.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glUseProgram(0);
    }

    @Override
    final public void unbindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
