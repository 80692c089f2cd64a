/*
 * Renders a full-screen textured quad with a pulsing zoom. Each drawFrame call builds a program
 * from the shader source, binds textureIds[0] to unit 0, steps a ping-pong progress value and
 * turns it into a scale uniform of roughly 1 to 1.5, then draws and deletes the program. The
 * shader divides each coordinate's distance from (0.5, 0.5) by scale, so values above 1 magnify
 * the centre.
 */
package app.gl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import util.DelayUtils;

/**
 * 画面缩放脉动特效
 */
public final class ColorEffect extends BaseFilter {

    public float progress = 0;
    /**
     * Starting false makes the first frame step progress to -0.06, which flips the direction to
     * true at once.
     */
    public boolean forward = false;
    public int scaleLocation;

    public FloatBuffer vertexBuffer;
    public int mvpLocation;
    public int stMatrixLocation;
    public int positionLocation;
    public int texCoordLocation;
    public int textureLocation;
    public int program;
    /**
     * Texture name sampled as sTexture; it starts as 0 and nothing here sets it, so the owner
     * stores its texture before drawFrame.
     */
    public int[] textureIds = new int[1];
    private final static String VERTEX_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform float scale;\n" +
            "void main() {\n" +
            "   vec2 uv = vTextureCoord.xy;\n" +
            "   vec2 center = vec2(0.5, 0.5);\n" +
            "   uv -= center;" +
            "    uv = uv / scale;\n" +
            "   uv += center;\n" +
            "   gl_FragColor = texture2D(sTexture, uv);\n" +
            "}\n";

    public final float[] mvpMatrix = new float[16];

    public final float[] stMatrix = new float[16];


    public ColorEffect() {
        super(VERTEX_SHADER);

        /**
         * 本地坐标(x,y,z)，纹理坐标(s,t)
         */
        float[] vertexes = {
                -1, -1, 0, 0, 0,
                1, -1, 0, 1, 0,
                -1, 1, 0, 0, 1,
                1, 1, 0, 1, 1
        };

        // Five floats per vertex (x, y, z, s, t), four vertices in strip order spanning clip space
        // -1..1 and texture 0..1; 20 floats × 4 bytes make the 80-byte native-order buffer,
        // rewound to 0 after put.
        if (vertexBuffer == null) {
            vertexBuffer = ByteBuffer.allocateDirect(vertexes.length * 4)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer();

            ((Buffer) vertexBuffer.put(vertexes)).position(0);
        }

        Matrix.setIdentityM(stMatrix, 0);

        Matrix.setIdentityM(mvpMatrix, 0);
    }

    @Override
    public final void drawFrame() {
        program = DelayUtils.createProgram(VERTEX_SHADER);
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
        mvpLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        stMatrixLocation = GLES20.glGetUniformLocation(program, "uSTMatrix");
        textureLocation = GLES20.glGetUniformLocation(program, "sTexture");
        scaleLocation = GLES20.glGetUniformLocation(program, "scale");

        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glUseProgram(program);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glUniform1i(textureLocation, 0);

        // Progress moves before scale is read, so the frame that crosses an end draws with the
        // overshoot, just past 1 or just below 0.
        progress += (forward ? 0.06f : -0.06f);
        if (progress >= 1f) {
            forward = false;
        } else if (progress <= 0) {
            forward = true;
        }

        // Cosine ease: progress 0 gives cos(π) = -1 and scale 1, 0.5 gives cos(1.5π) = 0 and scale
        // 1.25, 1 gives cos(2π) = 1 and scale 1.5; scale 1.5 maps uv 1.0 to 0.833 in the shader.
        float scale = 1 + (0.5f + (float) (Math.cos((progress + 1) * Math.PI) / 2)) * 0.5f;

        GLES20.glUniform1f(scaleLocation, scale);

        ((Buffer) vertexBuffer).position(0);
        // Stride 20 bytes is one vertex; the pointer reads from the buffer's current position, so
        // position 0 starts at x and position 3, 12 bytes in, at s.
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);

        ((Buffer) vertexBuffer).position(3);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLocation);

        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(stMatrixLocation, 1, false, stMatrix, 0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glDeleteProgram(program);
    }

    /**
     * Caches the scale location for a program handed in by the caller; drawFrame overwrites it
     * with the location in its own program.
     */
    @Override
    public final void onProgramCreated(int program) {
        scaleLocation = GLES20.glGetUniformLocation(program, "scale");
    }
}
