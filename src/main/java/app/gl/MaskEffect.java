/*
 * Renders a full-screen textured quad whose columns sway in a horizontal wave. Each drawFrame call
 * builds a program, binds textureIds[0] to unit 0, turns the milliseconds since startTime into a
 * phase offset, draws, then deletes the program. The shader shifts each sample's x by sin(y × 8π +
 * offset) / 100, giving four wave periods over the height and a sway of at most 1% of the width.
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
 * 画面水波纹效果
 */
public final class MaskEffect extends BaseFilter {

    /**
     * Wall-clock milliseconds the wave counts from; it starts at 0, so the first frame's elapsed
     * time is the whole current time, which trips the 20 s reset.
     */
    public long startTime;
    public int offsetLocation;

    public FloatBuffer vertexBuffer;
    public int mvpLocation;
    public int stMatrixLocation;
    public int positionLocation;
    public int texCoordLocation;
    public int textureLocation;
    public int program;
    /**
     * Texture name sampled as sTexture; it starts as 0 and is not set here, so the owner fills it
     * in before drawing.
     */
    public int[] textureIds = new int[1];
    private final static String VERTEX_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform sampler2D sTexture;\n" +
            "uniform float offset;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main()\n" +
            "{\n" +
            "   vec2 texcoord = vTextureCoord;\n" +
            "   texcoord.x += sin(texcoord.y * 2.0 * 4.0 * 3.14159 + offset) / 100.0;\n" +
            "   gl_FragColor = texture2D(sTexture, texcoord);\n" +
            "}";

    public final float[] mvpMatrix = new float[16];

    public final float[] stMatrix = new float[16];


    public MaskEffect() {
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

        // Four vertices of x, y, z, s, t in strip order, packed into an 80-byte native-order
        // direct buffer and rewound after put.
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
        offsetLocation = GLES20.glGetUniformLocation(program, "offset");

        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glUseProgram(program);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glUniform1i(textureLocation, 0);

        long time = System.currentTimeMillis() - startTime;
        // Restarts the clock every 20 s so the phase stays small. The frame that resets starts
        // again from zero elapsed time.
        if (time > 20 * 1000) {
            // 20 s × 0.75 × 2π = 30π, a whole number of periods, so the phase lines up across the
            // cut apart from the part of a frame past 20 s.
            startTime = System.currentTimeMillis();
            time = 0;
        }

        // Start from phase 0
        float offset = ((float) (time)) / 1000f * 2.0f * 3.14159f * 0.75f;
        // Phase advances 2π × 0.75 radians per second, one wave cycle every 1.33 s; 1000 ms gives
        // about 4.71.
        GLES20.glUniform1f(offsetLocation, offset);

        ((Buffer) vertexBuffer).position(0);
        // Both pointers use a 20-byte stride; rewinding to 0 aims the position attribute at x, and
        // position 3 aims texture coordinates at s.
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
     * Caches the offset location for a program handed in by the caller; drawFrame overwrites it
     * with the location in its own program.
     */
    @Override
    public final void onProgramCreated(int program) {
        offsetLocation = GLES20.glGetUniformLocation(program, "offset");
    }
}
