/*
 * Each instance captures one frame's data on the caller's thread, and run then executes on the
 * encoder's thread with the listener's EGL context made current. Per frame it chooses one of two
 * shader programs, compiles it, draws a full-screen quad, deletes the program, stamps and swaps
 * the frame, then drains the encoder without ending the stream. A frame is dropped whole when
 * recording is not running, there is no listener, or makeCurrent fails.
 */
package video;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.gl.BaseFilter;
import util.DelayUtils;

/**
 * Posted to the encoder's handler for each preview frame while recording: draws the frame into the
 * encoder's input surface (the filtered copy when the preview kept one, else the camera texture
 * with its transform) and drains the encoder's output into the muxer.
 */
public final class FrameUpdate implements Runnable {
    /**
     * Plain 2D sampler for the preview's filtered copy; the other path binds an external OES
     * camera texture and uses BaseFilter.FRAGMENT_SHADER instead.
     */
    private static final String TEXTURE_2D_SHADER = "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";
    /**
     * Triangle strip covering clip space; each row is x, y, z then u, v, giving a stride of 5
     * floats or 20 bytes.
     */
    private static final float[] QUAD = {
            -1, -1, 0, 0, 0,
            1, -1, 0, 1, 0,
            -1, 1, 0, 0, 1,
            1, 1, 0, 1, 1
    };
    /**
     * Column-major 4x4 identity: always the MVP matrix, and the texture matrix too when the
     * filtered copy is drawn.
     */
    private static final float[] IDENTITY = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public final VideoEncoder encoder;
    public final SurfaceTexture texture;
    public final int[] textureIds;
    public final float[] transform;
    public final long timestamp;
    public final int kind;

    public FrameUpdate(VideoEncoder encoder, SurfaceTexture texture, int[] textureIds, float[] transform, long timestamp, int kind) {
        this.encoder = encoder;
        this.texture = texture;
        this.textureIds = textureIds;
        // Cloned so writes to the caller's array before this task runs cannot change this frame's
        // transform.
        this.transform = transform.clone();
        this.timestamp = timestamp;
        this.kind = kind;
    }

    @Override
    public void run() {
        FrameListener listener = encoder.listener;
        // Returning here also skips swap and drain, so nothing reaches the encoder for this frame.
        if (!encoder.running || listener == null || !listener.makeCurrent()) {
            return;
        }
        GLES20.glViewport(0, 0, encoder.width, encoder.height);
        // The filtered path needs the helper's ready flag, a render helper, and a non-zero output
        // texture; otherwise the raw camera texture is drawn.
        boolean filtered = listener.helper.textureReady && listener.helper.renderHelper != null
                && listener.helper.renderHelper.outputTextureId != 0;
        int program = DelayUtils.createProgram(filtered ? TEXTURE_2D_SHADER : BaseFilter.FRAGMENT_SHADER);
        // When compiling fails (0), the draw is skipped but the frame is still swapped and drained
        // below.
        if (program != 0) {
            FloatBuffer vertices = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            vertices.put(QUAD).position(0);
            GLES20.glUseProgram(program);
            int position = GLES20.glGetAttribLocation(program, "aPosition");
            int texCoord = GLES20.glGetAttribLocation(program, "aTextureCoord");
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, IDENTITY, 0);
            // The camera transform applies only to the external texture; the filtered copy is
            // already oriented, so it gets the identity.
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uSTMatrix"), 1, false, filtered ? IDENTITY : transform, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            if (filtered) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, listener.helper.renderHelper.outputTextureId);
            } else {
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
            }
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
            vertices.position(0);
            GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 20, vertices);
            GLES20.glEnableVertexAttribArray(position);
            // Offset 3 moves to the first u, so texture coordinates read floats 3 and 4 of every
            // 5-float row.
            vertices.position(3);
            GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 20, vertices);
            GLES20.glEnableVertexAttribArray(texCoord);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(position);
            GLES20.glDisableVertexAttribArray(texCoord);
            GLES20.glDeleteProgram(program);
        }
        listener.swap(timestamp);
        // false here versus true in EncoderStartTask.stop: per-frame drains move output to the
        // muxer without ending the video stream.
        VideoEncoder.drainEncoder(encoder, false);
    }
}
