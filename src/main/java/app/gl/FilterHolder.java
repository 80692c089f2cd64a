package app.gl;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import util.DelayUtils;

/**
 * A colour filter from a 512x512 lookup image (the editor's filter images, e.g. "E35"): the second
 * pass maps each colour of the first pass's texture (inputTextures[0]) through the lookup image,
 * mixed with the original by intensity. setIndex picks the lookup image by drawable id; its
 * texture is loaded on the GL thread at the next draw.
 */
public class FilterHolder extends BaseFilter {
    private static final String LUT_SHADER = "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "uniform sampler2D lookupTexture;\n"
            + "uniform float intensity;\n"
            + "void main() {\n"
            + "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
            + "  float blue = color.b * 63.0;\n"
            + "  vec2 q1; q1.y = floor(floor(blue) / 8.0); q1.x = floor(blue) - q1.y * 8.0;\n"
            + "  vec2 q2; q2.y = floor(ceil(blue) / 8.0); q2.x = ceil(blue) - q2.y * 8.0;\n"
            + "  vec2 p1 = (q1 * 0.125) + 0.5 / 512.0 + ((0.125 - 1.0 / 512.0) * color.rg);\n"
            + "  vec2 p2 = (q2 * 0.125) + 0.5 / 512.0 + ((0.125 - 1.0 / 512.0) * color.rg);\n"
            + "  vec4 mapped = mix(texture2D(lookupTexture, p1), texture2D(lookupTexture, p2), fract(blue));\n"
            + "  gl_FragColor = mix(color, vec4(mapped.rgb, color.a), intensity);\n"
            + "}\n";

    private static final float[] QUAD = {
            -1, -1, 0, 0, 0,
            1, -1, 0, 1, 0,
            -1, 1, 0, 0, 1,
            1, 1, 0, 1, 1
    };

    /** Drawable id of the lookup image, 0 for none. */
    public int index;
    public int lookupTextureId;
    private int loadedIndex;
    private static final float[] IDENTITY = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public FilterHolder() {
        super(LUT_SHADER);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void release() {
        if (lookupTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{lookupTextureId}, 0);
            lookupTextureId = 0;
        }
        loadedIndex = 0;
        super.release();
    }

    @Override
    public void drawFrame() {
        if (index != loadedIndex) {
            if (lookupTextureId != 0) {
                GLES20.glDeleteTextures(1, new int[]{lookupTextureId}, 0);
            }
            lookupTextureId = index == 0 ? 0 : DelayUtils.loadTexture(index);
            loadedIndex = index;
        }
        drawLookup(inputTextures != null ? inputTextures[0] : 0, lookupTextureId, lookupTextureId == 0 ? 0f : intensity);
    }

    /**
     * Draws the 2D texture inputTexture through the lookup image lutTexture (mixed by intensity)
     * to the bound framebuffer, with a full-viewport quad. Runs on the GL thread.
     */
    public static void drawLookup(int inputTexture, int lutTexture, float intensity) {
        FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(QUAD).position(0);
        int program = DelayUtils.createProgram(LUT_SHADER);
        if (program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, IDENTITY, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uSTMatrix"), 1, false, IDENTITY, 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "intensity"), intensity);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "lookupTexture"), 1);
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(position);
        vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glDeleteProgram(program);
    }
}
