package app.gl;

import android.opengl.GLES20;

/**
 * Texture helpers of the camera preview (CameraPreviewRenderer hands a copy of each filtered frame
 * to the recording side).
 */
public final class TextureUtils {
    private TextureUtils() {
    }

    /**
     * A new GL_TEXTURE_2D texture with the pixels of the 2D texture sourceId, copied through a
     * framebuffer; 0 when sourceId is 0 or its size can't be read. Runs on the GL thread.
     */
    public static int copyTexture(int sourceId) {
        if (sourceId == 0) {
            return 0;
        }
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        int width = viewport[2];
        int height = viewport[3];
        if (width <= 0 || height <= 0) {
            return 0;
        }
        int[] fbo = new int[1];
        GLES20.glGenFramebuffers(1, fbo, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, sourceId, 0);
        int[] copy = new int[1];
        GLES20.glGenTextures(1, copy, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, copy[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glCopyTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 0, 0, width, height, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, fbo, 0);
        return copy[0];
    }
}
