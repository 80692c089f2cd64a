package app.gl;

/**
 * Base of the editor's GL filters, effects and transition stages. As it is, it draws the video's
 * external (OES) texture unchanged. Renderers build a program from vertexShader and fragmentShader
 * and hand it over with setProgram; subclasses hook in through onProgramCreated and drawFrame (the
 * effects' second pass, which reads inputTextures), and stages that draw into their own
 * framebuffer override the framebuffer methods. A filter made for export from a FilterHolder keeps
 * the holder (fromHolder, holder, intensity).
 */
public class BaseFilter {
    /** Shared vertex shader: aPosition, aTextureCoord, uMVPMatrix, uSTMatrix, vTextureCoord. */
    public static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uSTMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "  gl_Position = uMVPMatrix * aPosition;\n"
            + "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n"
            + "}\n";

    /** Plain copy of the external video texture. */
    public static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    public final String vertexShader;
    public final String fragmentShader;
    /** The program the renderer drew with last (0 until setProgram). */
    public int programId;
    /** The offscreen textures of the renderer's first pass, set before a second-pass onDraw. */
    public int[] inputTextures;
    /** Set on the export copy of a FilterHolder (see VideoEditor.exportVideo). */
    public boolean fromHolder;
    public float intensity = 1.0f;
    public FilterHolder holder;

    public BaseFilter() {
        this(FRAGMENT_SHADER);
    }

    public BaseFilter(String fragmentShader) {
        this.vertexShader = VERTEX_SHADER;
        this.fragmentShader = fragmentShader;
    }

    /** Called by the renderer with the program it is about to draw with. */
    public void setProgram(int program) {
        this.programId = program;
        onProgramCreated(program);
    }

    /** Looks up the filter's own uniforms in a new program. */
    public void onProgramCreated(int program) {
    }

    /** Called by the renderer before it draws; the filters with a second pass draw it here. */
    public void onDraw() {
        drawFrame();
    }

    /** The filter's own drawing; nothing for the plain filter. */
    public void drawFrame() {
    }

    public void onInit() {
    }

    public void onViewport(int viewport) {
    }

    /** Size of the filter's own framebuffer texture. */
    public void setSize(int width, int height) {
    }

    /** Makes the filter's own framebuffer and texture. */
    public void create() {
    }

    /** Frees the filter's own framebuffer and texture. */
    public void release() {
    }

    public void useFramebuffer() {
    }

    public void unbindFramebuffer() {
    }

    public void setTextureParameters() {
    }
}
