/*
 * Renders a full-screen textured quad that blends the image with a zoomed copy of itself. Each
 * drawFrame call builds a program, binds textureIds[0] to unit 0, derives a scale from 1 to about
 * 1.5 from a progress value that climbs 0.04 per frame and restarts at 0, then draws and deletes
 * the program. The zoom therefore grows and then jumps back to 1.
 */
package app.gl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import util.DelayUtils;

public final class LutEffect extends BaseFilter {

    /**
     * Rises 0.04 per frame from 0 and is reset to 0 once it passes 1, roughly every 25 frames.
     */
    public float progress = 0;

    public int scaleLocation;

    public FloatBuffer vertexBuffer;
    public int mvpLocation;
    public int stMatrixLocation;
    public int positionLocation;
    public int texCoordLocation;
    public int textureLocation;
    public int program;
    public int[] textureIds = new int[1];
    /**
     * Samples the texture twice, at uv and at uv pulled toward the centre by scale, both wrapped
     * with fract; the mix weight 0.5 × (0.6 - fract(scale)) is 0.3 at scale 1, 0.175 at 1.25 and
     * 0.05 at 1.5, so the zoomed copy fades as it grows.
     */
    private final static String VERTEX_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision highp float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "uniform float scale;\n" +
                    "void main()\n" +
                    "{\n" +
                    "   vec2 uv = vTextureCoord.xy;\n" +
                    "   vec4 sourceColor = texture2D(sTexture, fract(uv));\n" +
                    "   vec2 center = vec2(0.5, 0.5);\n" +
                    "   uv -= center;\n" +
                    "   uv = uv / scale;\n" +
                    "   uv += center;\n" +
                    "   vec4 scaleColor = texture2D(sTexture, fract(uv));\n" +
                    "   gl_FragColor = mix(sourceColor, scaleColor, 0.5 * (0.6 - fract(scale)));\n" +
                    "}";

    public final float[] mvpMatrix = new float[16];

    public final float[] stMatrix = new float[16];


    public LutEffect() {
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

        // Interleaved x, y, z, s, t for four strip-ordered vertices: 20 floats × 4 bytes in a
        // native-order direct buffer, rewound after put so GL reads from the first float.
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
        // Scale uses progress before the increment, so the first frame and each frame after a
        // reset draw at exactly 1; progress 0.5 gives cos(1.5π) = 0 and scale 1.25.
        float scale = 1 + (0.5f + (float) (Math.cos((progress + 1) * Math.PI) / 2)) * 0.5f;
        // The check follows the increment, so the stored value never stays above 1 between frames.
        if ((progress += 0.04f) > 1f) {
            progress = 0f;
        }

        GLES20.glUniform1f(scaleLocation, scale);

        ((Buffer) vertexBuffer).position(0);
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);

        ((Buffer) vertexBuffer).position(3);
        // Position 3 skips x, y, z (12 bytes) so this attribute starts at s; the 20-byte stride
        // steps one whole vertex at a time.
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
     * Caches the scale location for a program handed in by the caller; drawFrame replaces it with
     * the location in the program it builds.
     */
    @Override
    public final void onProgramCreated(int program) {
        scaleLocation = GLES20.glGetUniformLocation(program, "scale");
    }
}
