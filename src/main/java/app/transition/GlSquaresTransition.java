/*
 * Pixelates both textures into blocks that grow towards the middle of the transition and shrink
 * again, while cross-fading between them by progress. The grid and quantization counts are fixed
 * fields, which bindExtraUniforms uploads once onProgramCreated has found their locations.
 */
package app.transition;

import android.opengl.GLES20;

public final class GlSquaresTransition extends RenderStage {
    public int squaresMinLocation;
    public final int squaresMinX = 20;
    // Also used as the vertical square count.
    public final int steps = 50;
    public int stepsLocation;

    public GlSquaresTransition() {
        // At progress 0.5, d is 0.5 and dist stays 0.5, so squareSize is (1/20, 1/50): a 20 by 50
        // grid at its coarsest. At progress 0.01, dist rounds up to 1/50, which gives cells of
        // 0.002 by 0.0008. At progress 0, coordinates pass through unchanged.
        super("#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n\nuniform samplerExternalOES sTexture1;\nuniform samplerExternalOES sTexture2;\nuniform float progress;\nuniform float ratio;\nuniform float ratio2;\n\nvarying vec2 vTextureCoord;\n\nvec4 transition (vec2 p);\n\nvoid main() {\n    gl_FragColor = transition(vTextureCoord);\n}\n\nvec4 getFromColor(vec2 coordinate) {\n    return texture2D(sTexture1, vec2(coordinate.x, 1.0 - coordinate.y));\n}\n\nvec4 getToColor(vec2 coordinate) {\n    vec2 adjustedCoor = 0.5 + (coordinate - 0.5) * vec2(min(ratio / ratio2, 1.0), min(ratio2 / ratio, 1.0));\n    vec2 sampleCoor = vec2(adjustedCoor.x, 1.0 - adjustedCoor.y);\n    return texture2D(sTexture2, sampleCoor);\n}\n\nuniform ivec2 squaresMin;\nuniform int steps;\n\nvec4 transition(vec2 uv) {\n  float d = min(progress, 1.0 - progress);\n  float dist = steps>0 ? ceil(d * float(steps)) / float(steps) : d;\n  vec2 squareSize = 2.0 * dist / vec2(squaresMin);\n  vec2 p = dist>0.0 ? (floor(uv / squareSize) + 0.5) * squareSize : uv;\n  return mix(getFromColor(p), getToColor(p), progress);\n}");
        this.stepsLocation = 50;
    }

    @Override
    public final void bindExtraUniforms() {
        // steps is also the second squaresMin component, so the vertical block count and the
        // quantization steps are both 50.
        int[] squaresMin = {this.squaresMinX, this.steps};
        GLES20.glUniform2iv(this.squaresMinLocation, 1, squaresMin, 0);
        GLES20.glUniform1i(this.stepsLocation, this.steps);
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final void onProgramCreated(int program) {
        this.squaresMinLocation = GLES20.glGetUniformLocation(program, "squaresMin");
        this.stepsLocation = GLES20.glGetUniformLocation(program, "steps");
    }

    @Override
    public final void onViewport(int i) {
    }
}
