package app.camera.render;

import android.opengl.GLES20;

import app.gl.BaseFilter;

/**
 * The camera preview's shader program: draws the camera's external (OES) texture as it is. Also
 * the recording side's frame source: textureReady and inputTextureId tell it a filtered frame
 * (a copy kept by renderHelper) is there to encode.
 */
public class CameraHelper {
    public final String vertexShader;
    public final String fragmentShader;
    /** The program the renderer built from the shaders (0 until prepareProgram). */
    public int programId;
    public boolean textureReady;
    public int inputTextureId;
    public GlRenderHelper renderHelper;

    public CameraHelper() {
        this(BaseFilter.FRAGMENT_SHADER);
    }

    public CameraHelper(String fragmentShader) {
        this.vertexShader = BaseFilter.VERTEX_SHADER;
        this.fragmentShader = fragmentShader;
    }

    /** Called with the program the renderer is about to draw with. */
    public void prepareProgram(int program) {
        this.programId = program;
    }

    /** Called before the frame is drawn; the plain camera source has nothing to set. */
    public void beforeDraw() {
    }

    /** Frees the program (GL thread). */
    public void release() {
        if (programId != 0) {
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }
    }
}
